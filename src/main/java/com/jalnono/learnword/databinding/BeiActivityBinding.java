/*
 * Binds the bei_activity layout to typed fields. inflate creates the view tree, and bind looks up
 * the RecyclerView with id rv_word, exposed as wordList, and the toolbar, failing fast if either
 * is absent. Callers use getRoot for setContentView and the public fields for the children.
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

public final class BeiActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView wordList;

    @NonNull
    public final Toolbar toolbar;

    private BeiActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView wordList, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.wordList = wordList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BeiActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and then added by hand when
     * attachToParent is true, so the returned root is the layout's own root rather than parent.
     * parent must then be non-null, or addView throws.
     */
    @NonNull
    public static BeiActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bei_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BeiActivityBinding bind(@NonNull View rootView) {
        // When the block is left early, id holds the view id that was not found.
        int id;
        missingId: {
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

            // The root view must be a ConstraintLayout; any other root type makes this cast throw
            // ClassCastException.
            return new BeiActivityBinding((ConstraintLayout) rootView, wordList, toolbar);
        }
        // getResourceName turns the int id into its resource name, so the exception message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
