/*
 * Binds the juzi_item layout, a ConstraintLayout root holding an ImageView and two
 * AppCompatTextViews, to final fields. bind looks for iv_play, tv_fanyi and tv_text in that order
 * beneath the root and stops at the first one it cannot find, throwing NullPointerException with
 * that view's resource name. The inflate overloads only produce the root view and pass it to bind.
 */
package com.jalnono.learnword.databinding;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuziItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when not attaching, a non-null parent is still passed so the root keeps its layout_
    // attributes as that parent's layout params.
    View root = inflater.inflate(R.layout.juzi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuziItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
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

      // Reached only when all three lookups returned non-null, which is what the @NonNull fields
      // rely on.
      return new JuziItemBinding((ConstraintLayout) rootView, ivPlay, tvFanyi, tvText);
    }
    // Example: a root lacking only tv_text leaves id at R.id.tv_text, so the message ends in
    // id/tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
