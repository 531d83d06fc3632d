/*
 * Binds each notification into an `item_my_notify` row. It formats the `cT` value as month, day
 * and minute and renders `content` as web content. Link clicks inside that content go to
 * `handleUrl`.
 */
package com.talvovo.live.ui.my_notify;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.baselib.utils.CommonUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.MyNotifyBean;
import com.talvovo.live.databinding.ItemMyNotifyBinding;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;

public class MyNotifyAdapter extends BaseQuickAdapter<MyNotifyBean, BaseViewHolderEx> {

    public MyNotifyAdapter() {
        super(R.layout.item_my_notify);
    }

    @Override
    protected void convert(@androidx.annotation.NonNull BaseViewHolderEx helper, MyNotifyBean bean) {
        // The row binding is rebuilt from the holder's item view on each bind, not cached.
        ItemMyNotifyBinding binding = ItemMyNotifyBinding.bind(helper.getItemView());
        binding.tvDate.setText(CommonUtils.AppUtils.DateUtils.formatMonthDayMinute(bean.cT));
        binding.tvContent.setWebContent(bean.content, true);
        // The listener is set again on every bind because recycled rows are reused for other
        // items.
        binding.tvContent.setOnUrlClickListener(this::handleUrl);
    }

    // A "vip" link opens the membership purchase screen
    private void handleUrl(String url) {
        // The match ignores case, so "VIP" works too, and every other URL is ignored.
        if ("vip".equalsIgnoreCase(url)) {
            BuyMemberShipActivity.start(getContext());
        }
    }
}
