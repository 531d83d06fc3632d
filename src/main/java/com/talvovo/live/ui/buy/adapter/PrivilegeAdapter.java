/*
 * Shows a fixed list of seven privilege rows, each built from a drawable resource and a string
 * resource. The list is built in the constructor, so callers supply no data.
 */
package com.talvovo.live.ui.buy.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.live.R;
import com.talvovo.live.databinding.ItemMembershipPrivilegeBinding;

import java.util.ArrayList;
import java.util.Arrays;

public class PrivilegeAdapter extends BaseQuickAdapter<PrivilegeItem, BaseViewHolderEx> {
    public PrivilegeAdapter() {
        // The Arrays.asList result is copied into an ArrayList because that fixed-size list would
        // throw if the adapter's data were later added to or removed from.
        super(R.layout.item_membership_privilege, new ArrayList<>(Arrays.asList(
                new PrivilegeItem(R.drawable.vip_icon1, R.string.vip_text1),
                new PrivilegeItem(R.drawable.vip_icon2, R.string.vip_text2),
                new PrivilegeItem(R.drawable.vip_icon3, R.string.vip_text3),
                new PrivilegeItem(R.drawable.vip_icon4, R.string.vip_text4),
                new PrivilegeItem(R.drawable.vip_icon5, R.string.vip_text5),
                new PrivilegeItem(R.drawable.vip_icon6, R.string.vip_text6),
                new PrivilegeItem(R.drawable.vip_icon7, R.string.vip_text7)
        )));
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, PrivilegeItem item) {
        ItemMembershipPrivilegeBinding binding = ItemMembershipPrivilegeBinding.bind(holder.getItemView());
        // Both fields hold resource ids, so setText resolves a string resource here instead of
        // showing the number.
        binding.ivPrivilege.setImageResource(item.iconRes);
        binding.tvPrivilege.setText(item.textRes);
    }
}
