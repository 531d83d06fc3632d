/*
 * Transparent, untitled dialog fragment that shows the dialog_loading layout; its outside-touch
 * cancel flag can be set before or after the dialog exists, and show and dismiss are wrapped to
 * tolerate repeated or late calls.
 */
package com.talvovo.baselib.weight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvovo.live.R;

import java.util.Objects;

public class LoadingDialog extends DialogFragment {

    /**
     * Kept in a field so a value set before the dialog exists is applied in onCreateView.
     */
    private boolean cancelableOnTouchOutside = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A window feature has to be requested before content is added, which is why this runs
        // before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //点击外部是否能取消
        getDialog().setCanceledOnTouchOutside(cancelableOnTouchOutside);
        View view = inflater.inflate(R.layout.dialog_loading, container);
        return view;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        //先移除自身，再重新显示
        try {
            // Removing itself first keeps a repeated show from adding the same fragment twice; any
            // exception here, such as committing after state was saved, is swallowed and nothing
            // is shown.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this);
            transaction.commit();
            super.show(manager, tag);
        } catch (Exception e) {

        }
    }

    /**
     * 设置点击外部是否能取消
     *
     * @param cancelable true：能取消，false：不能取消
     * @return Dialog
     */
    public LoadingDialog setCancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancelable);
        }
        return this;
    }


    @Override
    public void dismiss() {
        // Allows dismissal after the host has saved its state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
