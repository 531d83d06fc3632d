/*
 * Shared rendering for gift message rows. The common NewsMessageProvider binding runs first, then
 * the GiftAttachment supplies the icon, an optional description and the gift name. Subclasses
 * choose the view type and the title template through getTitleRes, and the title is built by
 * inserting two colored spans into that template.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.baselib.weight.SuperTextView;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.NewsItemGiftBinding;
import com.talvovo.live.im.custom_attachment.GiftAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class GiftProvider extends NewsMessageProvider {
    public GiftProvider(UserBean otherUser) {
        super(otherUser);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_gift;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IMMessage data) {
        super.convert(helper, data);
        NewsItemGiftBinding binding = NewsItemGiftBinding.bind(helper.itemView);
        GiftAttachment attachment = (GiftAttachment) data.getAttachment();
        ImageLoader.INSTANCE.loadUrl(getContext(), attachment.giftIcon, binding.ivCover);
        // An empty or null description both clears the text and hides the view, so a recycled row
        // never shows the previous gift's description.
        binding.tvDesc.setText(TextUtils.isEmpty(attachment.giftDesc) ? null : attachment.giftDesc);
        binding.tvDesc.setVisibility(TextUtils.isEmpty(attachment.giftDesc) ? View.GONE : View.VISIBLE);
        // Spans fill the template in array order: first otherUser.ne in black, then the gift name
        // in the theme color.
        binding.tvTitle.setText(
                getTitleRes(),
                new SuperTextView.TextSpanConfig[]{
                        SuperTextView.TextSpanConfig.obtain().setText2(otherUser.ne).setColorRes(R.color.color_000000),
                        SuperTextView.TextSpanConfig.obtain().setText2(attachment.giftName).setColorRes(R.color.colorTheme)
                }
        );
    }

    /**
     * The returned string must have placeholders that line up with the two spans, in that order.
     */
    @StringRes
    protected abstract int getTitleRes();
}
