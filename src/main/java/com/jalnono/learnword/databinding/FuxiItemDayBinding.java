/*
 * Binds the fuxi_item_day row layout, whose one required child is the AppCompatTextView tv_day,
 * exposed as day. inflate builds the row and delegates to bind, which returns the binding or
 * throws a NullPointerException naming tv_day when it is absent.
 */
package com.jalnono.learnword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.learnword.R;

public final class FuxiItemDayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView day;

    private FuxiItemDayBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView day) {
        this.rootView = rootView;
        this.day = day;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FuxiItemDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and added to parent afterwards only if attachToParent is
     * true. Passing a parent with false only lends it layout params.
     */
    @NonNull
    public static FuxiItemDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fuxi_item_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FuxiItemDayBinding bind(@NonNull View rootView) {
        // When the block is left early, id holds the view id that was not found.
        int id;
        missingId: {
            id = R.id.tv_day;
            AppCompatTextView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            // The root of fuxi_item_day must be a ConstraintLayout for this cast.
            return new FuxiItemDayBinding((ConstraintLayout) rootView, day);
        }
        // Turns the missing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
