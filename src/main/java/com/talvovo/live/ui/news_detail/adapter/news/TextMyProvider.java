/*
 * Binds an outgoing text message row. After the shared text binding, it shows a warning prompt
 * under the bubble when the message's local extension holds a non-empty "warnHintStr". In every
 * other case, including a missing local extension, it hides the prompt container.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import message.MessageType;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class TextMyProvider extends BaseTextProvider {

    public TextMyProvider(UserBean otherUser) {
        super(otherUser);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage itemData) {
        super.convert(helper, itemData);
        Map<String, Object> localExtension = itemData.getLocalExtension();
        if (localExtension != null) {
            // The value is cast to String, so the code expects the extension entry to be stored as
            // a String.
            String warnHintStr = (String) localExtension.get("warnHintStr");
            if (!TextUtils.isEmpty(warnHintStr)) {
                helper.setText(R.id.tv_content_prompt, warnHintStr);
                helper.setVisible(R.id.ll_prompt, true);
            } else {
                // Hidden again explicitly because a recycled holder may still show the prompt from
                // an earlier message.
                helper.setGone(R.id.ll_prompt, true);
            }
        } else {
            helper.setGone(R.id.ll_prompt, true);
        }
    }

    @Override
    public int getItemViewType() {
        return MessageType.TEXT_MY.getType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_text_my;
    }
}
