/*
 * Binds each user in the deduplicating home list to a header row that shows the user's name and an
 * avatar loaded from the sn URL, with the avatar placeholder drawable passed for both placeholder
 * arguments.
 */
package com.talvovo.live.ui.home.adapter;

import androidx.annotation.NonNull;

import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.ItemPopularHeadBinding;

public class HomeBannerDataAdapter extends BaseHomeDataAdapter {
    public HomeBannerDataAdapter() {
        super(R.layout.item_popular_head);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, UserBean item) {
        ItemPopularHeadBinding binding = ItemPopularHeadBinding.bind(helper.getItemView());
        binding.tvName.setText(item.ne);;

        ImageLoader.INSTANCE.loadUrlWithPlaceholders(getContext(), item.sn,binding.ivPersonIcon,R.drawable.img_avatar_placeholder,R.drawable.img_avatar_placeholder);
    }
}
