/*
 * Presents an exit prompt built from an ExitDataResponse, with a message, a user's avatar, and
 * buttons to open that user's detail screen or to leave. setExitData turns the response into JSON
 * with Gson and stores it in the fragment arguments, and onCreate parses it back, so the data
 * survives fragment recreation. Leaving sends the whole task to the background instead of
 * finishing the activity.
 */
package com.talvovo.live.ui.home.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.talvovo.baselib.mvpframe.BaseDialogFragment;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.ExitDataResponse;
import com.talvovo.live.databinding.DialogMainExitBinding;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;

public class MainExitDialog extends BaseDialogFragment<DialogMainExitBinding> {
    /**
     * This is the argument key for the JSON form of the exit data.
     */
    private static final String EXIT_DATA_ARG = "ket_data";
    ExitDataResponse exitData;

    private void onExitClick(View view) {
        // Passing true lets the task move back whichever activity of the task hosts the dialog,
        // and the activity is kept rather than finished.
        requireActivity().moveTaskToBack(true);
        dismiss();
    }

    /**
     * Opens the detail screen for the user carried in uD, then closes the prompt.
     */
    private void onDetailClick(View view) {
        NewsDetailActivity.start(requireActivity(), exitData.uD);
        dismiss();
    }

    /**
     * Tapping the close icon acts like the cancel button: the app goes to the background instead
     * of only closing the dialog.
     */
    private void onBackgroundClick(View view) {
        requireActivity().moveTaskToBack(true);
        dismiss();
    }

    public void setExitData(ExitDataResponse exitData) {
        Bundle bundle = new Bundle();
        // The Gson round trip means the dialog works on its own parsed object, not the caller's
        // instance.
        bundle.putString(EXIT_DATA_ARG, new Gson().toJson(exitData));
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            String exitData =  args.getString(EXIT_DATA_ARG);
            this.exitData = new Gson().fromJson(exitData, ExitDataResponse.class);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.closeIcon.setOnClickListener(this::onBackgroundClick);
        binding.cancelText.setOnClickListener(this::onExitClick);
        binding.confirmText.setOnClickListener(this::onDetailClick);

        // exitData and its uD are read without a null check, so setExitData must be called before
        // the dialog is shown.
        binding.contentText.setText(exitData.rT);
        ImageLoader.INSTANCE.loadUrlWithPlaceholders(getContext(), exitData.uD.sn, binding.headIcon,R.drawable.img_avatar_placeholder, R.drawable.img_avatar_placeholder);
    }


    @Override
    protected DialogMainExitBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogMainExitBinding.inflate(inflater, container, false);
    }
}
