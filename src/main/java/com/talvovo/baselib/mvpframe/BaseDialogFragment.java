/*
 * DialogFragment base that applies the transparentDialog style and inflates its content from a
 * subclass-supplied ViewBinding, keeping both the binding and its root. show removes this instance
 * from the manager before showing it, and dismiss always goes through the path that tolerates
 * state loss.
 */
package com.talvovo.baselib.mvpframe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.talvovo.live.R;

public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment {

    protected VB binding;
    protected View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.transparentDialog);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null binding falls back to the DialogFragment default view, and rootView then keeps
        // whatever value it had before.
        binding = createBinding(inflater, container);
        if (binding != null) {
            rootView = binding.getRoot();
            return rootView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }


    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removing this instance first lets show be called again on the same object; an
            // exception from either step is swallowed, and the dialog is then not shown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {

        }
    }


    @Override
    public void dismiss() {
        // Allows dismissing after the host has saved its state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    /**
     * 创建ViewBinding
     */
    protected abstract VB createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

}
