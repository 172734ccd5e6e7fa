/*
 * Binds the main_er_fragment layout, a ConstraintLayout root holding a RecyclerView and two
 * AppCompatTextViews, to final fields. Every instance is built in bind after rv_er, tv_all and
 * tv_top are each found beneath the root. The first one that is not found ends bind with a
 * NullPointerException carrying its resource name, so the views after it in that order are never
 * checked.
 */
package com.jalnono.learnword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.learnword.R;

public final class MainErFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEr;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvTop;

  private MainErFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvEr,
      @NonNull AppCompatTextView tvAll, @NonNull AppCompatTextView tvTop) {
    this.rootView = rootView;
    this.rvEr = rvEr;
    this.tvAll = tvAll;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainErFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainErFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout_ attributes become layout params for that
    // container; attaching is done by addView so that bind receives the new root and not parent.
    View root = inflater.inflate(R.layout.main_er_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainErFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.rv_er;
      // findChildViewById searches only beneath rootView and returns null for a rootView that is
      // not a ViewGroup, so binding a lone view always throws.
      RecyclerView rvEr = ViewBindings.findChildViewById(rootView, id);
      if (rvEr == null) {
        break missingId;
      }

      id = R.id.tv_all;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new MainErFragmentBinding((ConstraintLayout) rootView, rvEr, tvAll, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
