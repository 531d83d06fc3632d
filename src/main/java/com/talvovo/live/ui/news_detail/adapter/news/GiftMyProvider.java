/*
 * Gift rows for the GIFT_MY view type. Only the title template differs from GiftOtherProvider;
 * GiftProvider fills it with the other user's ne and the gift name.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;

import message.MessageType;

public class GiftMyProvider extends GiftProvider {
    public GiftMyProvider(UserBean otherUser) {
        super(otherUser);
    }

    @Override
    protected int getTitleRes() {
        return R.string.news_you_give_other_params;
    }

    @Override
    public int getItemViewType() {
        return MessageType.GIFT_MY.getType();
    }
}
