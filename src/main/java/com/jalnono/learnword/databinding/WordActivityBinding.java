/*
 * Wraps an inflated word_activity view tree and exposes its RecyclerView and Toolbar as non-null
 * final fields. It follows the same steps as the shengci_activity binding: inflate creates the
 * tree and passes the root to bind. bind resolves rv_word and then toolbar before calling the
 * private constructor.
 */
package com.jalnono.learnword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.learnword.R;

/**
 * View binding for the layout word_activity.
 */
public final class WordActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvWord;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the non-null guarantee on each field rests on the checks done in bind.
   */
  private WordActivityBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvWord,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.rvWord = rvWord;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.word_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup so that, on a break, it names exactly the view that was
    // not found. With rv_word present and toolbar absent, the message names toolbar.
    missingId: {
      id = R.id.rv_word;
      RecyclerView rvWord = ViewBindings.findChildViewById(rootView, id);
      if (rvWord == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // both children were found.
      return new WordActivityBinding((ConstraintLayout) rootView, rvWord, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
