/*
 * Voice rows for the VOICE_MY view type, on news_item_voice_my. isAutoMarkRead returns false, so
 * playback neither hides the unread dot nor sets the message status to read.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;

import message.MessageType;

public class VoiceMyProvider extends VoiceProvider {
    public VoiceMyProvider(UserBean otherUser) {
        super(otherUser);
    }

    @Override
    protected boolean isAutoMarkRead() {
        return false;
    }

    @Override
    public int getItemViewType() {
        return MessageType.VOICE_MY.getType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_voice_my;
    }
}
