/*
 * Renders one page of gifts in a grid, drawing the highlight background only on the cell at
 * selectedPosition and hiding placeholder cells entirely.
 */
package com.talvovo.live.ui.gift_dialog.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.GiftBean;
import com.talvovo.live.databinding.GiftDialogItemBinding;

import org.jetbrains.annotations.NotNull;

public class GiftDialogItemAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolderEx> {
    /**
     * -1 means no cell is highlighted; GiftDialogAdapter sets this on every page after each click.
     */
    private int selectedPosition=-1;
    public GiftDialogItemAdapter() {
        super(R.layout.gift_dialog_item);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds all cells so both the old and the new selection redraw.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolderEx holder, GiftBean gift) {
        GiftDialogItemBinding binding= GiftDialogItemBinding.bind(holder.getItemView());
        if (!gift.isPlaceHolder){
            binding.getRoot().setVisibility(View.VISIBLE);
            // Resource 0 clears the background, so a cell that loses selection also loses the
            // highlight.
            binding.getRoot().setBackgroundResource(selectedPosition==holder.getCurrentPosition()
                    ?R.drawable.gift_shape_item_bg:0);
            binding.tvDiamond.setText(""+gift.priceWY9j9jf);
            binding.tvTitle.setText(gift.nameWY9jfsd);
            ImageLoader.INSTANCE.loadPlainUrl(getContext(),gift.imageWY9u239jf,binding.ivImg);
        }else {
            // Placeholders bind nothing and stay GONE, leaving their grid slot empty.
            binding.getRoot().setVisibility(View.GONE);
        }
    }
}
