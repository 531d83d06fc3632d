/*
 * Shows a list of users as picture tiles, loading each user's mn image with rounding value 15
 * directly into the row's root view; the list is supplied at construction.
 */
package com.talvovo.live.ui.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.ItemOnceBinding;

import java.util.List;

public class OnceAdapter extends BaseQuickAdapter<UserBean, BaseViewHolderEx> {
    public OnceAdapter(List<UserBean> data) {
        super(R.layout.item_once, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, UserBean item) {
        ItemOnceBinding binding = ItemOnceBinding.bind(helper.getItemView());
        ImageLoader.INSTANCE.loadRoundedWithPlaceholders(getContext(),item.mn,binding.getRoot(),15,R.drawable.news_item_picture_placeholder,R.drawable.news_item_picture_placeholder);
    }
}
