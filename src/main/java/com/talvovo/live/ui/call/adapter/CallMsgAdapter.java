/*
 * Renders the chat messages of a call as rows, colouring and naming each row by direction and
 * handling translation for incoming messages. Translation state lives in each message's
 * extensions. A server-supplied translation in the remote extension wins; otherwise a local flag
 * decides between showing the stored result, offering a retry button, or starting a translation.
 * The translation callbacks write the outcome into the local extension, persist it through the NIM
 * message service and post a MessageUpdateEvent so listeners can refresh the row. setPeerUser
 * supplies the nickname for incoming rows.
 */
package com.talvovo.live.ui.call.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.ItemCallMsgBinding;
import com.talvovo.live.im.TranslationHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.session.UserSession;

import event.MessageUpdateEvent;

import androidx.annotation.NonNull;

public class CallMsgAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolderEx> {
    /**
     * Nickname source for incoming rows; while it is null, incoming rows keep whatever nickname
     * text the view already holds.
     */
    private UserBean peerUser;

    public CallMsgAdapter() {
        super(R.layout.item_call_msg);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx holder, IMMessage message) {
        ItemCallMsgBinding binding = ItemCallMsgBinding.bind(holder.getItemView());
        binding.tvMsgContent.setText(message.getContent());
        // Starts false so that every bind explicitly hides the warning row unless an outgoing
        // message carries a hint. Rows are recycled, so skipping this would leave a previous
        // message's hint visible.
        boolean hasHint = false;
        if (message.getDirect() == MsgDirectionEnum.In) {
            binding.tvNickname.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f24b8a));
            binding.tvNicknameDot.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f24b8a));
            if (peerUser != null) {
                binding.tvNickname.setText(peerUser.ne);
            }
            bindTranslation(message, binding);
        } else {
            binding.tvNickname.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4b8ef2));
            binding.tvNicknameDot.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4b8ef2));
            binding.tvNickname.setText(UserSession.getInstance().getUser().ne);
            String warnHintStr;
            // The warning text is read from the local extension under warnHintStr; an absent map
            // or an empty string leaves hasHint false.
            Map<String,Object> extension = message.getLocalExtension();
            if (extension != null) {
                warnHintStr = ((String) extension.get("warnHintStr"));
                if (!TextUtils.isEmpty(warnHintStr)) {
                    hasHint = true;
                    binding.tvPrompt.setText(warnHintStr);
                }
            }

            // Outgoing messages are not translated, so the translated text, divider, loading
            // indicator and button are all hidden. This also clears state left by a recycled
            // incoming row.
            setPairVisibility(binding.tvMsgTranslateContent, binding.tvLine, View.GONE);
            setPairVisibility(binding.translateLoading, binding.translateBtn, View.GONE);

        }
        setWarningVisible(binding, hasHint);

    }

    private void setWarningVisible(ItemCallMsgBinding binding, boolean visible) {
        binding.llContentPrompt.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setPairVisibility(View view1, View view2, int visibility) {
        setVisibilities(view1, visibility, view2, visibility);
    }

    private void bindTranslation(IMMessage message, ItemCallMsgBinding binding) {
        // First case: a non-empty transformContent in the remote extension is shown directly, and
        // no local translation is attempted.
        if (message.getRemoteExtension() != null && !TextUtils.isEmpty((String) message.getRemoteExtension().get("transformContent"))) {
            binding.tvMsgTranslateContent.setText((String) message.getRemoteExtension().get("transformContent"));
            setPairVisibility(binding.tvMsgTranslateContent, binding.tvLine, View.VISIBLE);
            setVisibilities(binding.translateLoading, View.GONE, binding.translateBtn, View.GONE);
        } else if (message.getLocalExtension() != null && message.getLocalExtension().get("translate_state") != null) {
            if ((boolean) message.getLocalExtension().get("translate_state") && message.getLocalExtension().get("translate_content") != null) {
                binding.tvMsgTranslateContent.setText((String) message.getLocalExtension().get("translate_content"));
                setPairVisibility(binding.tvMsgTranslateContent, binding.tvLine, View.VISIBLE);
                setVisibilities(binding.translateLoading, View.GONE, binding.translateBtn, View.GONE);
            } else {
                setPairVisibility(binding.tvMsgTranslateContent, binding.tvLine, View.GONE);
                setVisibilities(binding.translateLoading, View.GONE, binding.translateBtn, View.VISIBLE);
            }
        } else {
            // Third case: no translation has been tried yet, so the loading indicator is shown and
            // a translation starts during binding.
            setPairVisibility(binding.tvMsgTranslateContent, binding.tvLine, View.GONE);
            setVisibilities(binding.translateLoading, View.VISIBLE, binding.translateBtn, View.GONE);
            translateMessage(message);
        }
        // The click listener is set on every bind, replacing the one left from the row's previous
        // message.
        binding.translateBtn.setOnClickListener(v -> onTranslateClicked(binding, message, v));
    }

    private void setVisibilities(View view, int visibility, View button, int visibility2) {
        view.setVisibility(visibility);
        button.setVisibility(visibility2);
    }

    /**
     * Swaps the button for the loading indicator before starting the translation, so the button is
     * not shown while the request runs.
     */
    private void onTranslateClicked(ItemCallMsgBinding binding, IMMessage message, View v) {
        setVisibilities(binding.translateLoading, View.VISIBLE, binding.translateBtn, View.GONE);
        translateMessage(message);
    }

    /**
     * Helper method that actually translates a message using {@link TranslationHelper}.
     * Handles local extension updates on success or failure.
     */
    private void translateMessage(final IMMessage message) {
        new TranslationHelper(message, new TranslationHelper.TranslationCallback() {

            @Override
            public void onTranslateFailed(IMMessage message, String translateContent) {
                Map<String, Object> localExtension;

                // Reuses the existing local extension or creates one, so other local keys such as
                // warnHintStr are kept.
                if (message.getLocalExtension() != null) {
                    localExtension = message.getLocalExtension();
                } else {
                    localExtension = new HashMap<>();
                }

                // Recording false moves the next bind into the retry branch instead of starting
                // another automatic translation.
                localExtension.put("translate_state", false);
                message.setLocalExtension(localExtension);
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                EventBus.getDefault().post(new MessageUpdateEvent(message));
            }

            @Override
            public void onTranslateSuccess(IMMessage message, String translateContent) {
                Map<String, Object> localExtension;

                if (message.getLocalExtension() != null) {
                    localExtension = message.getLocalExtension();
                } else {
                    localExtension = new HashMap<>();
                }

                localExtension.put("translate_state", true);
                // The text is stored beside the true flag because the bind logic needs both before
                // it displays a translation.
                localExtension.put("translate_content", translateContent);
                message.setLocalExtension(localExtension);
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                EventBus.getDefault().post(new MessageUpdateEvent(message));
            }
        });
    }

    public void setPeerUser(UserBean peerUser)
    {
        this.peerUser = peerUser;
    }
}
