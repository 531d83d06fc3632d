/*
 * Binds a list of Boolean flags to indicator views: true shows the view, and false hides it with
 * GONE so it takes no room in the row.
 */
package com.talvovo.live.ui.gift_dialog.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.live.R;

import org.jetbrains.annotations.NotNull;

public class GiftDialogIndicatorAdapter extends BaseQuickAdapter<Boolean,BaseViewHolderEx> {
    public GiftDialogIndicatorAdapter() {
        super(R.layout.gift_item_gift_indicator);
    }

    @Override
    protected void convert(@NotNull BaseViewHolderEx holder, Boolean item) {
        holder.getItemView().setVisibility(item?View.VISIBLE:View.GONE);
    }
}
