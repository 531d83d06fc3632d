/*
 * Binds a plain text message row: after the shared message binding, it writes the message content
 * into tv_content, and subclasses add the layout and view type.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.jetbrains.annotations.NotNull;

public abstract class BaseTextProvider extends NewsMessageProvider {

    public BaseTextProvider(UserBean otherUser) {
        super(otherUser);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage itemData) {
        super.convert(helper, itemData);
        helper.setText(R.id.tv_content, itemData.getContent());
    }
}
