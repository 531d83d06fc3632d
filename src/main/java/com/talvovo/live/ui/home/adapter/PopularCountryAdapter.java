/*
 * Lists countries, each with a name and an icon, and marks one row as selected by comparing each
 * holder's current position with a stored index.
 */
package com.talvovo.live.ui.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.CountriesResponse;
import com.talvovo.live.databinding.ItemPopularCountryBinding;

public class PopularCountryAdapter extends BaseQuickAdapter<CountriesResponse, BaseViewHolderEx> {

    /**
     * Starts at 0, so the first row appears selected until setSelectedPosition is called.
     */
    private int selectedPosition;
    public PopularCountryAdapter() {
        super(R.layout.item_popular_country);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh rebinds every row, so the previously selected row loses its selected
        // state as the new one gains it.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, CountriesResponse item) {
        ItemPopularCountryBinding binding = ItemPopularCountryBinding.bind(helper.getItemView());
        binding.tvCountryText.setText(item.l);

        ImageLoader.INSTANCE.loadPlainUrl(getContext(), item.n,binding.ivCountryIcon);
        // Only the root view's selected flag reflects the choice; the text and icon are bound the
        // same way for every row.
        binding.getRoot().setSelected(selectedPosition == helper.getCurrentPosition());

    }
}
