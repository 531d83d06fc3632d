/*
 * Binds each OtherInfoVideo into the same item_other_info_photo layout the photo adapter uses,
 * loading its mCU value into ivPhoto with radius 15 and one placeholder drawable for both slots.
 * The lock rule matches MyPhotoAdapter, where position 0, or every item when hideFirstItem is
 * true, counts as unlocked, but here the play icon follows it too.
 */
package com.talvovo.live.ui.other_info.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.OtherInfoVideo;
import com.talvovo.live.databinding.ItemOtherInfoPhotoBinding;

import java.util.List;

public class MyVideoAdapter extends BaseQuickAdapter<OtherInfoVideo, BaseViewHolderEx> {
    private boolean hideFirstItem;
    public MyVideoAdapter(List<OtherInfoVideo> list,boolean hideFirstItem) {
        super(R.layout.item_other_info_photo, list);
        this.hideFirstItem = hideFirstItem;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, OtherInfoVideo o) {
        ItemOtherInfoPhotoBinding binding = ItemOtherInfoPhotoBinding.bind(holder.getItemView());
        // Unlocked items show ivPlayer and hide llLock, and locked items swap both, so each bind
        // sets both views explicitly and a recycled holder never keeps the previous item's state.
        if (hideFirstItem || holder.getCurrentPosition() == 0) {
            ImageLoader.INSTANCE.loadRoundedWithPlaceholders(getContext(),
                    o.mCU,binding.ivPhoto,15,
                    R.drawable.news_item_picture_placeholder,
                    R.drawable.news_item_picture_placeholder
            );
            binding.llLock.setVisibility(View.GONE);
            binding.ivPlayer.setVisibility(View.VISIBLE);
        }else {
            ImageLoader.INSTANCE.loadWithRadiusAndPlaceholders(getContext(),
                    o.mCU,binding.ivPhoto,15,
                    R.drawable.news_item_picture_placeholder,
                    R.drawable.news_item_picture_placeholder
            );
            binding.llLock.setVisibility(View.VISIBLE);
            binding.ivPlayer.setVisibility(View.GONE);
        }
    }
}
