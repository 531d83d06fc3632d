/*
 * Wraps the button_next layout, whose root is itself the only bound view, a TextView. bind
 * therefore does no child lookup; it only checks for null and casts. Both inflate methods inflate
 * the layout and then go through bind.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvovo.live.R;

public final class ButtonNextBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    @NonNull
    public final TextView nextButton;

    private ButtonNextBinding(@NonNull TextView root, @NonNull TextView nextButton) {
        this.root = root;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ButtonNextBinding bind(@NonNull View rootView) {
        // This explicit check fails with an exception that names rootView, before the cast is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // nextButton and root end up as the same object, so getRoot() and nextButton can be used
        // interchangeably; a root of any other type throws ClassCastException here.
        TextView nextButton = (TextView) rootView;

        return new ButtonNextBinding((TextView) rootView, nextButton);
    }

    @NonNull
    public static ButtonNextBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. It also makes inflate return the new root rather than parent,
        // which bind needs.
        View root = inflater.inflate(R.layout.button_next, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonNextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }
}
