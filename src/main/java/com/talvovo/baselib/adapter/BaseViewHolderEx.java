package com.talvovo.baselib.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The adapters' view holder: exposes the item view and the position it is bound at.
 */
public class BaseViewHolderEx extends BaseViewHolder {
    public BaseViewHolderEx(@NonNull View view) {
        super(view);
    }

    public View getItemView() {
        return itemView;
    }

    public int getCurrentPosition() {
        return getBindingAdapterPosition();
    }
}
