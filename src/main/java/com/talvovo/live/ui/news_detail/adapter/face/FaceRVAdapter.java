/*
 * Draws one page of the face grid, one code point per cell.
 */
package com.talvovo.live.ui.news_detail.adapter.face;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.live.R;
import com.talvovo.live.databinding.NewsDetailItemFaceBinding;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FaceRVAdapter extends BaseQuickAdapter<Integer, BaseViewHolderEx> {
    public FaceRVAdapter(@Nullable List<Integer> data) {
        super(R.layout.news_detail_item_face, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, Integer item) {
        NewsDetailItemFaceBinding binding = NewsDetailItemFaceBinding.bind(holder.getItemView());
        // -1 and 0 carry no character, so their text is cleared; other codes go through
        // Character.toChars.
        if (item == -1 || item == 0) {
            binding.tvItem.setText("");
        } else {
            binding.tvItem.setText(new String(Character.toChars(item)));
        }
        // Resource 0 removes the background, so a recycled cell that showed the delete icon loses
        // it.
        binding.tvItem.setBackgroundResource(item == -1 ? R.drawable.news_detail_face_icon_del : 0);
    }
}
