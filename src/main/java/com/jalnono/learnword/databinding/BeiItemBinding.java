/*
 * Binds one row of the bei_item layout: two ImageViews and three TextViews found by ids iv_flag,
 * iv_play, tv_explain, tv_phonetic and tv_text. inflate creates the row and delegates to bind,
 * which checks the five ids in that order and throws on the first one that is missing.
 */
package com.jalnono.learnword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.learnword.R;

public final class BeiItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView flagIcon;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final TextView explain;

    @NonNull
    public final TextView phonetic;

    @NonNull
    public final TextView text;

    private BeiItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView flagIcon,
            @NonNull ImageView playIcon, @NonNull TextView explain, @NonNull TextView phonetic,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.flagIcon = flagIcon;
        this.playIcon = playIcon;
        this.explain = explain;
        this.phonetic = phonetic;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BeiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeiItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; attachment happens through addView only when
        // attachToParent is true, which needs a non-null parent. For a RecyclerView row,
        // inflate(inflater, parent, false) lets the layout params come from parent without adding
        // the view.
        View root = inflater.inflate(R.layout.bei_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BeiItemBinding bind(@NonNull View rootView) {
        // When the block is left early, id holds the view id that was not found.
        int id;
        // Each lookup sets id before searching, so a break leaves id naming that view. For
        // example, if iv_flag is found but iv_play is absent, id is R.id.iv_play and the message
        // names it.
        missingId: {
            id = R.id.iv_flag;
            ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
            if (flagIcon == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.tv_explain;
            TextView explain = ViewBindings.findChildViewById(rootView, id);
            if (explain == null) {
                break missingId;
            }

            id = R.id.tv_phonetic;
            TextView phonetic = ViewBindings.findChildViewById(rootView, id);
            if (phonetic == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Reached only when all five views were found; the root must be a ConstraintLayout for
            // the cast to succeed.
            return new BeiItemBinding((ConstraintLayout) rootView, flagIcon, playIcon, explain,
                    phonetic, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
