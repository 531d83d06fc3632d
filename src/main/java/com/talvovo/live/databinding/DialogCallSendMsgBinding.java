/*
 * Binds the dialog_call_send_msg layout: a RelativeLayout root with an EditText for content and a
 * send ImageView. bind searches et_content and then iv_send. It returns a binding only if both
 * exist; otherwise it throws a NullPointerException naming the first missing id. inflate(inflater)
 * uses no parent, and the three-argument inflate optionally attaches before calling bind.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class DialogCallSendMsgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final ImageView sendButton;

    /**
     * Constructor order is root, contentInput, sendButton, the same order in which bind looks them
     * up.
     */
    private DialogCallSendMsgBinding(@NonNull RelativeLayout root, @NonNull EditText contentInput,
            @NonNull ImageView sendButton) {
        this.root = root;
        this.contentInput = contentInput;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCallSendMsgBinding bind(@NonNull View rootView) {
        // id records the current lookup so the failure path below can name the view that was
        // absent.
        int id;
        missingId: {
            id = R.id.et_content;
            // The view under et_content must be an EditText, or ClassCastException is thrown at
            // this assignment.
            EditText contentInput = ViewBindings.findChildViewById(rootView, id);
            if (contentInput == null) {
                break missingId;
            }

            // Example: if et_content is found but iv_send is missing, the break leaves id as
            // R.id.iv_send and the exception message names iv_send.
            id = R.id.iv_send;
            ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout, otherwise
            // ClassCastException.
            return new DialogCallSendMsgBinding((RelativeLayout) rootView, contentInput,
                sendButton);
        }
        // Runs only after a break from missingId; successful binding always returns from inside
        // the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCallSendMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCallSendMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_call_send_msg, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
