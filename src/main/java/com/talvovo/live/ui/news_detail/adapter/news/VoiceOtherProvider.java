/*
 * Voice rows for VOICE_OTHER, on news_item_voice_other. isAutoMarkRead returns true, so a tap can
 * hide the unread dot, and finished playback marks the message read and clears the player's
 * current URL.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;

import message.MessageType;

public class VoiceOtherProvider extends VoiceProvider {
    public VoiceOtherProvider(UserBean otherUser) {
        super(otherUser);
    }

    @Override
    protected boolean isAutoMarkRead() {
        return true;
    }

    @Override
    public int getItemViewType() {
        return MessageType.VOICE_OTHER.getType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_voice_other;
    }
}
