/*
 * Binds the dialog_batch_hi_limit layout: a LinearLayout root with a close ImageView and a confirm
 * TextView. bind searches iv_close and then tv_confirm. It returns the binding only when both
 * exist; otherwise it throws a NullPointerException naming the first missing id. Both inflate
 * overloads inflate the layout and hand the root to bind.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class DialogBatchHiLimitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView confirmText;

    /**
     * Parameters follow the lookup order in bind, close first and then confirm.
     */
    private DialogBatchHiLimitBinding(@NonNull LinearLayout root, @NonNull ImageView closeButton,
            @NonNull TextView confirmText) {
        this.root = root;
        this.closeButton = closeButton;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogBatchHiLimitBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first, so a break leaves id pointing at the missing view.
        // Example: if iv_close is found and tv_confirm is not, the message names tv_confirm.
        missingId: {
            id = R.id.iv_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // tv_confirm is searched only after iv_close was found; a missing iv_close is reported
            // without checking this one.
            id = R.id.tv_confirm;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, otherwise
            // ClassCastException.
            return new DialogBatchHiLimitBinding((LinearLayout) rootView, closeButton, confirmText);
        }
        // Runs only after a break; the resource name comes out as package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogBatchHiLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root has no parent-generated layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBatchHiLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_batch_hi_limit, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
