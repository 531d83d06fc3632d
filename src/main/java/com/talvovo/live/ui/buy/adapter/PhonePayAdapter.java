/*
 * Lists the ResolveInfo entries given at construction and shows each resolved app's label and
 * icon, read through the PackageManager.
 */
package com.talvovo.live.ui.buy.adapter;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.live.R;
import com.talvovo.live.databinding.ItemPhonePayBinding;

import java.util.ArrayList;

import androidx.annotation.NonNull;

public class PhonePayAdapter extends BaseQuickAdapter<ResolveInfo, BaseViewHolderEx> {


    public PhonePayAdapter(ArrayList<ResolveInfo> list) {
        super(R.layout.item_phone_pay, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, ResolveInfo item) {
        ItemPhonePayBinding binding = ItemPhonePayBinding.bind(holder.getItemView());
        PackageManager pm = getContext().getPackageManager();
        // The label and icon are loaded from the PackageManager on every bind rather than stored
        // with the item.
        binding.tvName.setText(item.loadLabel(pm).toString());
        binding.ivImage.setImageDrawable(item.loadIcon(pm));
    }
}
