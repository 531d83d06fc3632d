/*
 * Supplies the call-record row for calls on the local user's side. It binds the call_my layout
 * under the CALL_MY view type. After the shared call binding, it picks the audio or video icon in
 * its "my" variants.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import message.MessageType;

import org.jetbrains.annotations.NotNull;

public class CallMyProvider extends BaseCallItemProvider {

    public CallMyProvider(UserBean otherUser) {
        super(otherUser);
    }

    @Override
    public int getItemViewType() {
        return MessageType.CALL_MY.getType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_call_my;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage itemData) {
        super.convert(helper, itemData);
        // Runs after the base binding. The base sets the status text and click handler, and this
        // line sets only the icon.
        setCallIcon(helper, itemData, R.drawable.news_item_call_a_my_icon, R.drawable.news_item_call_v_my_icon);
    }
}
