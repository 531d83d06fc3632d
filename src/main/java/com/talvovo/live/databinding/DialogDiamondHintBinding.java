/*
 * Binds the dialog_diamond_hint layout: a ConstraintLayout root that contains an inner
 * ConstraintLayout, a close ImageView, a content TextView and an OK TextView. bind searches
 * cl_content, iv_close, tv_content and tv_ok in order. It throws a NullPointerException naming the
 * first absent id, and otherwise wraps all four together with the root. Both inflate overloads
 * finish in bind.
 */
package com.talvovo.live.databinding;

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

import com.talvovo.live.R;

public final class DialogDiamondHintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * contentLayout is a child found by id and is a separate view from root, even though both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView okText;

    /**
     * Parameters follow the order of lookups in bind: contentLayout, closeButton, contentText,
     * okText.
     */
    private DialogDiamondHintBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView closeButton,
            @NonNull TextView contentText, @NonNull TextView okText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.contentText = contentText;
        this.okText = okText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogDiamondHintBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it identifies the view that was not
        // found.
        missingId: {
            id = R.id.cl_content;
            // The search covers only views beneath rootView, so the root itself cannot serve as
            // cl_content.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // Example: if cl_content and iv_close are found but tv_content is not, id is
            // R.id.tv_content at the break, tv_ok is never searched, and the message names
            // tv_content.
            id = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView okText = ViewBindings.findChildViewById(rootView, id);
            if (okText == null) {
                break missingId;
            }

            // Reached only when all four children were found; the root cast needs a
            // ConstraintLayout.
            return new DialogDiamondHintBinding((ConstraintLayout) rootView, contentLayout,
                closeButton, contentText, okText);
        }
        // getResourceName gives the id's package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogDiamondHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDiamondHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the ConstraintLayout root instead of parent.
        View root = inflater.inflate(R.layout.dialog_diamond_hint, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
