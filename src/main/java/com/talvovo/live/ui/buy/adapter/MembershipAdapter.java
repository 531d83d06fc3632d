/*
 * Binds each VipDiamondResponse to an item_membership row. It shows n as the name, e as an
 * optional label, cT followed by p as the price, and mP as an extra price line controlled by sP.
 */
package com.talvovo.live.ui.buy.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.live.R;
import com.talvovo.live.bean.VipDiamondResponse;
import com.talvovo.live.databinding.ItemMembershipBinding;

public class MembershipAdapter extends BaseQuickAdapter<VipDiamondResponse, BaseViewHolderEx> {
    public MembershipAdapter() {
        super(R.layout.item_membership);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, VipDiamondResponse item) {
        ItemMembershipBinding binding = ItemMembershipBinding.bind(holder.getItemView());
        binding.tvGoodName.setText(item.n);
        binding.tvLabel.setText(item.e);
        binding.tvLabel.setVisibility(TextUtils.isEmpty(item.e) ? View.GONE : View.VISIBLE);
        binding.tvPrice.setText(item.cT + item.p);
        // An sP of 0 hides the mP line and 1 shows it. For any other value the line keeps whatever
        // visibility the recycled view already had.
        if (item.sP == 0) {
            binding.tvGoodPriceMonth.setVisibility(View.GONE);
        } else if (item.sP == 1) {
            binding.tvGoodPriceMonth.setVisibility(View.VISIBLE);
            binding.tvGoodPriceMonth.setText(item.mP);
        }
    }
}
