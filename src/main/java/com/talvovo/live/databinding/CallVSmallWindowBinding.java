/*
 * Wraps the call_v_small_window layout: a LinearLayout root that must contain a FrameLayout with
 * id fl_call_v_small_window. bind looks up the child first and throws, naming the id, if it is
 * missing. Only then does it cast the root, which it stores as both root and rootLayout. inflate
 * and inflateAndAttach both funnel into bind.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class CallVSmallWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout smallWindow;

    /**
     * Arguments arrive as root, smallWindow, rootLayout; bind supplies one LinearLayout for both
     * root and rootLayout.
     */
    private CallVSmallWindowBinding(@NonNull LinearLayout root, @NonNull FrameLayout smallWindow,
            @NonNull LinearLayout rootLayout) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.smallWindow = smallWindow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CallVSmallWindowBinding bind(@NonNull View rootView) {
        // The result is typed by the variable, so a view with this id that is not a FrameLayout
        // throws ClassCastException at this assignment.
        FrameLayout smallWindow = ViewBindings.findChildViewById(rootView, R.id.fl_call_v_small_window);
        if (smallWindow == null) {
            // This runs before the root cast, so a layout missing the child reports the missing id
            // even if its root type is also wrong.
            throw new NullPointerException(
                              "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fl_call_v_small_window)));
        }

        LinearLayout rootLayout = (LinearLayout) rootView;

        return new CallVSmallWindowBinding(rootLayout, smallWindow, rootLayout);
    }

    @NonNull
    public static CallVSmallWindowBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout root, not parent,
        // so bind receives what it expects.
        View root = inflater.inflate(R.layout.call_v_small_window, parent, false);
        // A null parent with attachToParent true throws NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallVSmallWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }
}
