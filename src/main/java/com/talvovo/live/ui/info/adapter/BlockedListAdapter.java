/*
 * Renders each row of the blocked-users list. Every BlockedListResponse item is bound to the
 * item_blocked_list layout, its avatar URL is loaded into the round avatar view and its nickname
 * is shown as text.
 */
package com.talvovo.live.ui.info.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.BlockedListResponse;
import com.talvovo.live.databinding.ItemBlockedListBinding;

import androidx.annotation.NonNull;

public class BlockedListAdapter extends BaseQuickAdapter<BlockedListResponse, BaseViewHolderEx> {
    public BlockedListAdapter() {
        super(R.layout.item_blocked_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, BlockedListResponse blockedListResponse) {
        // Binds the row view the holder already has instead of inflating one, so recycled rows
        // reuse their views.
        ItemBlockedListBinding inflate = ItemBlockedListBinding.bind(baseViewHolderEx.getItemView());

        // Both placeholder arguments use the same drawable, so the default avatar shows whichever
        // placeholder the loader applies.
        ImageLoader.INSTANCE.loadUrlWithPlaceholders(inflate.ivAvatar.getContext(),
                blockedListResponse.smallIconWYasda,
                inflate.ivAvatar,
                R.drawable.img_avatar_placeholder, R.drawable.img_avatar_placeholder);

        inflate.tvNickname.setText(blockedListResponse.nicknameWY832);
    }
}
