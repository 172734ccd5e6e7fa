/*
 * Binds the main_home_fragment layout to final fields: a ConstraintLayout root whose descendants
 * include an image, three nested ConstraintLayouts, a ProgressBar and fifteen AppCompatTextViews,
 * all of them required. The inflate overloads only create the root view, optionally add it to a
 * parent, and hand it to bind. bind looks up all twenty views beneath the root in field order and
 * builds the binding only when every lookup succeeds. Otherwise it throws NullPointerException
 * naming the first absent ID and leaves the remaining ones unchecked.
 */
package com.jalnono.learnword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.learnword.R;

/**
 * getRoot returns the ConstraintLayout passed to the constructor, which is the same View that was
 * given to bind.
 */
public final class MainHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv1;

  /**
   * Nested ConstraintLayouts found beneath the root; they are separate from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layoutJuzi;

  @NonNull
  public final ProgressBar pbBei;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv7;

  @NonNull
  public final AppCompatTextView tv8;

  @NonNull
  public final AppCompatTextView tvBook;

  @NonNull
  public final AppCompatTextView tvChangePlan;

  @NonNull
  public final AppCompatTextView tvFinishCount;

  @NonNull
  public final AppCompatTextView tvPlan;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvShengci;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvTodayCount;

  @NonNull
  public final AppCompatTextView tvTop;

  /**
   * The constructor is private and takes the root plus all twenty views, so instances exist only
   * through bind, which passes them in the same order as the fields.
   */
  private MainHomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iv1,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layoutJuzi, @NonNull ProgressBar pbBei,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv7,
      @NonNull AppCompatTextView tv8, @NonNull AppCompatTextView tvBook,
      @NonNull AppCompatTextView tvChangePlan, @NonNull AppCompatTextView tvFinishCount,
      @NonNull AppCompatTextView tvPlan, @NonNull AppCompatTextView tvProgress,
      @NonNull AppCompatTextView tvShengci, @NonNull AppCompatTextView tvStart,
      @NonNull AppCompatTextView tvTodayCount, @NonNull AppCompatTextView tvTop) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutJuzi = layoutJuzi;
    this.pbBei = pbBei;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvBook = tvBook;
    this.tvChangePlan = tvChangePlan;
    this.tvFinishCount = tvFinishCount;
    this.tvPlan = tvPlan;
    this.tvProgress = tvProgress;
    this.tvShengci = tvShengci;
    this.tvStart = tvStart;
    this.tvTodayCount = tvTodayCount;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and unable to turn its XML layout_ attributes into
    // layout params until some container adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so inflate returns the new root rather than parent. parent still
    // supplies layout params, and the root is added by hand only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.main_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.iv_1;
      // findChildViewById searches beneath rootView only and yields null when rootView is not a
      // ViewGroup, so such a root fails here on the first lookup.
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      // The result type comes from the declared variable, so a view with ID layout_1 that is not a
      // ConstraintLayout throws ClassCastException rather than reaching the null check.
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_juzi;
      ConstraintLayout layoutJuzi = ViewBindings.findChildViewById(rootView, id);
      if (layoutJuzi == null) {
        break missingId;
      }

      id = R.id.pb_bei;
      ProgressBar pbBei = ViewBindings.findChildViewById(rootView, id);
      if (pbBei == null) {
        break missingId;
      }

      // tv_1 is a different ID from iv_1 above; each lookup reassigns id first, so the message
      // always names the view that failed.
      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      AppCompatTextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      AppCompatTextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_book;
      AppCompatTextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_change_plan;
      AppCompatTextView tvChangePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePlan == null) {
        break missingId;
      }

      id = R.id.tv_finish_count;
      AppCompatTextView tvFinishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishCount == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      AppCompatTextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_shengci;
      AppCompatTextView tvShengci = ViewBindings.findChildViewById(rootView, id);
      if (tvShengci == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_today_count;
      AppCompatTextView tvTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCount == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null; the root cast still throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new MainHomeFragmentBinding((ConstraintLayout) rootView, iv1, layout1, layout2,
          layoutJuzi, pbBei, tv1, tv2, tv3, tv4, tv7, tv8, tvBook, tvChangePlan, tvFinishCount,
          tvPlan, tvProgress, tvShengci, tvStart, tvTodayCount, tvTop);
    }
    // Example: if tv_1 through tv_plan are found but tv_progress is not, id holds
    // R.id.tv_progress, tv_shengci onward is never checked, and the message ends in
    // id/tv_progress.
    String missingId = rootView.getResources().getResourceName(id);
    // bind and both inflate overloads surface an absent view as this NullPointerException, so a
    // caller that wants to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
