/*
 * Handles an incoming question message without drawing it, since it uses an empty layout. Its only
 * job is to post a QaMessageEvent with otherUser.signature until the message is marked answered.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import message.MessageType;

import event.QaMessageEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.NonNull;

/**
 * 问答消息
 */
public class QaOtherProvider extends NewsMessageProvider {
    public QaOtherProvider(UserBean userBean) {
        super(userBean);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IMMessage item) {
        // 判断是否已经回复，未回复则发送事件
        boolean needFetchData = false;
        // A missing map, a missing answered key or answered false all count as unanswered.
        Map<String, Object> map = item.getLocalExtension();
        if (null == map || !map.containsKey("answered")) {
            needFetchData = true;
        }

        if (null != map && map.containsKey("answered") && !(Boolean) map.get("answered")) {
            needFetchData = true;
        }

        if (needFetchData) {
            // Posts on every bind, so a row scrolled back into view posts again until answered
            // becomes true.
            EventBus.getDefault().post(new QaMessageEvent(otherUser.signature, item));
        }
    }

    @Override
    public int getItemViewType() {
        return MessageType.QA_OTHER.getType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_empty;
    }
}
