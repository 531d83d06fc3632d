/*
 * Binds the gift choices of an ask-for-gift message: each row shows a GiftItem's icon, name and
 * price.
 */
package com.talvovo.live.ui.news_detail.adapter.ask_for_gift;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.databinding.NewsItemAskForGiftItemBinding;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import gift.GiftItem;

public class NewsAskForGiftAdapter extends BaseQuickAdapter<GiftItem, BaseViewHolderEx> {

    public NewsAskForGiftAdapter(@Nullable List<GiftItem> data) {
        super(R.layout.news_item_ask_for_gift_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, GiftItem item) {
        // The binding is rebuilt from the item view on every convert; none is kept on the holder.
        NewsItemAskForGiftItemBinding binding = NewsItemAskForGiftItemBinding.bind(holder.getItemView());
        ImageLoader loader = ImageLoader.INSTANCE;
        loader.loadPlainUrl(getContext(), item.icon, binding.ivCover);
        binding.tvTitle.setText(item.name);
        // Concatenating with an empty string hands setText plain text, e.g. a price of 30 shows as
        // "30".
        binding.tvPrice.setText(item.price + "");
    }
}
