/*
 * Indicator row for the face picker: each Boolean item sets its view's selected state, true for
 * the entry to highlight, leaving the look to the layout.
 */
package com.talvovo.live.ui.news_detail.adapter.face;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.live.R;

import androidx.annotation.NonNull;

/**
 * 表情指示器
 */
public class FaceIndicatorAdapter extends BaseQuickAdapter<Boolean, BaseViewHolderEx> {
    public FaceIndicatorAdapter() {
        super(R.layout.news_detail_face_item_face_indicator);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, Boolean item) {
        View itemView = holder.getItemView();
        itemView.setSelected(item);

    }
}
