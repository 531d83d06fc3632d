/*
 * Binds visitor rows in one of two modes chosen once in the constructor. isMember picks both the
 * row layout and the binding used in convert, and it is final, so switching modes takes a new
 * adapter. Member rows show the full profile. Normal rows show only the avatar, and from the
 * fourth row on they also show an unlock overlay.
 */
package com.talvovo.live.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.PeopleVisitorItemForMemberBinding;
import com.talvovo.live.databinding.PeopleVisitorItemForNormalBinding;

import java.util.List;

public class PeopleVisitorsAdapter extends BaseQuickAdapter<UserBean, BaseViewHolderEx> {
    private final boolean isMember;

    public PeopleVisitorsAdapter(boolean isMember, List<UserBean> data) {
        super(isMember ? R.layout.people_visitor_item_for_member : R.layout.people_visitor_item_for_normal, data);
        this.isMember = isMember;
    }

    @Override
    public void convert(@NonNull BaseViewHolderEx helper, UserBean item) {
        if (isMember) {
            PeopleVisitorItemForMemberBinding binding = PeopleVisitorItemForMemberBinding.bind(helper.getItemView());
            ImageLoader.INSTANCE.loadUrlWithPlaceholders(getContext(), item.getIn(), binding.headImage, R.drawable.default_avatar, R.drawable.default_avatar);
            binding.nicknameText.setText(item.getNe());
            // The online icon shows if either oe or by is true.
            binding.onlineIcon.setVisibility(item.oe || item.by ? View.VISIBLE : View.GONE);
            // TextUtils.equals accepts null, so a missing getR() value falls through to the male
            // icon. Only the exact string "2" picks the female one.
            binding.genderText.setCompoundDrawablesRelativeWithIntrinsicBounds(TextUtils.equals("2", item.getR()) ? R.drawable.label_female_white : R.drawable.label_man_white, 0, 0, 0);
            binding.genderText.setText(String.valueOf(item.getE()));
            // Uses getTy() first and falls back to getCy(). When both are empty the view is
            // hidden, so a recycled row never keeps an earlier location.
            if (!TextUtils.isEmpty(item.getTy())) {
                binding.locationText.setVisibility(View.VISIBLE);
                binding.locationText.setText(item.getTy());
            } else if (!TextUtils.isEmpty(item.getCy())) {
                binding.locationText.setVisibility(View.VISIBLE);
                binding.locationText.setText(item.getCy());
            } else {
                binding.locationText.setVisibility(View.GONE);
            }
            // The distance is shown through the value_km string only when getDe() is non-empty;
            // otherwise the view is hidden.
            if (!TextUtils.isEmpty(item.getDe())) {
                binding.distanceText.setVisibility(View.VISIBLE);
                binding.distanceText.setText(R.string.value_km, new String[]{item.getDe()});
            } else {
                binding.distanceText.setVisibility(View.GONE);
            }
        } else {
            PeopleVisitorItemForNormalBinding binding = PeopleVisitorItemForNormalBinding.bind(helper.getItemView());
            // Positions 0, 1 and 2 get a plain avatar with the overlay hidden. Position 3 and
            // later show unlockLayout and load the avatar through loadWithPlaceholders instead.
            // For example, position 2 shows the avatar and position 3 gets the overlay.
            if (helper.getCurrentPosition() < 3) {
                binding.unlockLayout.setVisibility(View.GONE);
                ImageLoader.INSTANCE.loadUrlWithPlaceholders(getContext(), item.getIn(), binding.headImage, R.drawable.default_avatar, R.drawable.default_avatar);
            } else {
                binding.unlockLayout.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.loadWithPlaceholders(getContext(), item.getIn(), binding.headImage, R.drawable.default_avatar, R.drawable.default_avatar);
            }
        }
    }
}
