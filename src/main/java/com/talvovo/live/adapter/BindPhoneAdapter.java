/*
 * Binds the country calling-code list shown in the phone-binding spinner. Each row loads the flag
 * URL and shows the calling code. The row at selectedPosition2 gets the highlight background, and
 * every other row has its background cleared with 0, which matters because recycled rows would
 * otherwise keep the highlight. The field starts at 0, so the first row is highlighted until it is
 * set. The setter only stores the value, so rows already on screen change only when they are bound
 * again.
 */
package com.talvovo.live.adapter;

import androidx.annotation.NonNull;

import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.CountryCallingCodeListBean;
import com.talvovo.live.databinding.MyBindPhoneAdapterBinding;
import com.talvovo.live.dialog.BindPhoneSpinner;

public class BindPhoneAdapter extends BindPhoneSpinner.SpinnerAdapter<CountryCallingCodeListBean> {
    int selectedPosition2;

    public BindPhoneAdapter() {
        super(R.layout.my_bind_phone_adapter);
    }

    @Override
    public void onBindViewHolder(@NonNull BindPhoneSpinner.SpinnerAdapter.MyHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyBindPhoneAdapterBinding binding = MyBindPhoneAdapterBinding.bind(holder.itemView);

        ImageLoader.INSTANCE.loadPlainUrl(holder.itemView.getContext(), items.get(position).nationalFlagUrl, binding.imageView);
        binding.textView.setText(items.get(position).callingCode);
        binding.getRoot().setBackgroundResource(selectedPosition2 == position ? R.drawable.shape_bindiing_country_bg : 0);
    }

    public int getSelectedPosition() {
        return selectedPosition2;
    }

    public void setSelectedPosition2(int selectedPosition2) {
        this.selectedPosition2 = selectedPosition2;
    }
}
