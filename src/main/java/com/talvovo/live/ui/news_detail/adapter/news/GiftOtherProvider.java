/*
 * Gift rows for the GIFT_OTHER view type. It supplies the news_other_give_you_params template,
 * which GiftProvider fills with the other user's ne and the gift name.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;

import message.MessageType;

public class GiftOtherProvider extends GiftProvider {
    public GiftOtherProvider(UserBean otherUser) {
        super(otherUser);
    }

    @Override
    protected int getTitleRes() {
        return R.string.news_other_give_you_params;
    }

    @Override
    public int getItemViewType() {
        return MessageType.GIFT_OTHER.getType();
    }
}
