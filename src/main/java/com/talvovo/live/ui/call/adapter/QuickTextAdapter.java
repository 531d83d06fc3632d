/*
 * Shows each quick-reply string as one row of the item_quick_text layout, writing it into tv_text;
 * the adapter itself sets no click handling.
 */
package com.talvovo.live.ui.call.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.live.R;

import androidx.annotation.NonNull;

public class QuickTextAdapter extends BaseQuickAdapter<String, BaseViewHolderEx> {

    public QuickTextAdapter() {
        super(R.layout.item_quick_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, String item) {
        holder.setText(R.id.tv_text, item);
    }
}
