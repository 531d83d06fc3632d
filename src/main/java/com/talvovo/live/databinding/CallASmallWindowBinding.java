/*
 * Wraps the call_a_small_window layout: a FrameLayout root that must contain a FrameLayout with id
 * fl_call_a_small_window. bind finds that child and fails fast with the id's resource name if it
 * is absent. Otherwise it exposes the root through both getRoot() and rootFrame. inflate delegates
 * to inflateAndAttach with no parent, and inflateAndAttach ends in bind.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class CallASmallWindowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FrameLayout smallWindow;

    /**
     * The parameter order (root, smallWindow, rootFrame) differs from the field order; bind passes
     * the same root view for both root and rootFrame.
     */
    private CallASmallWindowBinding(@NonNull FrameLayout root, @NonNull FrameLayout smallWindow,
            @NonNull FrameLayout rootFrame) {
        this.root = root;
        this.rootFrame = rootFrame;
        this.smallWindow = smallWindow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CallASmallWindowBinding bind(@NonNull View rootView) {
        // findChildViewById searches beneath rootView, so the root itself cannot satisfy this id.
        FrameLayout smallWindow = ViewBindings.findChildViewById(rootView, R.id.fl_call_a_small_window);
        if (smallWindow == null) {
            // getResourceName turns the int id into a readable name of the form package:id/entry
            // for the message.
            throw new NullPointerException(
                              "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fl_call_a_small_window)));
        }

        // This cast throws ClassCastException if the layout root is not a FrameLayout.
        FrameLayout rootFrame = (FrameLayout) rootView;

        return new CallASmallWindowBinding(rootFrame, smallWindow, rootFrame);
    }

    @NonNull
    public static CallASmallWindowBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.call_a_small_window, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallASmallWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }
}
