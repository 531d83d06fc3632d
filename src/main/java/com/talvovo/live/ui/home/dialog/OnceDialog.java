/*
 * Displays a titled message, a three-column grid of user pictures, and a single button that closes
 * it, all taken from a OnceDataResponse. setOnceData stores the response as Gson JSON in the
 * fragment arguments, and onCreate parses it back so the data survives fragment recreation.
 * onViewCreated then binds the title, the content and the picture list.
 */
package com.talvovo.live.ui.home.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.talvovo.baselib.mvpframe.BaseDialogFragment;
import com.talvovo.baselib.weight.SuperItemDecoration;
import com.talvovo.live.bean.OnceDataResponse;
import com.talvovo.live.databinding.DialogOnceBinding;
import com.talvovo.live.ui.home.adapter.OnceAdapter;

public class OnceDialog extends BaseDialogFragment<DialogOnceBinding> {
    private static final String ONCE_DATA_ARG = "ket_data";
    OnceDataResponse onceData;

    /**
     * This must run before the dialog is added, because onViewCreated reads onceData and its
     * fields without a null check.
     */
    public void setOnceData(OnceDataResponse onceData) {
        Bundle bundle = new Bundle();
        bundle.putString(ONCE_DATA_ARG, new Gson().toJson(onceData));
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            String exitData =  args.getString(ONCE_DATA_ARG);
            this.onceData = new Gson().fromJson(exitData, OnceDataResponse.class);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setText(onceData.t);
        binding.contentText.setText(onceData.c);
        // The grid adapter takes the parsed list u at construction, and nothing here changes the
        // list afterwards.
        OnceAdapter admireAdapter = new OnceAdapter(onceData.u);
        // The grid shows three pictures per row.
        binding.dataList.setLayoutManager(new GridLayoutManager(requireContext(),3));
        binding.dataList.addItemDecoration(new SuperItemDecoration(5,5));
        binding.dataList.setAdapter(admireAdapter);

        // This button only dismisses the dialog and starts no other action.
        binding.oneClickText.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    protected DialogOnceBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogOnceBinding.inflate(inflater, container, false);
    }
}
