/*
 * List adapter that inflates news_item_qa_item for each QaItem in the list and writes that item's
 * text into it.
 */
package com.talvovo.live.ui.news_detail.adapter.qa;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.live.R;

import java.util.List;

import questions.QaItem;

public class NewsQAItemAdapter extends BaseQuickAdapter<QaItem, BaseViewHolderEx> {

    public NewsQAItemAdapter(@Nullable List<QaItem> data) {
        super(R.layout.news_item_qa_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, QaItem item) {
        // The cast requires the layout's root view to be a TextView; there is no child lookup.
        TextView textView = (TextView) helper.getItemView();
        textView.setText(item.text);
    }
}
