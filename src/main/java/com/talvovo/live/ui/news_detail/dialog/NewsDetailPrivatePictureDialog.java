/*
 * Full-screen dialog that shows HTML-formatted content. The confirm button dismisses the dialog
 * and reports onClose to the caller; the close icon only dismisses it. show3 takes an existing
 * instance or null and returns the one it used, so a caller can pass it back next time instead of
 * opening a second copy.
 */
package com.talvovo.live.ui.news_detail.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.talvovo.baselib.mvpframe.BaseDialogFragment;
import com.talvovo.live.databinding.NewsDetailDialogPrivatePictureBinding;

public class NewsDetailPrivatePictureDialog extends BaseDialogFragment<NewsDetailDialogPrivatePictureBinding> {

    private String content;
    private PrivatePictureDialogListener listener;

    /**
     * Passing null creates a new dialog. Content and listener are set on every call, but show runs
     * only when the dialog is not yet added. Example: a first call with null returns dialog D and
     * shows it; a second call with D while it is still showing only replaces the fields, and the
     * shown text stays the same because onViewCreated does not run again.
     */
    public static NewsDetailPrivatePictureDialog show3(NewsDetailPrivatePictureDialog photoDialog, FragmentManager fragmentManager, String content, PrivatePictureDialogListener listener) {
        if (photoDialog == null) {
            photoDialog = new NewsDetailPrivatePictureDialog();
        }
        photoDialog.setContent(content);
        photoDialog.setListener(listener);
        if (!photoDialog.isAdded()) {
            photoDialog.show(fragmentManager, photoDialog.toString());
        }
        return photoDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Unlike the call dialog, both width and height are set to MATCH_PARENT here.
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system (when the phone turns, say), the dialog has lost its content
        // and listener. It closes, and a tap on the picture asks again.
        if (content == null) {
            dismiss();
            return;
        }
        // Content is parsed as HTML, so tags in it become formatting rather than visible text.
        binding.tvContent.setText(Html.fromHtml(content));
        // The close icon goes to onOkClick and only dismisses; the confirm button goes to
        // onCloseClick, which dismisses and then calls onClose.
        binding.ivClose.setOnClickListener(this::onOkClick);
        binding.btnConfirm.setOnClickListener(this::onCloseClick);
    }

    /**
     * dismiss runs before the listener, so onClose is called with the dialog already closing; a
     * null listener is skipped.
     */
    private void onCloseClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onClose();
        }
    }

    private void onOkClick(View view) {
        dismiss();
    }

    @Override
    protected NewsDetailDialogPrivatePictureBinding createBinding(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup container) {
        return NewsDetailDialogPrivatePictureBinding.inflate(inflater, container, false);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setListener(PrivatePictureDialogListener listener) {
        this.listener = listener;
    }

    public interface PrivatePictureDialogListener {

        void onClose();
    }
}
