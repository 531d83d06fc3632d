/*
 * Binds the dialog_age_choice layout: a FrameLayout root holding a close ImageView, a selection
 * ImageView, a NumberPickerView picker, a title TextView and a top View. bind looks the five up in
 * a fixed order inside a labeled block and returns a binding only if every one is found. The first
 * absent view ends the search and becomes a NullPointerException naming its id. Both inflate
 * overloads end in bind, so an incomplete layout fails as soon as it is inflated.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.talvovo.live.R;

public final class DialogAgeChoiceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final NumberPickerView picker;

    @NonNull
    public final ImageView selectIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topBar;

    private DialogAgeChoiceBinding(@NonNull FrameLayout root, @NonNull ImageView closeButton,
            @NonNull ImageView selectIcon, @NonNull NumberPickerView picker,
            @NonNull TextView titleText, @NonNull View topBar) {
        this.root = root;
        this.closeButton = closeButton;
        this.picker = picker;
        this.selectIcon = selectIcon;
        this.titleText = titleText;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogAgeChoiceBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still names the view that was not
        // found.
        int id;
        // The block always ends in the return below unless a lookup breaks out, so the throw after
        // it runs only on a missing view.
        missingId: {
            id = R.id.iv_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // Example: if iv_close is found but iv_select is not, id holds R.id.iv_select at the
            // break, p_select, tv_title and v_top are never searched, and the message reads
            // "Missing required view with ID: " followed by iv_select's resource name.
            id = R.id.iv_select;
            ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectIcon == null) {
                break missingId;
            }

            id = R.id.p_select;
            // NumberPickerView comes from an external library; a view with this id of another type
            // throws ClassCastException at this assignment.
            NumberPickerView picker = ViewBindings.findChildViewById(rootView, id);
            if (picker == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.v_top;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The argument order here is root, close, select, picker, title, top, which differs
            // from the field declaration order; keep the two in step when adding views.
            return new DialogAgeChoiceBinding((FrameLayout) rootView, closeButton, selectIcon,
                picker, titleText, topBar);
        }
        // getResourceName maps the int id back to its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogAgeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates without a parent, so the root gets no parent-derived
        // layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgeChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_age_choice, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
