/*
 * Wraps an inflated main_mine_fragment view tree and exposes its ad container and six text views
 * as final fields. Instances come only from the static factories: inflate builds the tree from the
 * layout resource and then hands its root to bind, while bind can also be called on a root that
 * already exists. bind resolves each child by id in a fixed order and builds the object only once
 * all seven are found, so every public field is non-null after construction.
 */
package com.jalnono.learnword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.learnword.R;

/**
 * View binding for the layout main_mine_fragment.
 */
public final class MainMineFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which is how the ViewBinding interface hands out
   * the layout's top-level view.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final AppCompatTextView tvAbout;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvTop;

  @NonNull
  public final AppCompatTextView tvXieyi;

  @NonNull
  public final AppCompatTextView tvYinsi;

  /**
   * Private so that every instance comes from bind, which has already checked each view for null.
   */
  private MainMineFragmentBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout layoutAd,
      @NonNull AppCompatTextView tvAbout, @NonNull AppCompatTextView tvClear,
      @NonNull AppCompatTextView tvContact, @NonNull AppCompatTextView tvTop,
      @NonNull AppCompatTextView tvXieyi, @NonNull AppCompatTextView tvYinsi) {
    this.root = root;
    this.layoutAd = layoutAd;
    this.tvAbout = tvAbout;
    this.tvClear = tvClear;
    this.tvContact = tvContact;
    this.tvTop = tvTop;
    this.tvXieyi = tvXieyi;
    this.tvYinsi = tvYinsi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately lets the parent supply layout params for the
    // root. It also keeps bind searching the inflated root itself rather than the parent, which an
    // attaching inflate would return instead.
    View root = inflater.inflate(R.layout.main_mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still holding the failed id. For example,
    // if layout_ad is found but tv_about is not, the exception names tv_about and the remaining
    // five ids are never searched.
    missingId: {
      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.tv_about;
      AppCompatTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      AppCompatTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      AppCompatTextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      AppCompatTextView tvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsi == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MainMineFragmentBinding((ConstraintLayout) rootView, layoutAd, tvAbout, tvClear,
          tvContact, tvTop, tvXieyi, tvYinsi);
    }
    // The message holds the full name, e.g. "com.jalnono.learnword:id/tv_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
