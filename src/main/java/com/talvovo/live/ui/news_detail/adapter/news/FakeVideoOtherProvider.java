/*
 * Renders FAKE_VIDEO_OTHER rows. After BaseCallItemProvider's binding, it reads the message's
 * CallCustomAttachment and switches the title and click label between audio and video call
 * wording.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.NewsItemFakeVideoOtherBinding;
import com.talvovo.live.im.custom_attachment.CallCustomAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.MediaType2;
import message.MessageType;

public class FakeVideoOtherProvider extends BaseCallItemProvider {
    @Override
    public void convert(@NonNull BaseViewHolder helper, IMMessage data) {
        super.convert(helper, data);
        NewsItemFakeVideoOtherBinding binding = NewsItemFakeVideoOtherBinding.bind(helper.itemView);
        // The cast requires every message routed to this view type to carry a
        // CallCustomAttachment; any other attachment throws ClassCastException.
        CallCustomAttachment customAttachment = (CallCustomAttachment) data.getAttachment();
        binding.tvTitle.setText(customAttachment.callType == MediaType2.AUDIO.getType() ? R.string.news_fake_video_audio_title : R.string.news_fake_video_video_title);
        // Selected is true only when callType equals the audio type and false for any other value,
        // so the layout can style the two cases apart.
        binding.tvClick.setSelected(customAttachment.callType == MediaType2.AUDIO.getType());
    }

    public FakeVideoOtherProvider(UserBean otherUser) {
        super(otherUser);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_fake_video_other;
    }

    @Override
    public int getItemViewType() {
        return MessageType.FAKE_VIDEO_OTHER.getType();
    }
}
