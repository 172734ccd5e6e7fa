/*
 * Binds the bei_item layout: bind looks up two ImageViews and three TextViews below the root, and
 * both inflate overloads route through it. Any call either yields a holder with all five fields
 * set or throws. The fields are final, so a holder stays tied to the one view tree it was built
 * from.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.learnword.R;

public final class BeiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvPhonetic;

  @NonNull
  public final TextView tvText;

  private BeiItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFlag,
      @NonNull ImageView ivPlay, @NonNull TextView tvExplain, @NonNull TextView tvPhonetic,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivPlay = ivPlay;
    this.tvExplain = tvExplain;
    this.tvPhonetic = tvPhonetic;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // params; addView runs only for attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bei_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeiItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_flag, iv_play, tv_explain, tv_phonetic, tv_text, with id overwritten before
    // each; if tv_explain and tv_text are both absent, the message names tv_explain because the
    // block exits at the first null.
    missingId: {
      id = R.id.iv_flag;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      TextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new BeiItemBinding((ConstraintLayout) rootView, ivFlag, ivPlay, tvExplain, tvPhonetic,
          tvText);
    }
    // getResourceName turns the int ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
