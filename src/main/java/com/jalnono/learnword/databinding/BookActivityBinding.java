/*
 * Binds the book_activity layout. bind finds the RecyclerView rv_book, exposed as bookList, and
 * the toolbar, and inflate wraps layout inflation around bind. An absent view makes bind throw a
 * NullPointerException that names it, instead of returning a partly filled binding.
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

public final class BookActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView bookList;

    @NonNull
    public final Toolbar toolbar;

    private BookActivityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView bookList,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.bookList = bookList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the view is added to parent after inflation, so parent cannot be
     * null in that case. With false, parent only supplies layout params, if given.
     */
    @NonNull
    public static BookActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.book_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookActivityBinding bind(@NonNull View rootView) {
        // When the block is left early, id holds the view id that was not found.
        int id;
        missingId: {
            id = R.id.rv_book;
            RecyclerView bookList = ViewBindings.findChildViewById(rootView, id);
            if (bookList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new BookActivityBinding((ConstraintLayout) rootView, bookList, toolbar);
        }
        // Only reached by a break. id then names the lookup that returned null, for example
        // R.id.toolbar when rv_book was found but the toolbar was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
