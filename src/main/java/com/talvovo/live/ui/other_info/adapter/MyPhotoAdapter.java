/*
 * Binds each OtherInfoImage into the shared item_other_info_photo layout, loading its tU value
 * into ivPhoto with radius 15 and one placeholder drawable for both placeholder slots. Unlocked
 * and locked items use different ImageLoader calls and differ in whether the lock overlay llLock
 * is shown.
 */
package com.talvovo.live.ui.other_info.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.OtherInfoImage;
import com.talvovo.live.databinding.ItemOtherInfoPhotoBinding;

import java.util.List;

public class MyPhotoAdapter extends BaseQuickAdapter<OtherInfoImage, BaseViewHolderEx> {
    private boolean hideFirstItem;
    public MyPhotoAdapter(List<OtherInfoImage> list,boolean hideFirstItem) {
        super(R.layout.item_other_info_photo, list);
        this.hideFirstItem = hideFirstItem;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, OtherInfoImage o) {
        ItemOtherInfoPhotoBinding binding = ItemOtherInfoPhotoBinding.bind(holder.getItemView());
        // The layout is shared with the video adapter, so the play icon is hidden for every photo.
        binding.ivPlayer.setVisibility(View.GONE);
        // Example: with hideFirstItem false and three photos, only position 0 is unlocked; with it
        // true, all three are.
        if (hideFirstItem || holder.getCurrentPosition() == 0) {
            ImageLoader.INSTANCE.loadRoundedWithPlaceholders(getContext(),
                    o.tU,binding.ivPhoto,15,
                    R.drawable.news_item_picture_placeholder,
                    R.drawable.news_item_picture_placeholder
            );
            binding.llLock.setVisibility(View.GONE);
        }else {
            ImageLoader.INSTANCE.loadWithRadiusAndPlaceholders(getContext(),
                    o.tU,binding.ivPhoto,15,
                    R.drawable.news_item_picture_placeholder,
                    R.drawable.news_item_picture_placeholder
             );
            binding.llLock.setVisibility(View.VISIBLE);
        }

    }
}
