/*
 * Binds the juzi_item layout, holding an ImageView iv_play and two AppCompatTextViews, tv_fanyi
 * and tv_text. bind looks each child up once and stores it in a final field, and both inflate
 * overloads go through it. A caller therefore gets a holder with all three fields set, or a
 * NullPointerException naming the missing ID.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.learnword.R;

public final class JuziItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AppCompatTextView tvFanyi;

  @NonNull
  public final AppCompatTextView tvText;

  private JuziItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull AppCompatTextView tvFanyi, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.tvFanyi = tvFanyi;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuziItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuziItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; addView runs only for
    // attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.juzi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuziItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is iv_play, tv_fanyi, tv_text; since id is overwritten before each search, if
    // tv_fanyi and tv_text are both absent the message names tv_fanyi.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_fanyi;
      AppCompatTextView tvFanyi = ViewBindings.findChildViewById(rootView, id);
      if (tvFanyi == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new JuziItemBinding((ConstraintLayout) rootView, ivPlay, tvFanyi, tvText);
    }
    // getResourceName gives the package:type/entry name of the failed ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
