/*
 * Wraps the juzi_activity layout so its RecyclerView rv_juzi and its Toolbar are reached as final
 * fields. Both inflate overloads hand the new view to bind, which resolves the two children once.
 * If either one is absent, bind throws NullPointerException with the ID it failed to find.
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
    // Inflates with no parent, so no parent-based layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuziActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params; attaching
    // happens below, and attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.juzi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuziActivityBinding bind(@NonNull View rootView) {
    int id;
    // rv_juzi is checked before toolbar, and id is set ahead of each lookup, so with both missing
    // the error names rv_juzi.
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

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new JuziActivityBinding((ConstraintLayout) rootView, rvJuzi, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
