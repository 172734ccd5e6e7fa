/*
 * Binds the fuxi_activity layout, which holds two RecyclerViews, rv_day and rv_word, and a
 * Toolbar. bind resolves all three once and stores them in final fields, and both inflate
 * overloads go through it. A missing child makes bind throw NullPointerException naming that
 * child's ID.
 */
package com.draromex.education.databinding;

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

public final class FuxiActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final RecyclerView rvWord;

  @NonNull
  public final Toolbar toolbar;

  private FuxiActivityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvDay,
      @NonNull RecyclerView rvWord, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvDay = rvDay;
    this.rvWord = rvWord;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuxiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a parent and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuxiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this method alone decides about attaching; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fuxi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuxiActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is rv_day, rv_word, toolbar; id is set before each, so if only rv_word and
    // toolbar are missing, the message names rv_word.
    missingId: {
      id = R.id.rv_day;
      RecyclerView rvDay = ViewBindings.findChildViewById(rootView, id);
      if (rvDay == null) {
        break missingId;
      }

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

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FuxiActivityBinding((ConstraintLayout) rootView, rvDay, rvWord, toolbar);
    }
    // getResourceName gives the package:type/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
