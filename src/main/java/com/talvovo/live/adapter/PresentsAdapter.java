/*
 * Binds gift rows: the icon, loaded with default_presents as both placeholder and error image, the
 * count prefixed with "x", the name and the price. For example, buteNumber 3 shows as "x3". The
 * no-argument constructor uses presents_item. The others take a layout from the caller, which must
 * contain the views PresentsItemBinding expects, because convert always binds with that class.
 */
package com.talvovo.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.PresentsSubBean;
import com.talvovo.live.databinding.PresentsItemBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PresentsAdapter extends BaseQuickAdapter<PresentsSubBean, BaseViewHolderEx> {

    public PresentsAdapter(int layoutResId, @Nullable List<PresentsSubBean> data) {
        super(layoutResId, data);
    }

    public PresentsAdapter() {
        super(R.layout.presents_item);
    }

    public PresentsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolderEx helper, PresentsSubBean item) {
        PresentsItemBinding binding = PresentsItemBinding.bind(helper.getItemView());
        ImageLoader.INSTANCE.loadWithPlaceholders(getContext(), item.tbuteIcon, binding.presentIcon,R.drawable.default_presents, R.drawable.default_presents);
        binding.giftNumText.setText("x" + item.buteNumber);
        binding.nameText.setText(item.gtrbuteName);
        binding.diamondNumText.setText(String.valueOf(item.sdftePrice));
    }
}
