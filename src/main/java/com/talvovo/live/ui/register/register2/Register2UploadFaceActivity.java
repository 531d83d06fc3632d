/*
 * Lets a newly registered user pick a selfie from the gallery or camera, uploads it as a multipart
 * part through the presenter, then logs in to the NIM instant-messaging service before opening the
 * main screen. The LoginResponse passed to start is read in initView and held for the whole
 * screen. The picker callback sets photoFile, and the Next button handler reads it. On a
 * successful upload the presenter calls onFaceUploaded, which writes the returned image URLs onto
 * the held user before the IM login.
 */
package com.talvovo.live.ui.register.register2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.baselib.utils.PermissionUtils;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.bean.UserFaceResponse;
import com.talvovo.live.databinding.ActivityRegister2UploadFaceBinding;
import com.talvovo.live.ui.MainActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import app.session.UserSession;
import stack.ActivityStack;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.talvovo.baselib.utils.GlideImageEngine;

/**
 * 完善信息[上传自拍]
 */
public class Register2UploadFaceActivity extends BaseFrameActivity<Register2UploadFacePresenter, Register2UploadFaceModel, ActivityRegister2UploadFaceBinding> implements UploadFaceContract.View2 {

    /**
     * Read from the intent extra in initView, which finishes the screen when the extra is absent.
     */
    private LoginResponse loginResponse;
    /**
     * Null until the picker returns an image; uploadIcon refuses to upload while it is null.
     */
    private File photoFile;

    /**
     * Opens a single-select image picker with a camera tile and no preview; direct single return
     * hands back the pick without a separate confirm step.
     */
    private void openGallery2() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .isDisplayCamera(true)
                .isPreviewImage(false)
                .isDirectReturnSingle(true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The file to upload comes from the real path, while the rounded preview
                        // (corner radius 15) loads from getPath.
                        photoFile = new File(result.get(0).getRealPath());
                        ImageLoader.INSTANCE.loadRounded(getBaseContext(), result.get(0).getPath(), binding.ivFace, 15);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Puts the login response in the intent as a parcelable extra under "response", the key
     * initView reads back.
     */
    public static void start(Context context, LoginResponse loginResponse) {
        Intent intent = new Intent(context, Register2UploadFaceActivity.class);
        intent.putExtra("response", loginResponse);
        context.startActivity(intent);
    }

    @Override
    public ActivityRegister2UploadFaceBinding createBinding() {
        return ActivityRegister2UploadFaceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        loginResponse = getIntent().getParcelableExtra("response");
        if (loginResponse == null) {
            finish();
            return;
        }
        // The description string is formatted with the user's token field.
        binding.tvDesc.setText(getString(R.string.register2_desc, loginResponse.user.token));
    }

    @Override
    public void initData() {
        // Choosing a photo goes through the storage permission request first; Next starts the
        // upload.
        binding.ivCamera.setOnClickListener(view -> onSelectPhotoClick(view));
        binding.tvNext.setOnClickListener(v -> uploadIcon(v));
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showUploadFailure() {
        ToastUtils.show(this, R.string.register_step_2_photo_failure_tip);
    }

    /**
     * Copies the three returned image URLs onto the held user's intro, mobile and screenName
     * fields, then logs in to NIM with the user's mood field as account and imAccessToken as
     * token. Only when login succeeds is the session saved, every stacked activity finished and
     * the main screen started, in that order; failure or exception just hides loading and shows
     * the login-failed toast.
     */
    @Override
    public void onFaceUploaded(UserFaceResponse response) {
        showLoading();
        UserBean userBean = loginResponse.user;
        userBean.intro = response.showImgUrl;
        userBean.mobile = response.showImgMIcon;
        userBean.screenName = response.showImgSIcon;
        try {
            NIMClient.getService(AuthService.class).login(new LoginInfo(loginResponse.user.mood, loginResponse.imAccessToken)).setCallback(new RequestCallback() {
                @Override
                public void onSuccess(Object param) {
                    hideLoading();
                    UserSession.getInstance().saveLoginInfo(loginResponse, false);
                    ActivityStack.getInstance().finishAll();
                    MainActivity.start(Register2UploadFaceActivity.this, null);
                }

                @Override
                public void onFailed(int code) {
                    hideLoading();
                    ToastUtils.show(R.string.login_failed);
                }

                @Override
                public void onException(Throwable exception) {
                    hideLoading();
                    ToastUtils.show(R.string.login_failed);
                }
            });
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    private void onSelectPhotoClick(View v) {
        requestPermissions();
    }

    /**
     * Asks for both read and write external storage; the picker opens only when the callback
     * reports granted, and a denial does nothing further.
     */
    private void requestPermissions() {
        PermissionUtils.requestActivityPermissions(
                this,
                this::onPermissionResult,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    private void onPermissionResult(boolean granted) {
        if (granted) {
            openGallery2();
        }
    }

    /**
     * Builds a multipart part named "icon" whose media type comes from the file extension:
     * "face.jpg" gives "image/jpg". With no dot in the name, lastIndexOf returns -1, so the whole
     * name becomes the extension.
     */
    private void uploadIcon(View v) {
        if (photoFile != null) {
            String name = photoFile.getName();
            String ext = name.substring(name.lastIndexOf(".") + 1);
            MultipartBody.Part body = MultipartBody.Part.createFormData("icon", name, RequestBody.create(photoFile, MediaType.parse("image/" + ext)));
            presenter.uploadFace(body);
        } else {
            ToastUtils.show(R.string.register2_desc_tip_photo_choose_prompt);
        }
    }
}
