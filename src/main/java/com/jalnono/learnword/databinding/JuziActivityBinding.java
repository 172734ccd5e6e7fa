/*
 * Binds the juzi_activity layout, a ConstraintLayout root holding a RecyclerView and a Toolbar, to
 * final fields. Every instance comes from bind, reached directly or through either inflate. bind
 * checks rv_juzi before toolbar, so when both are absent the exception names rv_juzi only.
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

public final class JuziActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvJuzi;

  @NonNull
  public final Toolbar toolbar;

  private JuziActivityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvJuzi,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvJuzi = rvJuzi;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuziActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuziActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false still gives the root the parent's layout params. Adding
    // it is done separately so that bind runs on the new root and not on parent, which inflate
    // would return if it attached. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.juzi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuziActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.rv_juzi;
      RecyclerView rvJuzi = ViewBindings.findChildViewById(rootView, id);
      if (rvJuzi == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // succeed.
      return new JuziActivityBinding((ConstraintLayout) rootView, rvJuzi, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
