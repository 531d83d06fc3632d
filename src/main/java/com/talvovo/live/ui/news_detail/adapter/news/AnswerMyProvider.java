/*
 * Renders an answer message in the current user's own text layout, showing the attachment's
 * answerText after the shared NewsMessageProvider binding.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.NewsItemTextMyBinding;
import com.talvovo.live.im.custom_attachment.QaAnswerAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import message.MessageType;

import androidx.annotation.NonNull;

/**
 * 我发送的回答消息
 */
public class AnswerMyProvider extends NewsMessageProvider {
    public AnswerMyProvider(UserBean userBean) {
        super(userBean);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IMMessage item) {
        super.convert(helper, item);
        NewsItemTextMyBinding binding = NewsItemTextMyBinding.bind(helper.itemView);
        // The cast holds because NewsDetailAdapter assigns ANSWER_MY only to messages whose
        // attachment is a QaAnswerAttachment, whatever their direction.
        QaAnswerAttachment attachment = (QaAnswerAttachment) item.getAttachment();
        binding.tvContent.setText(attachment.answerText);
    }

    @Override
    public int getItemViewType() {
        // Must equal the value getItemType returns for answers, or these rows reach no provider.
        return MessageType.ANSWER_MY.getType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_text_my;
    }
}
