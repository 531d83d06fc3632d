/*
 * Avatar upload screen. It shows the current user's avatar on start, lets the user pick an image
 * from the gallery, previews it rounded in the same view, and on confirm hands the picked file to
 * the presenter. A successful upload closes the screen; a failure shows the same toast whatever
 * the error type.
 */
package com.talvovo.live.ui.modify_icon;

import android.view.View;

import app.session.UserSession;

import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.utils.GalleryPicker;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.ModifyIconResponse;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.ActivityModifyIconBinding;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

/**
 * 修改头像界面
 */

public class ModifyIconActivity extends BaseFrameActivity<ModifyIconPresenterImpl, ModifyIconModelImpl, ActivityModifyIconBinding> implements ModifyIconContract.ModifyIconView {

    /**
     * Picked image file; null until the gallery returns a result, and onUploadClick refuses to
     * upload while it stays null.
     */
    private File iconFile;

    private void openGallery() {
        GalleryPicker.pickImageFromActivity(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first picked item is used; its real path becomes the file that is both
                // previewed and later uploaded.
                iconFile = new File(result.get(0).getRealPath());
                ImageLoader.INSTANCE.loadRounded(ModifyIconActivity.this, iconFile.getPath(), binding.avatarIcon, 15);
            }

            // Cancelling changes nothing, so any earlier pick stays selected.
            @Override
            public void onCancel() {
            }
        });
    }

    private void showIcon(UserBean userBean) {
        // With no stored user the avatar view keeps whatever the layout gives it.
        if (null == userBean) {
            return;
        }
        // Radius 15 matches the preview in openGallery, so the stored and the newly picked avatar
        // are drawn the same way.
        ImageLoader.INSTANCE.loadRoundedWithPlaceholders(ModifyIconActivity.this, userBean.sn, binding.avatarIcon, 15, R.drawable.ic_modify_icon_camera, R.drawable.ic_modify_icon_camera);
    }

    private void onUploadClick(View v) {
        if (null == iconFile) {
            ToastUtils.show(R.string.register2_desc_tip_photo_choose_prompt);
            return;
        }
        presenter.upload(iconFile);
    }

    private void onAvatarClick(View v) {
        openGallery();
    }

    @Override
    public void onUploadSuccess(ModifyIconResponse modifyIconResponse) {
        finish();
    }

    @Override
    public void onUploadFailed(int type) {
        ToastUtils.show(R.string.register_step_2_photo_failure_tip);
    }

    @Override
    public void initData() {
        super.initData();
        binding.avatarIcon.setOnClickListener(v -> onAvatarClick(v));
        binding.confirmButton.setOnClickListener(v -> onUploadClick(v));
    }

    @Override
    public ActivityModifyIconBinding createBinding() {
        return ActivityModifyIconBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        super.initListener();
        // The current avatar is drawn here from the session user, before any pick replaces it.
        showIcon(UserSession.getInstance().getUser());
    }

    @Override
    public void initAfterCreate() {
        super.initAfterCreate();
        binding.toolbarBinding.tvTitle.setText(R.string.Upload_avatar);
    }
}
