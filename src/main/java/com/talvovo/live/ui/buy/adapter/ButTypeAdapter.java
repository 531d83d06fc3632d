/*
 * Binds each payment-type entry to an item_buy_type row that shows only one image. BuyTypeActivity
 * fills the list with setNewInstance and reads the tapped entry back with getItem.
 */
package com.talvovo.live.ui.buy.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.BuyTypeResponse;
import com.talvovo.live.databinding.ItemBuyTypeBinding;

public class ButTypeAdapter extends BaseQuickAdapter<BuyTypeResponse, BaseViewHolderEx> {
    public ButTypeAdapter() {
        super(R.layout.item_buy_type);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, BuyTypeResponse item) {
        ItemBuyTypeBinding binding = ItemBuyTypeBinding.bind(holder.getItemView());

        // The row has no text, so the image loaded from n is the only thing that identifies the
        // option.
        ImageLoader.INSTANCE.loadPlainUrl(getContext(), item.n, binding.ivPayType);
    }
}
