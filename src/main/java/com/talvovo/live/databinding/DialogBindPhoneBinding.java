/*
 * Binds the dialog_bind_phone layout: a ConstraintLayout root with two EditText inputs, a close
 * ImageView, a ProgressBar, OK and send-code TextViews, a BindPhoneSpinner and a title TextView.
 * bind looks up eight ids in a fixed order, et_code, et_view, iv_close, progress, tv_ok,
 * tv_send_code, tv_spinner and tv_title. The first one not found breaks out of the labeled block
 * and is reported by resource name in a NullPointerException. The binding is built only when all
 * eight are present. inflate(inflater) calls the three-argument inflate with no parent, and that
 * overload inflates and then calls bind.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;
import com.talvovo.live.dialog.BindPhoneSpinner;

public final class DialogBindPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView okButton;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final TextView sendCodeText;

    @NonNull
    public final BindPhoneSpinner countrySpinner;

    @NonNull
    public final TextView titleText;

    /**
     * The constructor takes the views in the same order bind looks them up, not the field
     * declaration order; a new view must be added consistently in both places.
     */
    private DialogBindPhoneBinding(@NonNull ConstraintLayout root, @NonNull EditText codeInput,
            @NonNull EditText phoneInput, @NonNull ImageView closeButton,
            @NonNull ProgressBar progressBar, @NonNull TextView okButton,
            @NonNull TextView sendCodeText, @NonNull BindPhoneSpinner countrySpinner,
            @NonNull TextView titleText) {
        this.root = root;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.okButton = okButton;
        this.sendCodeText = sendCodeText;
        this.countrySpinner = countrySpinner;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogBindPhoneBinding bind(@NonNull View rootView) {
        // id is updated before each of the eight lookups so that, on a break, it names the view
        // that was absent.
        int id;
        missingId: {
            id = R.id.et_code;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            // phoneInput is filled from the et_view id; the field name and id differ, so search by
            // id when tracing this input in the layout.
            id = R.id.et_view;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // Example: if et_code, et_view and iv_close are found but progress is not, id is
            // R.id.progress at the break. The remaining four lookups are skipped and the message
            // names progress.
            id = R.id.progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.tv_send_code;
            TextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
            if (sendCodeText == null) {
                break missingId;
            }

            // BindPhoneSpinner is an app view class; the view under tv_spinner must be that type,
            // or the assignment throws ClassCastException despite the tv_ prefix.
            id = R.id.tv_spinner;
            BindPhoneSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
            if (countrySpinner == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast requires a ConstraintLayout
            // root.
            return new DialogBindPhoneBinding((ConstraintLayout) rootView, codeInput, phoneInput,
                closeButton, progressBar, okButton, sendCodeText, countrySpinner, titleText);
        }
        // getResourceName converts the int id into its package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but attachToRoot false lets the inflater use parent only for layout
        // params, so the returned view is the ConstraintLayout root that bind expects.
        View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
        // attachToParent true with a null parent throws NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
