/*
 * Binds the dialog_batch_hi layout: a LinearLayout root with a close ImageView, a send ImageView,
 * an EditText for content and a TextView for the word count. bind checks iv_close, iv_send,
 * tv_content and tv_word_num in that order. The first one it cannot find stops the search and is
 * reported by resource name in a NullPointerException. inflate(inflater) forwards to the
 * three-argument overload with no parent, which inflates and then calls bind.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class DialogBatchHiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final ImageView sendButton;

    @NonNull
    public final TextView wordCountText;

    /**
     * The constructor takes close, send, content, word count, matching the order of the lookups in
     * bind rather than the field order.
     */
    private DialogBatchHiBinding(@NonNull LinearLayout root, @NonNull ImageView closeButton,
            @NonNull ImageView sendButton, @NonNull EditText contentInput,
            @NonNull TextView wordCountText) {
        this.root = root;
        this.closeButton = closeButton;
        this.sendButton = sendButton;
        this.contentInput = contentInput;
        this.wordCountText = wordCountText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogBatchHiBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the failure path below can report
        // exactly which view was absent.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.iv_send;
            ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            // Although the id is named tv_content, the variable is an EditText, so the view under
            // this id must be an EditText or the assignment throws ClassCastException.
            id = R.id.tv_content;
            EditText contentInput = ViewBindings.findChildViewById(rootView, id);
            if (contentInput == null) {
                break missingId;
            }

            // Example: with all of the first three found and tv_word_num missing, id is
            // R.id.tv_word_num at the break and the exception names that entry.
            id = R.id.tv_word_num;
            TextView wordCountText = ViewBindings.findChildViewById(rootView, id);
            if (wordCountText == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null.
            return new DialogBatchHiBinding((LinearLayout) rootView, closeButton, sendButton,
                contentInput, wordCountText);
        }
        // Reached only through a break out of missingId.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogBatchHiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBatchHiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation, so the returned root is the LinearLayout
        // itself and not parent.
        View root = inflater.inflate(R.layout.dialog_batch_hi, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
