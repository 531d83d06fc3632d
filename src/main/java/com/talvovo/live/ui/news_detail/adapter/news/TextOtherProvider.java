/*
 * Binds an incoming text message row with an inline translation below the text. The shown state is
 * chosen from message extensions: a remote "transformContent" wins, then the locally stored
 * "translate_state" and "translate_content". With neither, translation starts automatically and a
 * loading indicator shows. The TranslationHelper callbacks write the outcome into the local
 * extension, save the message through MsgService and post MessageUpdateEvent to the EventBus.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.NewsItemTextOtherBinding;
import com.talvovo.live.im.TranslationHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import message.MessageType;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import event.MessageUpdateEvent;

import org.jetbrains.annotations.NotNull;

public class TextOtherProvider extends BaseTextProvider {

    public TextOtherProvider(UserBean otherUser) {
        super(otherUser);
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage itemData) {
        super.convert(helper, itemData);
        NewsItemTextOtherBinding binding = NewsItemTextOtherBinding.bind(helper.itemView);
        bindTranslation(itemData, binding);
    }

    private void bindTranslation(IMMessage item, NewsItemTextOtherBinding binding) {
        // A translation in the remote extension is shown as-is and hides both the loading
        // indicator and the translate button.
        if (item.getRemoteExtension() != null && !TextUtils.isEmpty((String) item.getRemoteExtension().get("transformContent"))) {
            binding.tvDesc.setText((String) item.getRemoteExtension().get("transformContent"));
            setTranslationVisibility(binding.tvDesc, binding.vLine, View.VISIBLE);
            setVisibilities(binding.translateLoading, View.GONE, binding.translateBtn, View.GONE);
        } else if (item.getLocalExtension() != null && item.getLocalExtension().get("translate_state") != null) {
            // A true state with stored content shows the translation. A false state, or a true
            // state with no content, hides it and offers the translate button.
            if ((Boolean) item.getLocalExtension().get("translate_state") && item.getLocalExtension().get("translate_content") != null) {
                binding.tvDesc.setText((String) item.getLocalExtension().get("translate_content"));
                setTranslationVisibility(binding.tvDesc, binding.vLine, View.VISIBLE);
                setVisibilities(binding.translateLoading, View.GONE, binding.translateBtn, View.GONE);
            } else {
                setTranslationVisibility(binding.tvDesc, binding.vLine, View.GONE);
                setVisibilities(binding.translateLoading, View.GONE, binding.translateBtn, View.VISIBLE);
            }
        } else {
            // Reached only when no translation state exists yet. Failure writes "translate_state"
            // false, so the automatic attempt runs once and later binds show the button.
            setTranslationVisibility(binding.tvDesc, binding.vLine, View.GONE);
            setVisibilities(binding.translateLoading, View.VISIBLE, binding.translateBtn, View.GONE);
            translateMessage(item);
        }
        binding.translateBtn.setOnClickListener((v) -> onTranslateClick(binding, item, v));
    }

    /**
     * A manual retry shows the loading indicator and starts translation again. The stored state is
     * not reset here, so the next bind after the callback reflects the new result.
     */
    private void onTranslateClick(NewsItemTextOtherBinding binding, IMMessage item, View view) {
        setVisibilities(binding.translateLoading, View.VISIBLE, binding.translateBtn, View.GONE);
        translateMessage(item);
    }

    /**
     * Gives the translation text and its divider line the same visibility, so they appear and
     * disappear together.
     */
    private void setTranslationVisibility(View text, View line, int text1) {
        setVisibilities(text, text1, line, text1);
    }

    /**
     * Applies separate visibilities to two views. It is used for both the text/divider pair and
     * the loading/button pair.
     */
    private void setVisibilities(View text, int text1, View line, int text2) {
        text.setVisibility(text1);
        line.setVisibility(text2);
    }

    /**
     * Each call creates a new TranslationHelper for the message. The callbacks reuse the existing
     * local extension map, or a new one, so other local keys such as "warnHintStr" are kept.
     */
    private void translateMessage(IMMessage item) {
        new TranslationHelper(item, new TranslationHelper.TranslationCallback() {
            @Override
            public void onTranslateFailed(IMMessage message, String description) {
                Map<String, Object> localExtension;
                if (message.getLocalExtension() != null) {
                    localExtension = message.getLocalExtension();
                } else {
                    localExtension = new HashMap<>();
                }
                localExtension.put("translate_state", false);
                message.setLocalExtension(localExtension);
                // The updated extension is saved with the message, so the state survives rebinding
                // and reloads. The posted event carries the same message to subscribers.
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                EventBus.getDefault().post(new MessageUpdateEvent(message));
            }

            @Override
            public void onTranslateSuccess(IMMessage message, String translatedText) {
                Map<String, Object> localExtension;
                if (message.getLocalExtension() != null) {
                    localExtension = message.getLocalExtension();
                } else {
                    localExtension = new HashMap<>();
                }
                localExtension.put("translate_state", true);
                // On success, the translated text is stored next to the true state, the pair that
                // bindTranslation checks to show it.
                localExtension.put("translate_content", translatedText);
                message.setLocalExtension(localExtension);
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                EventBus.getDefault().post(new MessageUpdateEvent(message));
            }
        });
    }


    @Override
    public int getItemViewType() {
        return MessageType.TEXT_OTHER.getType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_text_other;
    }
}
