/*
 * Opens the image picker from a Fragment or a FragmentActivity, but only after the storage read
 * and write permissions are requested through PermissionUtils and reported granted. Both entry
 * points end in openGallery, which configures the selector and hands the chosen media to the
 * caller's listener.
 */
package com.talvovo.baselib.utils;

import android.Manifest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public class GalleryPicker {
    public static void pickImageFromFragment(Fragment mFragment, OnResultCallbackListener<LocalMedia> listener) {
        PermissionUtils.requestFragmentPermissions(mFragment, granted -> onFragmentPermissionResult(mFragment, listener, granted),
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void pickImageFromActivity(FragmentActivity activity, OnResultCallbackListener<LocalMedia> listener) {
        PermissionUtils.requestActivityPermissions(activity, granted -> onActivityPermissionResult(activity, listener, granted),
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * When granted is false nothing opens and the listener is never called, so the caller gets no
     * callback for a refusal. The fragment variant below behaves the same way.
     */
    private static void onActivityPermissionResult(FragmentActivity activity, OnResultCallbackListener listener, boolean granted) {
        if (granted) {
            PictureSelector selector = PictureSelector.create(activity);
            openGallery(selector, listener);
        }
    }

    private static void onFragmentPermissionResult(Fragment mFragment, OnResultCallbackListener listener, boolean granted) {
        if (granted) {
            PictureSelector selector = PictureSelector.create(mFragment);
            openGallery(selector, listener);
        }
    }

    /**
     * Shows images only and loads thumbnails through the shared GlideImageEngine. A camera entry
     * is shown, preview is off, and a single pick returns at once to the listener.
     */
    private static void openGallery(PictureSelector selector, OnResultCallbackListener<LocalMedia> listener) {
        selector.openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .isDisplayCamera(true)
                .isPreviewImage(false)
                .isDirectReturnSingle(true)
                .setSelectionMode(1)
                .forResult(listener);
    }
}
