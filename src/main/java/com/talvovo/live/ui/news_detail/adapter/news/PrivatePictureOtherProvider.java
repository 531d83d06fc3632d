/*
 * Renders an incoming picture that may be private. A locked picture shows a lock icon, and a tap
 * posts a PrivatePictureClickEvent for others to handle; an unlocked or public one opens a
 * full-screen preview. Unlocking is read from the message's local extension key privatePhotoUrl,
 * which replaces the attachment url. The image is fetched as a file through Glide. It is only
 * drawn if the row still shows the same message, tracked by a uuid tag on the image view.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.NewsItemPrivatePictureOtherBinding;
import com.talvovo.live.im.custom_attachment.PrivatePictureAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.EventBus;

import message.MessageType;

import event.PrivatePictureClickEvent;

import java.io.File;
import java.util.Map;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import imagepreview.UrlImage;
import com.flyjingfish.openimagelib.listener.OnLoadCoverImageListener;


public class PrivatePictureOtherProvider extends NewsMessageProvider {

    public PrivatePictureOtherProvider(UserBean userBean) {
        super(userBean);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IMMessage item) {
        super.convert(helper, item);
        NewsItemPrivatePictureOtherBinding binding = NewsItemPrivatePictureOtherBinding.bind(helper.itemView);
        // Shown at each bind and hidden only once a matching file is drawn.
        binding.pbPictureLoading.setVisibility(View.VISIBLE);
        PrivatePictureAttachment attachment = (PrivatePictureAttachment) item.getAttachment();
        String url = attachment.url;
        boolean isUnlock = false;
        // A public picture always uses attachment.url; a private one switches to the stored
        // unlocked url when the key exists. E.g. isPrivate with privatePhotoUrl set gives isUnlock
        // true and no lock icon.
        if (attachment.isPrivate) {
            Map<String, Object> map = item.getLocalExtension();
            if (null != map && map.containsKey("privatePhotoUrl")) {
                // 已解锁，使用解锁后的图片地址
                url = (String) map.get("privatePhotoUrl");
                isUnlock = true;
            }
        }

        // Resets the recycled view so it never shows the previous message's picture while loading.
        binding.ivPicture.setImageResource(R.drawable.news_item_picture_placeholder);
        // Uses the view id as the tag key; the uuid lets the async callback detect a rebind.
        binding.ivPicture.setTag(R.id.iv_picture, item.getUuid());

        // The lock shows only for private pictures without an unlocked url.
        binding.ivLock.setVisibility(attachment.isPrivate && !isUnlock ? View.VISIBLE : View.GONE);
        Glide.with(helper.itemView.getContext())
                .asFile().load(url)
                .into(new com.bumptech.glide.request.target.CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        // The row may have been rebound to another message since this load began.
                        if (!item.getUuid().equals(binding.ivPicture.getTag(R.id.iv_picture))) {
                            return;
                        }
                        ImageLoader loader = ImageLoader.INSTANCE;
                        // Draws the downloaded file with a 15 corner radius, with the placeholder
                        // for both loading and error.
                        loader.loadFileRounded(getContext(), resource, binding.ivPicture, 15, R.drawable.news_item_picture_placeholder, R.drawable.news_item_picture_placeholder);
                        binding.pbPictureLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        // The click handler re-derives the url and lock state at tap time instead of reusing these
        // locals.
        binding.flPrivatePicture.setOnClickListener(v -> onPictureClick(attachment, item, helper, v));
    }

    @Override
    public int getItemViewType() {
        return MessageType.PRIVATE_PICTURE_OTHER.getType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_private_picture_other;
    }

    /**
     * Must apply the same unlock rule as convert so the lock icon and the tap action agree.
     */
    private void onPictureClick(PrivatePictureAttachment attachment, IMMessage item, BaseViewHolder helper, View v) {
        String url = attachment.url;
        boolean isUnlock = false;
        if (attachment.isPrivate) {
            Map<String, Object> map = item.getLocalExtension();
            if (null != map && map.containsKey("privatePhotoUrl")) {
                // 已解锁，使用解锁后的图片地址
                url = (String) map.get("privatePhotoUrl");
                isUnlock = true;
            }
        }
        if (attachment.isPrivate && !isUnlock) {
            // Passes the message and its current adapter position along with otherUser.signature.
            EventBus.getDefault().post(new PrivatePictureClickEvent(otherUser.signature, item, helper.getBindingAdapterPosition()));
        } else {
            // Requires the item view's direct parent to be the RecyclerView.
            final RecyclerView recyclerView = (RecyclerView) helper.itemView.getParent();
            showPreview(recyclerView, new UrlImage(url), helper.getBindingAdapterPosition());
        }
    }

    /**
     * Opens a one-image preview through OpenImage, with the tapped list row given as startPosition
     * and iv_picture as the view id inside that row.
     */
    private void showPreview(final RecyclerView recyclerView,
                             OpenImageUrl imageData,
                             int startPosition) {
        com.flyjingfish.openimagelib.OpenImage
                .with(getContext())
                .setImageDiskMode(com.flyjingfish.openimagelib.enums.ImageDiskMode.CONTAIN_ORIGINAL)
                .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)
                .setImageUrl(imageData)
                .setItemLoadHelper((context, data, holder, imageView, width, height, callback) -> loadPreviewImage(context, data, holder, imageView, width, height, callback))
                .setClickRecyclerView(recyclerView, (imageData1, itemIndex) -> getPictureViewId(imageData1, itemIndex))
                .setClickPosition(0, startPosition)
                .show();
    }

    private void loadPreviewImage(Context context, OpenImageUrl data, String holder, ImageView imageView, int width, int height, final OnLoadCoverImageListener callback) {
        ImageLoader loader = ImageLoader.INSTANCE;
        // Loads the preview cover from holder with the same 15 radius and reports the outcome to
        // the preview's callback.
        loader.loadRoundedWithListener(context, holder, imageView, 15, R.drawable.news_item_picture_placeholder, R.drawable.news_item_picture_placeholder, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.onLoadImageFailed();
                // Returning false lets Glide go on to set the image or error drawable on the view.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.onLoadImageSuccess();
                return false;
            }
        });
    }

    /**
     * Every row uses iv_picture, whatever the image or index.
     */
    private static int getPictureViewId(OpenImageUrl imageData1, int itemIndex) {
        return R.id.iv_picture;
    }
}
