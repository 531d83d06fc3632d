/*
 * Renders rows of the FAKE_COVER_VIDEO_OTHER view type on the news_item_fake_video_other layout.
 * All binding is left to BaseCallItemProvider, so, unlike FakeVideoOtherProvider on the same
 * layout, it sets no call-type title or selection.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import message.MessageType;

public class FakeCoverVideoOtherProvider extends BaseCallItemProvider {
    public FakeCoverVideoOtherProvider(UserBean otherUser) {
        super(otherUser);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IMMessage data) {
        super.convert(helper, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_fake_video_other;
    }

    @Override
    public int getItemViewType() {
        return MessageType.FAKE_COVER_VIDEO_OTHER.getType();
    }
}
