/*
 * Shows gifts as pages, each page a list of GiftBean drawn by its own four-column
 * GiftDialogItemAdapter inside a nested RecyclerView. One item adapter is kept per page position
 * in a map, so a click on any page can clear the selection on every other page and leave one gift
 * highlighted across all pages. Pages with fewer than five gifts are padded with placeholder
 * beans, which the item adapter hides and the click handler ignores.
 */
package com.talvovo.live.ui.gift_dialog.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.live.R;
import com.talvovo.live.bean.GiftBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class GiftDialogAdapter extends BaseQuickAdapter<List<GiftBean>,BaseViewHolderEx> {
    /**
     * Keyed by the holder's position at bind time, so the same adapter is reused when that page is
     * bound again.
     */
    private final Map<Integer,GiftDialogItemAdapter> itemAdapters=new HashMap<>();
    private final OnGiftClickListener listener;
    public GiftDialogAdapter(OnGiftClickListener listener) {
        super(R.layout.item_rv);
        this.listener=listener;
    }
    private void onItemClick(BaseQuickAdapter adapter,View view,int pos){
        // Placeholder cells take no click, so the listener never receives a padding bean.
        if (((GiftDialogItemAdapter) adapter).getData().get(pos).isPlaceHolder) return;
        if (listener!=null){
            listener.onGiftClick((GiftBean) adapter.getItem(pos));
        }
        // The clicked page gets the position and every other page gets -1, so only one gift stays
        // selected across pages.
        for (GiftDialogItemAdapter itemAdapter : itemAdapters.values()) {
            itemAdapter.setSelectedPosition(itemAdapter==adapter?pos:(-1));
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolderEx holder, List<GiftBean> gifts) {
        RecyclerView recyclerView= (RecyclerView) holder.getItemView();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        GiftDialogItemAdapter itemAdapter= itemAdapters.get(holder.getCurrentPosition());
        if (itemAdapter==null){
            itemAdapter=new GiftDialogItemAdapter();
            itemAdapters.put(holder.getCurrentPosition(),itemAdapter);
        }
        recyclerView.setAdapter(itemAdapter);
        // Pads the page's own list in place up to five items; for example, 3 gifts gain 2
        // placeholder beans.
        if (gifts.size()<5){
            int count=5-gifts.size();
            for (int i=0;i<count;i++){
                gifts.add(new GiftBean(true));
            }
        }
        itemAdapter.setList(gifts);
        GiftDialogAdapter self=this;
        itemAdapter.setOnItemClickListener((adapter, view, position) ->
                self.onItemClick(adapter,view,position));
    }
    public interface OnGiftClickListener{
        void onGiftClick(GiftBean gift);
    }
}
