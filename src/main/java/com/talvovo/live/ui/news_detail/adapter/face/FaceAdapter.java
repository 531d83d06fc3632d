/*
 * Pages of an emoji picker. Each page item is a list of code points, laid out in a 7-column grid
 * by its own FaceRVAdapter. Taps on a cell are turned into strings for OnFaceClickListener.
 */
package com.talvovo.live.ui.news_detail.adapter.face;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.live.R;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FaceAdapter extends BaseQuickAdapter<List<Integer>, BaseViewHolderEx> {
    /**
     * May be null; taps are then ignored.
     */
    private final OnFaceClickListener listener;

    public interface OnFaceClickListener {
        void onFaceClick(View view, String face);
    }
    public FaceAdapter(@Nullable List<List<Integer>> data, OnFaceClickListener listener) {
        super(R.layout.item_rv, data);
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, List<Integer> item) {
        // The row layout's root must be a RecyclerView, or this cast fails.
        RecyclerView rv = (RecyclerView) holder.getItemView();
        // Seven per row, so a page of 21 codes fills 3 rows.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 7));
        FaceRVAdapter adapter = new FaceRVAdapter(item);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onFaceItemClick(adapter, adapter1, view, position));
    }

    private void onFaceItemClick(FaceRVAdapter adapter, BaseQuickAdapter<?, ?> adapter1, View view, int position) {
        // 点击表情
        if (listener != null) {
            int code = adapter.getItem(position);
            // Positive codes become the face text and -1 is the delete key; 0 and other values
            // send nothing.
            if (code > 0) {
                // toChars yields a surrogate pair above 0xFFFF, so 0x1F600 gives a two-char
                // string.
                listener.onFaceClick(view, new String(Character.toChars(code)));
            } else if (code == -1) {
                // 删除表情
                listener.onFaceClick(view, "/remove_face");
            }
        }
    }
}
