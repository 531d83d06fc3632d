/*
 * Screen for reporting a user: the user picks one reason from a two-column grid, attaches one
 * gallery image and types a description, then the presenter uploads them. The screen is opened
 * through start, whose extras initListener reads back into userId and position. submitReport
 * checks the image and the text, then hands the reason number to the presenter, which answers
 * through onSubmitSuccess or onSubmitFailure. On success an event naming the reported user is
 * posted, and the form is swapped for a result panel whose close button finishes the screen.
 */
package com.talvovo.live.ui.tipoff;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.utils.GalleryPicker;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.baselib.utils.ScreenUtils;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.baselib.weight.SuperItemDecoration;
import com.talvovo.live.R;
import com.talvovo.live.databinding.ActivityTipOffBinding;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import event.BlockAnchorEvent;

public class TipOffActivity extends BaseFrameActivity<TipOffPresenterImpl, TipOffModelImpl, ActivityTipOffBinding> implements TipOffContract.View2 {

    /**
     * Set from the "uid" and "pos" extras in initListener and passed unchanged into every report
     * sent from this screen.
     */
    private String userId;
    private int position;
    private TipOffAdapter adapter;

    /**
     * Use this to open the screen, because the extra keys must match those read in initListener.
     * pos becomes the report's position field, and 0 is used if it is absent.
     */
    public static void start(Context context, String userId, int pos) {
        Intent i = new Intent(context, TipOffActivity.class);
        i.putExtra("uid", userId);
        i.putExtra("pos", pos);
        context.startActivity(i);
    }

    @Override
    public void initListener() {
        userId = getIntent().getStringExtra("uid");
        position = getIntent().getIntExtra("pos", 0);
    }

    @Override
    public void initView() {
        // Reasons come from the report_reasons string array, one grid cell each, so the array
        // order fixes the type number sent with the report.
        adapter = new TipOffAdapter(getResources().getStringArray(R.array.report_reasons));
        binding.rvData.setAdapter(adapter);
        binding.rvData.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvData.addItemDecoration(new SuperItemDecoration(10, 15));
    }

    @Override
    public void initAfterCreate() {
        binding.baseToolBar.tvTitle.setText(R.string.report);
        binding.baseToolBar.getRoot().setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
    }

    @Override
    public void initData() {
        binding.ivImage.setOnClickListener(this::onImageClick);
        binding.tvSubmit.setOnClickListener(this::submitReport);
    }

    /**
     * Stays null until the picker returns an image, and submitReport refuses to send while it is
     * null.
     */
    private File imageFile;

    private void pickImage() {
        GalleryPicker.pickImageFromActivity(this, new OnResultCallbackListener<LocalMedia>() {

            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first picked item is used, and its real path becomes the file that is
                // later uploaded.
                imageFile = new File(result.get(0).getRealPath());
                // Padding is cleared so the chosen image fills the view instead of keeping the
                // placeholder's inset.
                binding.ivImage.setPadding(0, 0, 0, 0);
                ImageLoader.INSTANCE.loadRounded(TipOffActivity.this, imageFile.getPath(), binding.ivImage, 15);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void onImageClick(View v) {
        pickImage();
    }

    private void submitReport(View v) {
        // The checks run image first, then text, so only one hint toast shows per tap.
        if (imageFile == null) {
            ToastUtils.show(R.string.tip_off_image_hint);
            return;
        }
        if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
            ToastUtils.show(R.string.tip_off_content_hint);
            return;
        }
        // the report type is the selected reason's index, counted from 1
        int selectedPosition = adapter.getSelectedPosition();
        // Example: the third reason in the grid has index 2 and is sent as type 3. With no tap,
        // the adapter's default of 0 sends type 1.
        selectedPosition++;
        presenter.sendReport(userId, position, selectedPosition, binding.etContent.getText().toString(), imageFile);
    }

    @Override
    public void onSubmitSuccess() {
        // Posted before the view changes, so subscribers learn at once the id of the reported
        // user, which is the one taken from the launch extras.
        EventBus.getDefault().post(new BlockAnchorEvent(userId));
        binding.baseToolBar.tvTitle.setText("");
        binding.layoutTipOffSuc.getRoot().setVisibility(View.VISIBLE);
        // Hiding the form leaves no submit button on this screen, so the same report cannot be
        // sent twice.
        binding.nsvContent.setVisibility(View.GONE);
        binding.layoutTipOffSuc.btnClose.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
        finish();
    }

    @Override
    public void onSubmitFailure(int errorCode) {
        ToastUtils.show(R.string.Report_failed);
    }

    @Override
    public ActivityTipOffBinding createBinding() {
        return ActivityTipOffBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
