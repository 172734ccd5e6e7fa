/*
 * Binds the fuxi_activity layout: two RecyclerViews, rv_day as dayList and rv_word as wordList,
 * plus the toolbar. inflate creates the tree and passes it to bind, which checks rv_day, rv_word,
 * then toolbar, and throws naming the first absent one. A returned binding therefore has all three
 * fields set.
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

public final class FuxiActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView dayList;

    @NonNull
    public final RecyclerView wordList;

    @NonNull
    public final Toolbar toolbar;

    private FuxiActivityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView dayList,
            @NonNull RecyclerView wordList, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.dayList = dayList;
        this.wordList = wordList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FuxiActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is only needed when attaching or for layout params. attachToParent true with a null
     * parent fails at addView.
     */
    @NonNull
    public static FuxiActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fuxi_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FuxiActivityBinding bind(@NonNull View rootView) {
        // When the block is left early, id holds the view id that was not found.
        int id;
        // Example: if rv_day is found but rv_word is not, id is R.id.rv_word when the break runs,
        // and the toolbar lookup is skipped.
        missingId: {
            id = R.id.rv_day;
            RecyclerView dayList = ViewBindings.findChildViewById(rootView, id);
            if (dayList == null) {
                break missingId;
            }

            id = R.id.rv_word;
            RecyclerView wordList = ViewBindings.findChildViewById(rootView, id);
            if (wordList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Requires the root of fuxi_activity to be a ConstraintLayout; otherwise the cast
            // throws.
            return new FuxiActivityBinding((ConstraintLayout) rootView, dayList, wordList, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
