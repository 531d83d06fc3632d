/*
 * Wraps the call_v_notify layout and exposes only its LinearLayout root, with no child views
 * bound. bind checks for null and casts. inflateAndAttach inflates the layout, optionally adds it
 * to the parent, and calls bind; inflate is the parentless, unattached form.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvovo.live.R;

public final class CallVNotifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    private CallVNotifyBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CallVNotifyBinding bind(@NonNull View rootView) {
        // Checking here gives an exception that names the argument, instead of failing later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException at this cast.
        return new CallVNotifyBinding((LinearLayout) rootView);
    }

    @NonNull
    public static CallVNotifyBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the view is added to it separately below.
        View root = inflater.inflate(R.layout.call_v_notify, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallVNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }
}
