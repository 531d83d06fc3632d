/*
 * Maps UNLOCK_PRIVATE_PICTURE messages onto the news_item_empty layout. The shared
 * NewsMessageProvider binding still runs, but the row adds no content of its own.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;

import message.MessageType;

public class UnlockPrivatePictureProvider extends NewsMessageProvider {

    public UnlockPrivatePictureProvider(UserBean otherUser) {
        super(otherUser);
    }

    @Override
    public int getItemViewType() {
        return MessageType.UNLOCK_PRIVATE_PICTURE.getType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_empty;
    }
}
