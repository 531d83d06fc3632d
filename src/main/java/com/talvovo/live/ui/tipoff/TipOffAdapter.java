/*
 * Grid adapter over the report reason strings that keeps one selected index and marks the cell at
 * that index as selected.
 */
package com.talvovo.live.ui.tipoff;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.live.R;
import com.talvovo.live.databinding.ItemTipOffBinding;

import java.util.Arrays;

public class TipOffAdapter extends BaseQuickAdapter<String, BaseViewHolderEx> {

    /**
     * Starts at 0, so the first reason is shown selected before any tap.
     */
    private int selectedPosition;

    public TipOffAdapter(String[] data) {
        super(R.layout.item_tip_off, Arrays.asList(data));
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, String item) {
        ItemTipOffBinding binding = ItemTipOffBinding.bind(holder.getItemView());
        binding.getRoot().setText(item);
        // Each bind recomputes the selected state from the stored index, so recycled cells never
        // keep a stale mark.
        binding.getRoot().setSelected(this.selectedPosition == holder.getCurrentPosition());
        binding.getRoot().setOnClickListener(v -> onItemClick(holder, v));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every cell so the old selection clears and the new one shows.
        notifyDataSetChanged();
    }

    private void onItemClick(BaseViewHolderEx holder, View v) {
        setSelectedPosition(holder.getCurrentPosition());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
