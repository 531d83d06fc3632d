/*
 * Binds an image chat message into a row of a chat list. The row's picture view shows the local
 * thumbnail if there is one, else the local file, else a placeholder while the attachment's
 * thumbnail is downloaded through the NIM message service. The picture view is tagged with the
 * message UUID, so a download that finishes after the row has been rebound to another message
 * leaves that row alone. A tap opens a full-screen OpenImage preview, whose images load through
 * the same rounded loader and report success or failure back. Progress and failure indicators are
 * recomputed on each bind and again after a download succeeds.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyjingfish.openimagelib.OpenImage;
import com.flyjingfish.openimagelib.enums.ImageDiskMode;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;

import com.flyjingfish.openimagelib.listener.OnLoadCoverImageListener;

import imagepreview.UrlImage;

/**
 * Base for the picture rows. The subclasses below supply only a view type and a layout id;
 * binding, download and preview all live here.
 */
public abstract class NewsPictureItem extends NewsMessageProvider {

    /**
     * Passes the chat partner to the provider base; this class keeps no state of its own.
     */
    public NewsPictureItem(UserBean chatPartner) {
        super(chatPartner);
    }

    /**
     * Rows are reused, so the click listener and the indicator state are reset on every bind. The
     * UUID tag is set before any load starts because the download callback later compares against
     * it.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, IMMessage data) {
        super.convert(helper, data);

        // The cast assumes each message routed here carries a file attachment. The same object is
        // read again in the download callback to get the thumbnail path.
        FileAttachment attachment = (FileAttachment) data.getAttachment();
        String thumbPath = attachment.getThumbPath();
        String path = attachment.getPath();
        ImageView imageView = helper.findView(R.id.iv_picture);
        // The tag is keyed by the view id so it does not clash with other tags on the view. It
        // records which message this reused view currently shows.
        imageView.setTag(R.id.iv_picture, data.getUuid());

        // 图片加载逻辑
        if (!TextUtils.isEmpty(thumbPath)) {
            // A non-empty thumbnail path wins over the full path, so a row whose thumbnail exists
            // never loads the larger file. The corner radius is 15, and the placeholder is used
            // for both loading and error.
            ImageLoader.INSTANCE.loadRoundedWithPlaceholders(
                    getContext(),
                    thumbPath,
                    imageView,
                    15,
                    R.drawable.news_item_picture_placeholder,
                    R.drawable.news_item_picture_placeholder
            );
        } else if (!TextUtils.isEmpty(path)) {
            ImageLoader.INSTANCE.loadRoundedWithPlaceholders(
                    getContext(),
                    path,
                    imageView,
                    15,
                    R.drawable.news_item_picture_placeholder,
                    R.drawable.news_item_picture_placeholder
            );
        } else {
            // 尝试下载图片
            imageView.setImageResource(R.drawable.news_item_picture_placeholder);
            // Only the transferred and def statuses start a download. With transferring the row
            // keeps the placeholder and spinner; with fail it shows iv_fail through
            // updateLoadingState.
            if ((data.getAttachStatus() == AttachStatusEnum.transferred
                    || data.getAttachStatus() == AttachStatusEnum.def)
                    && data.getAttachment() != null
                    && data.getAttachment() instanceof FileAttachment) {
                // The true argument asks the SDK for the thumbnail, matching the getThumbPath read
                // on success.
                NIMClient.getService(MsgService.class)
                        .downloadAttachment(data, true)
                        .setCallback(new RequestCallbackWrapper() {
                            @Override
                            public void onResult(int code, Object result, Throwable exception) {
                                // Any code other than success is ignored, so the row keeps its
                                // placeholder until it is bound again.
                                if (code == ResponseCode.RES_SUCCESS) {
                                    // 检查 Activity 是否有效
                                    Activity activity = (Activity) imageView.getContext();
                                    // The callback can arrive after the screen has closed; loading
                                    // into a finishing or destroyed Activity is skipped.
                                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                                        return;
                                    }
                                    // If the view was reused for another message during the
                                    // download, its tag holds a different UUID and this result
                                    // must not overwrite that row. Example: message A starts a
                                    // download, the user scrolls, and the view is rebound to B
                                    // with tag B; A's callback sees B differs from A and returns.
                                    if (!data.getUuid().equals(imageView.getTag(R.id.iv_picture))) {
                                        return;
                                    }
                                    ImageLoader.INSTANCE.loadRoundedWithPlaceholders(
                                            getContext(),
                                            attachment.getThumbPath(),
                                            imageView,
                                            15,
                                            R.drawable.news_item_picture_placeholder,
                                            R.drawable.news_item_picture_placeholder
                                    );
                                    // Recomputes the indicators from the message's current
                                    // statuses now that the download has finished.
                                    refreshAfterDownload(NewsPictureItem.this, helper, data, attachment);
                                }
                            }
                        });
            }
        }

        // 点击事件监听器
        imageView.setOnClickListener(v -> {
            // The listener is set on every bind, so the lambda captures this row's message and
            // holder rather than those of an earlier binding.
            onPictureClick(data, helper, v);
        });

        // 设置加载状态
        updateLoadingState(helper, data, (FileAttachment) attachment);
    }

    /**
     * Prefers the local file path and falls back to the remote URL when nothing is on disk. The
     * cast assumes an image attachment.
     */
    private void onPictureClick(IMMessage data, BaseViewHolder holder, View view) {
        String path = ((ImageAttachment) data.getAttachment()).getPath();
        if (TextUtils.isEmpty(path)) {
            path = ((ImageAttachment) data.getAttachment()).getUrl();
        }

        // 显示图片预览
        showPreview((RecyclerView) holder.itemView.getParent(), new UrlImage(path), holder.getBindingAdapterPosition());
    }

    /**
     * Opens a one-image preview tied to the tapped row. OpenImage finds the source view in rvList
     * through getPictureViewId at the given adapter position, and loads the image through
     * loadPreviewImage.
     */
    private void showPreview(RecyclerView rvList, OpenImageUrl itemData, int position) {
        OpenImage
                .with(getContext())
                .setImageDiskMode(ImageDiskMode.CONTAIN_ORIGINAL)
                .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)
                .setImageUrl(itemData)
                .setItemLoadHelper(this::loadPreviewImage)
                .setClickRecyclerView(rvList, NewsPictureItem::getPictureViewId)
                .setClickPosition(0, position)
                .show();
    }

    /**
     * Returns the same picture view id whatever the item or position, since every row binds its
     * image into iv_picture.
     */
    private static int getPictureViewId(OpenImageUrl itemData, int position) {
        return R.id.iv_picture;
    }

    /**
     * Three indicators, each with its own rule: pb_picture_loading only if the layout has it,
     * iv_fail only while no local file exists, and pb_loading always. Example: a message still
     * sending with no thumbnail yet shows both spinners, and iv_fail stays hidden because neither
     * status is fail.
     */
    private void updateLoadingState(@NonNull BaseViewHolder helper, IMMessage data, FileAttachment attachment) {
        boolean progress;
        if (helper.getViewOrNull(R.id.pb_picture_loading) != null) {
            progress = data.getStatus() == MsgStatusEnum.sending
                    || data.getAttachStatus() == AttachStatusEnum.transferring;
            helper.setVisible(R.id.pb_picture_loading, progress);
        }

        // When a local file exists, iv_fail is not touched and keeps its current visibility.
        if (TextUtils.isEmpty(attachment.getThumbPath())
                && TextUtils.isEmpty(attachment.getPath())) {
            boolean status = data.getAttachStatus() == AttachStatusEnum.fail ||
                    data.getStatus() == MsgStatusEnum.fail;
            helper.setVisible(R.id.iv_fail, status);
        }

        boolean status = data.getStatus() == MsgStatusEnum.sending
                || data.getAttachStatus() == AttachStatusEnum.transferring;
        helper.setVisible(R.id.pb_loading, status);
    }

    /**
     * Static entry point used from the download callback, with the outer instance passed in
     * explicitly; it just delegates to updateLoadingState.
     */
    static void refreshAfterDownload(NewsPictureItem item, @NonNull BaseViewHolder helper, IMMessage data,
                                     FileAttachment attachment) {
        // 下载完成后再次更新UI状态
        item.updateLoadingState(helper, data, attachment);
    }


    /**
     * Matches OpenImage's item load helper signature. Width and height are not used; the listener
     * is told whether the Glide load succeeded or failed.
     */
    private void loadPreviewImage(Context context, OpenImageUrl itemData, String url, ImageView imageView, int width, int height, OnLoadCoverImageListener listener) {
        ImageLoader.INSTANCE.loadRoundedWithListener(
                context,
                url,
                imageView,
                15,
                R.drawable.news_item_picture_placeholder,
                R.drawable.news_item_picture_placeholder,
                new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e,
                                                Object model,
                                                Target<Drawable> target,
                                                boolean isFirstResource) {
                        listener.onLoadImageFailed();
                        // Returning false lets Glide go on to apply the error drawable as usual;
                        // the listener is only notified.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource,
                                                   Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        listener.onLoadImageSuccess();
                        // Returning false lets Glide set the drawable on the image view itself.
                        return false;
                    }
                }
        );
    }

}
