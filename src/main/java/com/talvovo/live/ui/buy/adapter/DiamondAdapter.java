/*
 * Binds each VipDiamondResponse to an item_my_diamond row: m becomes the name, cT followed by p
 * becomes the price text, and e becomes an optional label.
 */
package com.talvovo.live.ui.buy.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.live.R;
import com.talvovo.live.bean.VipDiamondResponse;
import com.talvovo.live.databinding.ItemMyDiamondBinding;

public class DiamondAdapter extends BaseQuickAdapter<VipDiamondResponse, BaseViewHolderEx> {
    public DiamondAdapter() {
        super(R.layout.item_my_diamond);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, VipDiamondResponse item) {
        ItemMyDiamondBinding binding = ItemMyDiamondBinding.bind(holder.getItemView());

        // An sP of 0 hides the price; any other value shows it.
        binding.tvPrice.setVisibility(item.sP == 0 ? View.GONE : View.VISIBLE);

        // Concatenating with an empty string turns m into text whatever its type, so setText never
        // receives an int that it would read as a resource id.
        binding.tvGoodName.setText(item.m + "");
        binding.tvPrice.setText(item.cT + item.p);
        binding.tvLabel.setText(item.cT + item.p);

        binding.tvLabel.setText(item.e);
        binding.tvLabel.setVisibility(TextUtils.isEmpty(item.e) ? View.GONE : View.VISIBLE);
    }
}
