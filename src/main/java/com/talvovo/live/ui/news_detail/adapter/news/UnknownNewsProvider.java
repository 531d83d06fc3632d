/*
 * Fallback row for the UNKNOWN view type. Only the shared NewsMessageProvider binding runs, on the
 * news_item_unkown layout, with no content specific to the type.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;

import message.MessageType;

public class UnknownNewsProvider extends NewsMessageProvider {
    public UnknownNewsProvider(UserBean otherUser) {
        super(otherUser);
    }

    @Override
    public int getItemViewType() {
        return MessageType.UNKNOWN.getType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_unkown;
    }

}
