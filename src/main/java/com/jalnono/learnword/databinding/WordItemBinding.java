/*
 * Wraps one inflated word_item view tree, holding a play ImageView and three TextViews as final
 * fields. inflate builds the tree from the layout resource, adds it to the parent only when asked,
 * and passes its root to bind. bind checks iv_play, tv_explain, tv_phonetic and tv_text in that
 * order. It builds the object only if all four are present; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing view.
 */
package com.jalnono.learnword.databinding;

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

/**
 * View binding for the layout word_item.
 */
public final class WordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvPhonetic;

  @NonNull
  public final TextView tvText;

  private WordItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivPlay,
      @NonNull TextView tvExplain, @NonNull TextView tvPhonetic, @NonNull TextView tvText) {
    this.root = root;
    this.ivPlay = ivPlay;
    this.tvExplain = tvExplain;
    this.tvPhonetic = tvPhonetic;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root gets layout params generated by that parent
   * but is not added to it, leaving attachment to the caller.
   */
  @NonNull
  public static WordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each null check breaks to the throw with id holding the failed lookup. If tv_phonetic is
    // absent, iv_play and tv_explain were already found, tv_text is never looked up, and
    // tv_phonetic is the id reported.
    missingId: {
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

      return new WordItemBinding((ConstraintLayout) rootView, ivPlay, tvExplain, tvPhonetic, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
