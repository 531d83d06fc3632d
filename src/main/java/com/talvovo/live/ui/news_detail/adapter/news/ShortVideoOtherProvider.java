/*
 * Shows an incoming short-video message as a rounded cover image with a play icon or loading
 * spinner. The cover comes from the thumbnail path, else the video path. Failing both, it falls
 * back to a placeholder and downloads the attachment, then loads the thumbnail when the download
 * returns. The row's uuid tag and a one-element path array are shared between the bind, the
 * download callback and the click handler. Tapping opens a single-item preview that uses a message
 * video fragment factory and the same rounded loader for images.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.NewsItemShortVideoOtherBinding;
import com.talvovo.live.ui.openImpl.MsgVideoFragmentFactory;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import preview.FilePreviewItem;

import message.MessageType;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;

import com.flyjingfish.openimagelib.listener.OnLoadCoverImageListener;

import org.jetbrains.annotations.NotNull;

public class ShortVideoOtherProvider extends NewsMessageProvider {


    public ShortVideoOtherProvider(UserBean otherUser) {
        super(otherUser);
    }


    @Override
    public int getItemViewType() {
        return MessageType.SHORT_VIDEO_OTHER.getType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_short_video_other;
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage itemData) {
        super.convert(helper, itemData);
        NewsItemShortVideoOtherBinding binding = NewsItemShortVideoOtherBinding.bind(helper.itemView);
        // Casts the attachment to FileAttachment without a check, so this provider expects only
        // file-backed messages.
        FileAttachment attachment = (FileAttachment) itemData.getAttachment();
        String path = attachment.getPath();
        String thumbPath = attachment.getThumbPath();
        // The path is held in a one-element array so the download callback can replace it later.
        // The click lambda reads the array at tap time, so it sees the updated path.
        final String[] imagePath = {null};
        // Tags the row with this message's uuid. When the async download returns, it compares
        // against this tag and skips the update if the holder was rebound to another message.
        helper.itemView.setTag(R.id.iv_cover, itemData.getUuid());
        if (!TextUtils.isEmpty(thumbPath)) {
            imagePath[0] = thumbPath;
            ImageLoader.INSTANCE.loadRoundedWithPlaceholders(getContext(), thumbPath,
                    binding.ivCover, 15, R.drawable.news_item_short_video_bg, R.drawable.news_item_short_video_bg);
        } else if (!TextUtils.isEmpty(path)) {
            imagePath[0] = path;
            ImageLoader.INSTANCE.loadRoundedWithPlaceholders(getContext(), path, binding.ivCover, 15, R.drawable.news_item_short_video_bg, R.drawable.news_item_short_video_bg);
        } else {
            binding.ivCover.setImageResource(R.drawable.news_item_short_video_bg);
            // Downloads only when the attachment is already transferred or in its default state. A
            // message still transferring is left with the placeholder and spinner.
            if ((itemData.getAttachStatus() == AttachStatusEnum.transferred || itemData.getAttachStatus() == AttachStatusEnum.def)
                    && itemData.getAttachment() != null && itemData.getAttachment() instanceof FileAttachment) {
                InvocationFuture<Void> invocationFuture = NIMClient.getService(MsgService.class).downloadAttachment(itemData, true);
                invocationFuture.setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        // Code 200 is the success case. The tag check stops a late callback from
                        // drawing one message's cover into a recycled row.
                        if (code == 200 && TextUtils.equals(itemData.getUuid(), (String) helper.itemView.getTag(R.id.iv_cover))) {
                            // Assumes the view's context is an Activity. Loading is skipped once
                            // the Activity is finishing or destroyed, so the image loader is not
                            // started for a dead screen.
                            Activity context = (Activity) binding.ivCover.getContext();
                            if (context != null && !context.isFinishing() && !context.isDestroyed()) {
                                imagePath[0] = attachment.getThumbPath();
                                ImageLoader.INSTANCE.loadRoundedWithPlaceholders(getContext(), attachment.getThumbPath(), binding.ivCover,
                                        15, R.drawable.news_item_short_video_bg, R.drawable.news_item_short_video_bg);
                                // The attach status may have changed during the download, so the
                                // spinner and play icon are recalculated.
                                refreshSendState(itemData, binding);
                            }
                        }
                    }
                });
            }
        }
        binding.flShortVideo.setOnClickListener((v) -> onVideoClick(helper, imagePath, itemData, v));
        // Sets the spinner and play icon for the state at bind time. The download callback may set
        // them again later.
        refreshSendState(itemData, binding);
    }

    /**
     * Builds the preview item from whatever path imagePath holds when tapped, which may still be
     * null if no cover source was found.
     */
    private void onVideoClick(BaseViewHolder helper, final String[] imagePath, IMMessage item, View v) {
        openImagePreview((RecyclerView) helper.itemView.getParent(), new FilePreviewItem(imagePath[0], item),
                helper.getBindingAdapterPosition());
    }

    private void openImagePreview(RecyclerView recyclerView, OpenImageUrl imageSource, int position) {
        // Sets the video fragment factory on the shared OpenImage configuration each time a
        // preview opens, which affects every later preview in the app.
        com.flyjingfish.openimagelib.OpenImageConfig.getInstance().setVideoFragmentCreate(new MsgVideoFragmentFactory());
        com.flyjingfish.openimagelib.OpenImage.with(getContext()).setImageDiskMode(com.flyjingfish.openimagelib.enums.ImageDiskMode.CONTAIN_ORIGINAL)
                .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)
                .setImageUrl(imageSource)
                .setItemLoadHelper(this::loadPreviewImage)
                .setClickRecyclerView(recyclerView, ShortVideoOtherProvider::getCoverId)
                .setClickPosition(0, position)
                .show();
    }

    /**
     * Loads preview images with the same 15-radius rounded loader and reports the result to
     * OpenImage. Both listener methods return false, so Glide still handles the failure or sets
     * the drawable itself after the callback.
     */
    private void loadPreviewImage(Context context, OpenImageUrl imageSource, String url, ImageView imageView, int width, int height, OnLoadCoverImageListener loadCallback) {
        ImageLoader.INSTANCE.loadRoundedWithListener(context, url, imageView, 15,
                R.drawable.news_item_picture_placeholder, R.drawable.news_item_picture_placeholder, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loadCallback.onLoadImageFailed();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loadCallback.onLoadImageSuccess();
                        return false;
                    }
                });
    }

    /**
     * Every position maps to iv_cover, since each row has a single cover view.
     */
    private static int getCoverId(OpenImageUrl imageSource, int position) {
        return R.id.iv_cover;
    }

    /**
     * The spinner and play icon always have opposite visibility. The spinner shows while the
     * message is sending or its attachment is transferring, and the play icon shows otherwise.
     */
    private void refreshSendState(IMMessage itemData, NewsItemShortVideoOtherBinding binding) {
        binding.pbShortVideoLoading.setVisibility(itemData.getStatus() == MsgStatusEnum.sending || itemData.getAttachStatus() == AttachStatusEnum.transferring ? View.VISIBLE : View.GONE);
        binding.ivPlay.setVisibility(itemData.getStatus() == MsgStatusEnum.sending || itemData.getAttachStatus() == AttachStatusEnum.transferring ? View.GONE : View.VISIBLE);
    }
}
