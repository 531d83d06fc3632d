/*
 * Chat list adapter for the news-detail screen. It registers one provider per message kind. For
 * each position it maps the IM message to a MessageType, whose type value picks the provider that
 * binds the row. The choice rests first on the NIM message type, then on direction (incoming means
 * OTHER, anything else MY). For calls it uses the caller and callee ids, and for custom messages
 * the attachment class. Anything it cannot place falls back to UNKNOWN.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.im.custom_attachment.QaAnswerAttachment;
import com.talvovo.live.im.custom_attachment.AskForGiftAttachment;
import com.talvovo.live.im.custom_attachment.CallCancelAttachment;
import com.talvovo.live.im.custom_attachment.CallCustomAttachment;
import com.talvovo.live.im.custom_attachment.GiftAttachment;
import com.talvovo.live.im.custom_attachment.LocationAttachment;
import com.talvovo.live.im.custom_attachment.PrivatePictureAttachment;
import com.talvovo.live.im.custom_attachment.QaQuestionAttachment;
import com.talvovo.live.im.custom_attachment.UnlockPrivatePictureAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;

import app.session.UserSession;

import message.MessageType;

import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;

public class NewsDetailAdapter extends BaseProviderMultiAdapter<IMMessage> {

    /**
     * Every provider gets the same userBean. Each type getItemType can return needs a provider
     * registered here whose getItemViewType matches it, or that row has no provider to bind it.
     */
    public NewsDetailAdapter(UserBean userBean) {
        addItemProvider(new UnknownNewsProvider(userBean));
        addItemProvider(new TextOtherProvider(userBean));
        addItemProvider(new TextMyProvider(userBean));
        addItemProvider(new VoiceOtherProvider(userBean));
        addItemProvider(new VoiceMyProvider(userBean));
        addItemProvider(new CallOtherProvider(userBean));
        addItemProvider(new CallMyProvider(userBean));
        addItemProvider(new NewsPictureOtherItem(userBean));
        addItemProvider(new NewsPictureMyItem(userBean));
        addItemProvider(new ShortVideoOtherProvider(userBean));
        addItemProvider(new QaOtherProvider(userBean));
        addItemProvider(new AnswerMyProvider(userBean));
        addItemProvider(new FakeVideoOtherProvider(userBean));
        addItemProvider(new FakeCoverVideoOtherProvider(userBean));
        addItemProvider(new GiftOtherProvider(userBean));
        addItemProvider(new GiftMyProvider(userBean));
        addItemProvider(new PrivatePictureOtherProvider(userBean));
        addItemProvider(new UnlockPrivatePictureProvider(userBean));
        addItemProvider(new AskForGiftOtherProvider(userBean));
        addItemProvider(new MapOtherProvider(userBean));
    }

    @Override
    protected int getItemType(@NonNull List<? extends IMMessage> data, int position) {
        // The cast requires every item in the list to be a NIMMessage.
        NIMMessage msg = (NIMMessage) data.get(position);
        if (msg.getMsgType() == MsgTypeEnum.text) {
            // 文本类消息
            MessageType type = msg.getDirect().getValue() == MsgDirectionEnum.In.getValue() ? MessageType.TEXT_OTHER : MessageType.TEXT_MY;
            return type.getType();
        } else if (msg.getMsgType() == MsgTypeEnum.audio) {
            // 语音类消息
            MessageType type = msg.getDirect().getValue() == MsgDirectionEnum.In.getValue() ? MessageType.VOICE_OTHER : MessageType.VOICE_MY;
            return type.getType();
        } else if (msg.getMsgType() == MsgTypeEnum.nrtc_netcall) {
            // 通话消息
            Map<String, Object> map = msg.getRemoteExtension();
            // 根据当前uid判断, uid等于toUser时，来电
            if (null != map && map.containsKey("fromUser") && null != map.get("fromUser")
                    && map.containsKey("toUser") && null != map.get("toUser")) {
                // 如果是我被叫
                if (UserSession.getInstance().getUserId() == (int) map.get("toUser")) {
                    // Reached only when both ids are present. The current user as toUser is an
                    // incoming call, and as fromUser an outgoing one; e.g. for user 12, toUser 12
                    // gives CALL_OTHER. The casts expect Integer values.
                    return MessageType.CALL_OTHER.getType();
                } else if (UserSession.getInstance().getUserId() == (int) map.get("fromUser")) {
                    // 我主叫
                    return MessageType.CALL_MY.getType();
                }
            }
            // Used when the extension lacks either id or neither id is the current user; direction
            // decides instead.
            MessageType type = msg.getDirect().getValue() == MsgDirectionEnum.In.getValue() ? MessageType.CALL_OTHER : MessageType.CALL_MY;
            return type.getType();
        } else if (msg.getMsgType() == MsgTypeEnum.image) {
            MessageType type = msg.getDirect().getValue() == MsgDirectionEnum.In.getValue() ? MessageType.PICTURE_OTHER : MessageType.PICTURE_MY;
            return type.getType();
        } else if (msg.getMsgType() == MsgTypeEnum.video) {
            // Only incoming videos become SHORT_VIDEO_OTHER; outgoing videos map to UNKNOWN.
            MessageType type = msg.getDirect().getValue() == MsgDirectionEnum.In.getValue() ? MessageType.SHORT_VIDEO_OTHER : MessageType.UNKNOWN;
            return type.getType();
        } else if (msg.getMsgType() == MsgTypeEnum.custom) {
            MsgAttachment attachment = msg.getAttachment();
            // Checked in order and the first match wins, so moving a branch changes the result for
            // an attachment that is an instance of more than one of these classes. Except for
            // gifts, each kind maps to one type whatever the direction.
            if (attachment instanceof QaQuestionAttachment) {
                return MessageType.QA_OTHER.getType();
            } else if (attachment instanceof QaAnswerAttachment) {
                return MessageType.ANSWER_MY.getType();
            } else if (attachment instanceof LocationAttachment) {
                return MessageType.MAP_OTHER.getType();
            } else if (attachment instanceof AskForGiftAttachment) {
                return MessageType.ASK_FOR_GIFT_OTHER.getType();
            } else if (attachment instanceof CallCancelAttachment) {
                // Call-cancel attachments show as FAKE_COVER_VIDEO_OTHER, custom call attachments
                // as FAKE_VIDEO_OTHER.
                return MessageType.FAKE_COVER_VIDEO_OTHER.getType();
            } else if (attachment instanceof CallCustomAttachment) {
                return MessageType.FAKE_VIDEO_OTHER.getType();
            } else if (attachment instanceof PrivatePictureAttachment) {
                return MessageType.PRIVATE_PICTURE_OTHER.getType();
            } else if (attachment instanceof UnlockPrivatePictureAttachment) {
                return MessageType.UNLOCK_PRIVATE_PICTURE.getType();
            } else if (attachment instanceof GiftAttachment) {
                // 礼物消息
                MessageType type = msg.getDirect().getValue() == MsgDirectionEnum.In.getValue() ? MessageType.GIFT_OTHER : MessageType.GIFT_MY;
                return type.getType();
            }
        }
        // Unmatched or null custom attachments and every message type not listed above end here.
        return MessageType.UNKNOWN.getType();
    }
}
