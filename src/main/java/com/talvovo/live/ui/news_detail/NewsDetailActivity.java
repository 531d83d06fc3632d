/*
 * Runs a one-to-one chat screen with another user. It reads that user from the launching Intent
 * and shows the message list with pull-to-refresh history. It offers text, emoji, voice, image,
 * gift, call, private-picture purchase and question-and-answer flows. Outgoing messages are sent
 * through ImMessageSender, added to messageAdapter and scrolled into view, while EventBus handlers
 * replace or insert rows when a send fails, is saved, translated or flagged. The presenter takes
 * private-picture, gift and VIP requests, and the View2 methods implemented here, such as
 * onBuyPrivateImage, receive outcomes; a membership check gates most input buttons, and an MMKV
 * counter decides whether a private-picture purchase asks first.
 */
package com.talvovo.live.ui.news_detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;

import event.BlockAnchorEvent;
import event.WarnHintEvent;
import event.MessageUpdateEvent;
import event.VipEvent;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyjingfish.openimagelib.OpenImage;
import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.utils.GalleryPicker;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.BuyPrivateImageBean;
import com.talvovo.live.bean.BuyPrivateImageRequest;
import com.talvovo.live.bean.GiftLaunchBean;
import com.talvovo.live.bean.GiftLaunchRequest;
import com.talvovo.live.bean.PrivateImageBean;
import com.talvovo.live.bean.PrivateImageRequest;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.call.CallLauncher;
import com.talvovo.live.databinding.ActivityNewsDetailBinding;
import com.talvovo.live.databinding.IncludeNewsDetailQaBinding;
import com.talvovo.live.im.ImMessageSender;
import com.talvovo.live.im.custom_attachment.GiftAttachment;
import com.talvovo.live.im.custom_attachment.PrivatePictureAttachment;
import com.talvovo.live.im.custom_attachment.UnlockPrivatePictureAttachment;
import com.talvovo.live.im.custom_attachment.QaAnswerAttachment;
import com.talvovo.live.im.custom_attachment.QaQuestionAttachment;
import com.talvovo.live.ui.buy.BuyDiamondActivity;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.talvovo.live.ui.gift_dialog.GiftDialog;
import com.talvovo.live.ui.news_detail.adapter.face.FaceAdapter;
import com.talvovo.live.ui.news_detail.adapter.face.FaceIndicatorAdapter;
import com.talvovo.live.ui.news_detail.adapter.news.NewsDetailAdapter;
import com.talvovo.live.ui.news_detail.adapter.qa.NewsQAItemAdapter;
import com.talvovo.live.ui.news_detail.dialog.NewsDetailCallDialog;
import com.talvovo.live.ui.news_detail.dialog.NewsDetailPrivatePictureDialog;
import com.talvovo.live.ui.news_detail.voice.IMNewsDetailToVoiceUtil;
import com.talvovo.live.ui.news_setting.NewsSettingActivity;
import com.talvovo.live.util.MembershipManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.tencent.mmkv.MMKV;

import com.flyjingfish.openimagelib.listener.OnLoadCoverImageListener;

import imagepreview.UrlImage;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import event.AskForGiftClickEvent;
import event.MessageFailedEvent;
import event.MessageSavedEvent;
import event.PrivatePictureClickEvent;
import event.QaMessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * user is the chat partner: its mood field is the IM session account for outgoing messages, while
 * its signature field addresses presenter requests, the gift dialog and the EventBus filters. Most
 * hooks return early when user is null, since the activity then finishes.
 */
public class NewsDetailActivity extends BaseFrameActivity<NewsDetailPresenter, NewsDetailRepository, ActivityNewsDetailBinding> implements NewsDetailContract.View2, View.OnClickListener {
    // 消息适配器
    private NewsDetailAdapter messageAdapter;
    // 消息工具类
    private IMNewsDetailUtil imUtil;
    // 语音消息工具类
    private IMNewsDetailToVoiceUtil voiceUtil;
    // 消息内容区域高度
    private int lastLayoutHeight;
    // 私照信息
    private PrivateImageBean privateImageBean;
    // 私照弹窗
    private NewsDetailPrivatePictureDialog privatePictureDialog;
    // 礼物弹窗
    private GiftDialog giftDialog;
    // 问答选项适配器
    private NewsQAItemAdapter qaAdapter;

    // 私照弹窗计数key
    private final String dialogCountKey = "int_private_image_dialog_count";
    // 私聊对象的用户信息
    private UserBean user;

    /**
     * Splits the integer range from 0x1F601 (inclusive) to 0x1F650 (exclusive), 79 values, into
     * pages of 27. Short pages are padded with 0 and every page ends with a -1 marker, so each
     * page holds 28 entries. Worked: pages start at indexes 0, 27 and 54; the third takes indexes
     * 54 to 78 (25 values), then two 0 pads, then -1.
     */
    @NonNull
    private List<List<Integer>> buildFacePages() {
        List<Integer> allFaces = new ArrayList<>();
        for (int j = 0x1F601; j < 0x1F650; j++) {
            allFaces.add(j);
        }
        List<List<Integer>> pages = new ArrayList<>();
        for (int i = 0; i < allFaces.size(); i++) {
            // Only every 27th index opens a page, and the inner loop reads ahead up to 27 entries
            // from there, so pages never overlap.
            if (i % 27 == 0) {
                List<Integer> pageFaces = new ArrayList<>();
                for (int j = i; j < i + 27; j++) {
                    pageFaces.add(j < allFaces.size() ? allFaces.get(j) : 0);
                }
                pageFaces.add(-1);
                pages.add(pageFaces);
            }
        }
        return pages;
    }

    private void setupFacePager(List<List<Integer>> pages) {
        // FaceAdapter gets every page list, and a chosen face is passed to onFaceSelected as a
        // string.
        binding.tools.vpFace.setAdapter(new FaceAdapter(pages, this::onFaceSelected));
    }

    /**
     * The indicator holds one boolean per page, true only for the selected page, starting with
     * page 0; it is hidden when there is a single page.
     */
    private void setupFaceIndicator(List<List<Integer>> pages) {
        FaceIndicatorAdapter indicatorAdapter = new FaceIndicatorAdapter();
        binding.tools.rvFaceIndicator.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.tools.rvFaceIndicator.setAdapter(indicatorAdapter);
        if (pages.size() > 1) {
            binding.tools.rvFaceIndicator.setVisibility(View.VISIBLE);
            List<Boolean> indicatorData = new ArrayList<>();
            for (int i = 0; i < pages.size(); i++) {
                indicatorData.add(i == 0);
            }
            indicatorAdapter.setList(indicatorData);
        } else {
            binding.tools.rvFaceIndicator.setVisibility(View.GONE);
        }
        binding.tools.vpFace.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Loops over the pager adapter's item count, one per page, so indicator and pager
                // stay the same length; the cast requires the adapter set in setupFacePager to be
                // a BaseQuickAdapter.
                for (int i = 0; i < ((BaseQuickAdapter) binding.tools.vpFace.getAdapter()).getData().size(); i++) {
                    indicatorAdapter.setData(i, i == position);
                }
            }
        });
    }

    /**
     * Must run before the two helpers are built in initView, because both take the messageAdapter
     * created here with the chat partner.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initMessageList() {
        // 下拉刷新回调
        binding.srlNewsDetail.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // 标记已获取过一次历史消息
        binding.srlNewsDetail.setTag(R.id.is_news_onceGetHistory, true);
        // 消息适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvNewsDetailList.setLayoutManager(layoutManager);
        messageAdapter = new NewsDetailAdapter(user);
        binding.rvNewsDetailList.setAdapter(messageAdapter);
    }

    /**
     * Builds the emoji pages once and hands the same list to the pager and the indicator so their
     * page counts match.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        // 监听内容区域的布局变化
        binding.flContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> onLayoutHeightChanged());
        // 监听输入框的触摸事件，隐藏表情面板
        binding.tools.etContent.setOnTouchListener((v, event) -> onInputTouch(v, event));
        // 监听列表的触摸事件，隐藏表情面板
        binding.rvNewsDetailList.setOnTouchListener((v, event) -> onListTouch(v, event));
        // 用户表情 分页
        List<List<Integer>> emojiPages = buildFacePages();
        setupFacePager(emojiPages);
        setupFaceIndicator(emojiPages);
    }

    /**
     * 发送礼物消息。
     */
    private void sendGiftMessage(GiftLaunchBean giftLaunchBean) {
        // Copies nine fields of the gift, including dynamicEffectsWY92j, into a GiftAttachment and
        // sends it as a P2P custom message to user.mood through sendMessage, which also shows it
        // in the list.
        GiftAttachment giftMessage = new GiftAttachment(giftLaunchBean.giftIdWY384n, giftLaunchBean.userGiftNameWY0k3f2, giftLaunchBean.diamondWY0jd, giftLaunchBean.iconUrlWY0skd, giftLaunchBean.userGiftDescWY023kd, giftLaunchBean.integralWY29j, giftLaunchBean.anchorGiftNameWYd3, giftLaunchBean.anchorGiftDescWY02j3kd9, giftLaunchBean.dynamicEffectsWY92j);
        IMMessage launchMessage = MessageBuilder.createCustomMessage(user.mood, SessionTypeEnum.P2P, giftMessage);
        sendMessage(launchMessage);
    }

    /**
     * 消息内容区域高度改变。
     */
    private void onLayoutHeightChanged() {
        // The global layout callback fires on every layout pass; comparing against the last height
        // limits scrolling to real size changes, such as the soft keyboard resizing flContent.
        // lastLayoutHeight starts at 0, so the first non-zero layout also scrolls, at once rather
        // than with the delay used for user actions.
        if (lastLayoutHeight != binding.flContent.getHeight()) {
            lastLayoutHeight = binding.flContent.getHeight();
            scrollToBottom(false);
        }
    }

    /**
     * 输入框触摸。
     */
    private boolean onInputTouch(View v, MotionEvent event) {
        // Returning false in both branches leaves the touch to the input field itself, so focus
        // and cursor placement still work; only the face panel is closed.
        if (binding.tools.llFace.getVisibility() == View.VISIBLE) {
            binding.tools.llFace.setVisibility(View.GONE);
            return false;
        }
        return false;
    }

    /**
     * 列表触摸。
     */
    private boolean onListTouch(View v, MotionEvent event) {
        // Hides the keyboard on any list touch; returning false lets the RecyclerView still scroll
        // and handle clicks.
        toggleKeyboard(false);
        if (binding.tools.llFace.getVisibility() == View.VISIBLE) {
            binding.tools.llFace.setVisibility(View.GONE);
            return false;
        }
        return false;
    }

    /**
     * 表情选择。
     */
    private void onFaceSelected(View v, String face) {
        // The literal "/remove_face" is treated as a delete command: a single KEYCODE_DEL down
        // event removes one character before the cursor.
        if (face.equals("/remove_face")) {
            // 删除一个字符
            binding.tools.etContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            // 获取光标的位置
            int start = binding.tools.etContent.getSelectionStart();
            // Both selection getters return -1 when the field has no cursor; start is then moved
            // to 0, while end keeps the value read here.
            int end = binding.tools.etContent.getSelectionEnd();
            // 插入内容
            if (start < 0) {
                start = 0;
            }
            if (start >= 0) {
                end = end;
            } else {
                end = 0;
            }
            Editable edit = binding.tools.etContent.getText();
            // With a selection, replace swaps the selected text for the face; with a plain cursor
            // start equals end and the face is inserted there. Example: text "hi" with the cursor
            // at 2 becomes "hi" followed by the face.
            edit.replace(start, end, face);
        }
    }

    /**
     * 消息列表下拉刷新。
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Each pull asks IMNewsDetailUtil for another batch of history; before initView has built
        // it, a pull loads nothing.
        if (imUtil != null) {
            imUtil.loadHistory();
        }
    }

    /**
     * Runs when an option in the question panel is tapped; event is the question that built the
     * panel, and position indexes qaAdapter's options.
     */
    private void onQaAnswerClick(IncludeNewsDetailQaBinding qaBinding, QaMessageEvent event, BaseQuickAdapter adapter, View view, int position) {
        // 移除问题和答案
        binding.flContent.removeView(qaBinding.getRoot());
        // 标记为已回答
        Map<String, Object> content;
        // Reuses the question's existing local extension so other keys survive; the answered flag
        // is then saved to the local message store with updateIMMessage.
        if (event.message.getLocalExtension() != null) {
            content = event.message.getLocalExtension();
        } else {
            content = new HashMap<>();
        }
        content.put("answered", true);
        event.message.setLocalExtension(content);
        NIMClient.getService(MsgService.class).updateIMMessage(event.message);
        // 自定义消息附件
        QaAnswerAttachment answerAttachment = new QaAnswerAttachment();
        // Both answer fields are read from qaAdapter here, before the next step sets it to null.
        answerAttachment.answerId = qaAdapter.getItem(position).id;
        answerAttachment.answerText = qaAdapter.getItem(position).text;
        // the panel is gone: the next question fills a new one
        qaAdapter = null;
        // The answer is addressed to the question's own session id rather than user.mood, and
        // carries qaAnswer = "1" in its remote extension.
        IMMessage answerMsg = MessageBuilder.createCustomMessage(event.message.getSessionId(), SessionTypeEnum.P2P, answerAttachment);
        // 标记问答回答消息
        Map<String, Object> qaAnswer;
        if (answerMsg.getRemoteExtension() != null) {
            qaAnswer = answerMsg.getRemoteExtension();
        } else {
            qaAnswer = new HashMap<>();
        }
        qaAnswer.put("qaAnswer", "1");
        answerMsg.setRemoteExtension(qaAnswer);
        // Unlike sendMessage, the row is added and scrolled before the send starts.
        messageAdapter.addData(answerMsg);
        scrollToBottom(true);
        ImMessageSender.INSTANCE.sendWithVipCheck(answerMsg, user, false);
    }

    /**
     * 购买私照并更新弹窗计数。
     */
    private void buyPrivateImage(IMMessage message, int index) {
        // Long.parseLong throws NumberFormatException if the attachment's imageId is not a plain
        // decimal number. The request targets user.mood and carries the message uuid; index and
        // message go to the presenter unchanged.
        presenter.buyPrivateImage(new BuyPrivateImageRequest(Long.parseLong(((PrivatePictureAttachment) message.getAttachment()).imageId), user.mood, message.getUuid()), index, message);
        // The counter under dialogCountKey is shared by every chat, since the key is fixed. When
        // the picture info does not always prompt, each confirmation from the dialog adds one, so
        // later taps in onNewsPrivatePictureEvent skip the dialog; when it always prompts, the
        // counter goes back to 0. Example: a first confirmation with alwaysPromptW8h23d false
        // moves it from 0 to 1.
        if (privateImageBean != null && !privateImageBean.alwaysPromptW8h23d) {
            int count = MMKV.defaultMMKV().decodeInt(dialogCountKey, 0) + 1;
            MMKV.defaultMMKV().encode(dialogCountKey, count);
        } else if (privateImageBean != null && privateImageBean.alwaysPromptW8h23d) {
            // 重置
            MMKV.defaultMMKV().encode(dialogCountKey, 0);
        }
    }

    /**
     * Starts the send before adding the row, then scrolls through the delayed user-action path.
     */
    private void sendMessage(IMMessage message) {
        // 发送到服务器
        ImMessageSender.INSTANCE.sendWithVipCheck(message, user, false);
        // 添加到列表
        messageAdapter.addData(message);
        scrollToBottom(true);
    }

    /**
     * Passes the user as a Parcelable extra under "user", which onCreate reads back; a null user
     * launches nothing.
     */
    public static void start(Context context, UserBean user) {
        // 用户信息空，不启动
        if (user == null) {
            return;
        }
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    /**
     * Looks only at the direct children of root, not deeper, comparing String.valueOf(tag) with
     * tag; returns the first match, or null for a non-ViewGroup root or no match.
     */
    public View findViewByTag(View root, String tag) {
        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView.getTag() != null && String.valueOf(childView.getTag()).equals(tag)) {
                    return childView;
                }
            }
        }
        return null;
    }

    /**
     * Opens a full-screen viewer for one URL, tied to the R.id.iv_picture view of the row at
     * urlIndex in rvNewsDetailList; loadImage fills the images.
     */
    private void showImagePreview(int urlIndex, OpenImageUrl idSelectResult) {
        OpenImage.with(this)
                .setImageDiskMode(com.flyjingfish.openimagelib.enums.ImageDiskMode.CONTAIN_ORIGINAL)
                .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)
                .setImageUrl(idSelectResult)
                .setItemLoadHelper(this::loadImage)
                .setClickRecyclerView(binding.rvNewsDetailList, NewsDetailActivity::getPictureViewId)
                .setClickPosition(0, urlIndex)
                .show();
    }

    /**
     * Loads the URL with a corner radius of 15 and the same placeholder for loading and error,
     * then reports the outcome to OpenImage's listener. Both callbacks return false so Glide still
     * applies the result or error drawable to the view.
     */
    private void loadImage(Context context, OpenImageUrl idSelectResult, String url, ImageView imageView, int onePosition, int absolutePosition, OnLoadCoverImageListener onLoadFinishListener) {
        ImageLoader.INSTANCE.loadRoundedWithListener(context, url, imageView, 15, R.drawable.news_item_picture_placeholder, R.drawable.news_item_picture_placeholder, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                onLoadFinishListener.onLoadImageFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                onLoadFinishListener.onLoadImageSuccess();
                return false;
            }
        });
    }

    /**
     * Every row uses the same view id, so the position alone selects the thumbnail.
     */
    private static int getPictureViewId(OpenImageUrl item, int onePosition) {
        return R.id.iv_picture;
    }

    /**
     * 切换输入模式。
     */
    private void setInputMode(boolean textMode) {
        // true shows the text field and hides tvUnVip; false does the reverse. Most callers pass
        // the membership flag, while setLoading passes its loading flag.
        binding.tools.tvUnVip.setVisibility(textMode ? View.GONE : View.VISIBLE);
        binding.tools.etContent.setVisibility(textMode ? View.VISIBLE : View.GONE);
    }

    /**
     * 切换键盘状态。
     */
    private void toggleKeyboard(boolean isShow) {
        // Showing focuses the field and moves the cursor to the end of its text first; hiding is
        // skipped when the input method is not active.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            binding.tools.etContent.requestFocus();
            binding.tools.etContent.setSelection(binding.tools.etContent.getText().length());
            imm.showSoftInput(binding.tools.etContent, InputMethodManager.SHOW_FORCED);
        } else {
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(binding.tools.etContent.getWindowToken(), 0);
            }
        }
    }

    private void sendTextMessage() {
        // Trims before checking, so a whitespace-only entry sends nothing; the field is cleared in
        // either case.
        String text = binding.tools.etContent.getText().toString().trim();
        binding.tools.etContent.setText(null);
        if (!TextUtils.isEmpty(text)) {
            // Same order as sendMessage: send, add the row, then the delayed scroll.
            IMMessage mMessage = MessageBuilder.createTextMessage(user.mood, SessionTypeEnum.P2P, text);
            ImMessageSender.INSTANCE.sendWithVipCheck(mMessage, user, false);
            messageAdapter.addData(mMessage);
            scrollToBottom(true);
        }
    }

    /**
     * Closes the face panel first. The dialog's confirm callback starts an audio call and its
     * cancel callback a video call, both to user.
     */
    private void showCallDialog() {
        binding.tools.llFace.setVisibility(View.GONE);
        NewsDetailCallDialog.show2(getSupportFragmentManager(), new NewsDetailCallDialog.CallDialogListener() {
            @Override
            public void onConfirm() {
                CallLauncher.INSTANCE.audioCall(NewsDetailActivity.this, user);
            }

            @Override
            public void onCancel() {
                CallLauncher.INSTANCE.videoCall(NewsDetailActivity.this, user);
            }
        });
    }

    private void showGiftDialog() {
        binding.tools.llFace.setVisibility(View.GONE);
        // The last dialog is passed back to showGiftDialog and its return value kept for the next
        // call; a chosen gift is handed to sendGiftMessage, and onDestroy drops the reference.
        giftDialog = GiftDialog.showGiftDialog(getSupportFragmentManager(), giftDialog, user.signature, this::sendGiftMessage);
    }

    /**
     * Sends only the first picked item, built from its real file path; the row is added after the
     * send starts, then scrolled into view. Cancelling does nothing.
     */
    private void pickPicture() {
        binding.tools.llFace.setVisibility(View.GONE);
        // 选择相册
        GalleryPicker.pickImageFromActivity(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                File imageFile = new File(result.get(0).getRealPath());
                // 图片消息
                IMMessage imageMessage = MessageBuilder.createImageMessage(user.mood, SessionTypeEnum.P2P, imageFile);
                // 发送到服务器
                ImMessageSender.INSTANCE.sendImageMessage(imageMessage, user, false, imageFile);
                // 添加到列表
                messageAdapter.addData(imageMessage);
                scrollToBottom(true);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Opening the panel from voice mode swaps the voice trigger for the text field so faces can be
     * inserted; ivKeyboard and ivVoice keep their current visibility.
     */
    private void showFacePanel() {
        binding.tools.llFace.setVisibility(View.VISIBLE);
        if (binding.tools.etContent.getVisibility() == View.GONE) {
            binding.tools.tvVoiceTrigger.setVisibility(View.GONE);
            binding.tools.etContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of showVoiceInput: the two swap which of ivKeyboard and ivVoice is visible, so only
     * the button for the other mode is shown.
     */
    private void showKeyboardInput() {
        // 隐藏语音模式按钮
        binding.tools.ivKeyboard.setVisibility(View.GONE);
        // 显示文字模式按钮
        binding.tools.ivVoice.setVisibility(View.VISIBLE);
        // 隐藏表情面板
        binding.tools.llFace.setVisibility(View.GONE);
        // 显示输入框
        binding.tools.etContent.setVisibility(View.VISIBLE);
        // 隐藏语音输入
        binding.tools.tvVoiceTrigger.setVisibility(View.GONE);
        // 弹出键盘
        toggleKeyboard(true);
    }

    private void showVoiceInput() {
        // 显示语音模式按钮
        binding.tools.ivKeyboard.setVisibility(View.VISIBLE);
        // 隐藏文字模式按钮
        binding.tools.ivVoice.setVisibility(View.GONE);
        // 隐藏表情面板
        binding.tools.llFace.setVisibility(View.GONE);
        // 隐藏输入框
        binding.tools.etContent.setVisibility(View.GONE);
        // 显示语音输入
        binding.tools.tvVoiceTrigger.setVisibility(View.VISIBLE);
    }

    /**
     * Routes the flag through setInputMode (true shows the text field), then rebinds every row.
     */
    @Override
    public void setLoading(boolean loading) {
        setInputMode(loading);
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Both steps need the chat partner, so nothing happens without user. History loads only if
     * initView has already built imUtil.
     */
    @Override
    public void initListener() {
        if (user == null) {
            return;
        }
        // 私照信息
        presenter.requestPrivateImage(new PrivateImageRequest(user.signature));
        // 加载历史消息
        if (imUtil != null) {
            imUtil.loadHistory();
        }
    }

    /**
     * Maps a code to an action: 9 opens BuyDiamondActivity, 35 opens BuyMemberShipActivity, and
     * any other value shows the private-picture purchase failure toast.
     */
    @Override
    public void updateGiftCount(int count) {
        if (count == 9) {
            // 余额不足
            BuyDiamondActivity.start(this);
        } else if (count == 35) {
            BuyMemberShipActivity.start(this);

        } else {
            ToastUtils.show(R.string.news_buy_private_image_failed);
        }
    }

    /**
     * Order matters: initMessageList creates messageAdapter, and both helpers built afterwards are
     * handed that adapter and user.
     */
    @Override
    public void initView() {
        if (user == null) {
            return;
        }
        // 根据会员状态切换输入方式
        setInputMode(MembershipManager.INSTANCE.isMember());
        // observeVipState is called here once and again on each VipEvent.
        presenter.observeVipState(this);
        initListeners();
        initMessageList();
        voiceUtil = new IMNewsDetailToVoiceUtil(this, messageAdapter, user);
        imUtil = new IMNewsDetailUtil(this, messageAdapter, user);
    }

    /**
     * Only the toolbar's right button gets this activity as click listener here. The nickname
     * comes from user.ne, and the online label is shown only when user.oe is true.
     */
    @Override
    public void initAfterCreate() {
        if (user == null) {
            return;
        }
        binding.toolbar.flRight.setOnClickListener(this);
        binding.toolbar.tvNickname.setText(user.ne);
        binding.toolbar.tvOnlineStatus.setVisibility(user.oe ? View.VISIBLE : View.GONE);
    }

    /**
     * User actions wait 202 ms on the main looper before scrolling, while other calls scroll at
     * once; both target getItemCount() - 1, the last row.
     */
    public void scrollToBottom(boolean isUserAction) {
        if (isUserAction) {
            // 延迟滚动到底部
            new Handler(Looper.getMainLooper()).postDelayed(this::scrollToLast, 202);
        } else {
            // 立即滚动到底部
            binding.rvNewsDetailList.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    /**
     * Reads the item count when the delayed post runs, not when it was scheduled, so rows added in
     * between are included.
     */
    private void scrollToLast() {
        binding.rvNewsDetailList.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    /**
     * Needs privateImageBean to be non-null for its prompt text, and both callers check this.
     * Confirming runs buyPrivateImage with the same message and index.
     */
    private void showPrivatePictureDialog(int index, IMMessage buyMessage) {
        privatePictureDialog = NewsDetailPrivatePictureDialog.show3(privatePictureDialog, getSupportFragmentManager(), privateImageBean.promptMsgWY8h2, () -> buyPrivateImage(buyMessage, index));
    }

    @Override
    public void showGiftLaunch(GiftLaunchBean giftLaunchBean) {
        // Builds the same kind of gift message as sendGiftMessage, but from eight fields without
        // dynamicEffectsWY92j, and sends it through sendMessage.
        GiftAttachment giftMessage = new GiftAttachment(giftLaunchBean.giftIdWY384n, giftLaunchBean.userGiftNameWY0k3f2, giftLaunchBean.diamondWY0jd, giftLaunchBean.iconUrlWY0skd, giftLaunchBean.userGiftDescWY023kd, giftLaunchBean.integralWY29j, giftLaunchBean.anchorGiftNameWYd3, giftLaunchBean.anchorGiftDescWY02j3kd9);
        IMMessage launchMessage = MessageBuilder.createCustomMessage(user.mood, SessionTypeEnum.P2P, giftMessage);
        sendMessage(launchMessage);
    }

    @Override
    public void showPosition(int e) {
        // Gift-sending result codes: 9 shows the not-enough-diamonds toast and opens
        // BuyDiamondActivity, 35 opens BuyMemberShipActivity, and anything else shows a generic
        // failure toast.
        if (e == 9) {
            // 余额不足
            ToastUtils.show(R.string.launch_gift_diamonds_not_enough_prompt);
            BuyDiamondActivity.start(this);
        } else if (e == 35) {
            BuyMemberShipActivity.start(this);
        } else {
            ToastUtils.show(R.string.gift_sending_failed);
        }
    }

    @Override
    public void onBuyPrivateImage(BuyPrivateImageBean buyPrivateImageBean, int index, IMMessage buyMessage) {
        // Stores the unlocked URL and spent amount in the message's local extension, keeping
        // existing keys, and saves it to the local message store.
        Map<String, Object> content;
        if (buyMessage.getLocalExtension() != null) {
            content = buyMessage.getLocalExtension();
        } else {
            content = new HashMap<>();
        }
        content.put("privatePhotoUrl", buyPrivateImageBean.privatePhotoUrlWY82hd);
        content.put("buydiamonds", buyPrivateImageBean.consumedStoneWYh83h);
        buyMessage.setLocalExtension(content);
        NIMClient.getService(MsgService.class).updateIMMessage(buyMessage);
        // Refreshes every row with the bought message's uuid; the loop does not stop at the first
        // match.
        for (int i = 0; i < messageAdapter.getData().size(); i++) {
            if (buyMessage.getUuid().equals(messageAdapter.getData().get(i).getUuid())) {
                messageAdapter.notifyItemChanged(i);
            }
        }
        // The unlock attachment carries the bought message's uuid, the increased score and the
        // spent amount; it is sent but not added to the list.
        UnlockPrivatePictureAttachment boughtAttachment = new UnlockPrivatePictureAttachment(buyMessage.getUuid(), buyPrivateImageBean.increasedScoreWY8273yr, buyPrivateImageBean.consumedStoneWYh83h);
        IMMessage customMessage = MessageBuilder.createCustomMessage(user.mood, SessionTypeEnum.P2P, boughtAttachment);
        // 发送到服务器
        ImMessageSender.INSTANCE.sendWithVipCheck(customMessage, user, false);
        // The preview opens at the bought row's adapter position with the unlocked URL.
        showImagePreview(messageAdapter.getItemPosition(buyMessage), new UrlImage(buyPrivateImageBean.privatePhotoUrlWY82hd));
        ToastUtils.show(R.string.news_buy_pri_photo_success);
    }

    @Override
    public void onPrivateImageLoaded(PrivateImageBean entity, int index, IMMessage buyMessage, boolean prompt) {
        // Always replaces the cache, even with null, which makes the next private-picture tap
        // request it again. The dialog is shown only when prompt is true and entity is not null.
        privateImageBean = entity;
        if (prompt && entity != null) {
            showPrivatePictureDialog(index, buyMessage);
        }
    }

    /**
     * Closes the chat when the blocked id matches user.signature; other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockEvent(BlockAnchorEvent event) {
        // 不是当前聊天对象
        if (!TextUtils.equals(event.userId, user.signature)) {
            return;
        }
        finish();
    }

    /**
     * Every click except the keyboard button hides the keyboard first, because that button shows
     * the keyboard right after. Settings, gift and the non-member prompt work for anyone; every
     * other handled id needs membership and otherwise opens BuyMemberShipActivity.
     */
    @Override
    public void onClick(View v) {
        // 点击键盘按钮以外的控件时收起键盘
        if (v.getId() != R.id.iv_keyboard) {
            toggleKeyboard(false);
        }
        if (v.getId() == R.id.fl_right) {
            // 当前聊天设置
            NewsSettingActivity.start(this, user);
            return;
        } else if (v.getId() == R.id.iv_gift) {
            showGiftDialog();
            return;
        }  else if (v.getId() == R.id.tv_un_vip) {
            // 查看会员信息
            BuyMemberShipActivity.start(this);
            return;
        }
        if (!MembershipManager.INSTANCE.isMember()) {
            BuyMemberShipActivity.start(this);
            return;
        }


        // 发送消息
        if (v.getId() == R.id.iv_launch) {
            sendTextMessage();
        } else if (v.getId() == R.id.iv_voice) {
            showVoiceInput();
        } else if (v.getId() == R.id.iv_keyboard) {
            showKeyboardInput();
        } else if (v.getId() == R.id.iv_face) {
            showFacePanel();
        } else if (v.getId() == R.id.iv_call) {
            showCallDialog();
        } else if (v.getId() == R.id.iv_picture) {
            pickPicture();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // user is read before super.onCreate so it is already set when the base class's creation
        // work runs; when it is missing, finish() closes the activity and the init hooks' null
        // checks keep them idle.
        user = getIntent().getParcelableExtra("user");
        super.onCreate(savedInstanceState);
        if (user == null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the dialog and helper references after the base teardown.
        super.onDestroy();
        giftDialog = null;
        if (imUtil != null) {
            imUtil = null;
        }
        if (voiceUtil != null) {
            voiceUtil = null;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returns true; the @Subscribe handlers in this class depend on EventBus delivery.
        return true;
    }

    /**
     * Replaces the first row whose uuid matches the failed message so its state is redrawn; a
     * message that is not in the list is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLaunchMessageFailToLocalEvent(MessageFailedEvent event) {
        int index = 0;
        for (IMMessage one : messageAdapter.getData()) {
            if (one.getUuid().equals(event.message.getUuid())) {
                messageAdapter.setData(index, event.message);
                break;
            }
            index += 1;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLaunchMessageSucToLocalEvent(MessageSavedEvent event) {
        int removeIndex = -1;
        List<IMMessage> list = messageAdapter.getData();
        // The search keeps going after a match, so the last row with the same uuid is the one
        // replaced.
        for (int i = 0; i < messageAdapter.getData().size(); i++) {
            if (TextUtils.equals(messageAdapter.getData().get(i).getUuid(), event.message.getUuid())) {
                removeIndex = i;
            }
        }
        // A row that is already present is replaced in place, and nothing is inserted.
        if (removeIndex >= 0) {
            if (removeIndex < 0 || removeIndex >= messageAdapter.getData().size()) {
                return;
            }
            messageAdapter.setData(removeIndex, event.message);
            return;
        }
        // A saved message not yet in the list is inserted only if it is outgoing.
        if (event.message.getDirect() != MsgDirectionEnum.Out) {
            return;
        }
        // It must also be strictly newer than the first row; an empty list accepts any message.
        // Example: with a first row at time 10, a saved time of 10 is skipped and 11 passes.
        boolean isIMSequence = list.size() == 0 || event.message.getTime() > list.get(0).getTime();
        if (!isIMSequence) {
            // 早于列表首条的消息不插入
            return;
        }
        // Finds the first row newer than the saved message and inserts before it, after any rows
        // with equal time. Example: times [10, 20, 30] with a saved time of 25 stop at index 2,
        // giving [10, 20, 25, 30]; a time of 40 runs to the end, index 3.
        int addIndex = 0;
        for (; addIndex < list.size(); addIndex++) {
            NIMMessage one = list.get(addIndex);
            if (event.message.getTime() < one.getTime()) {
                break;
            }
        }
        messageAdapter.addData(addIndex, event.message);
    }

    /**
     * Replaces the first row with the same uuid by the updated message; the delayed scroll runs
     * even when no row matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageTranslateEvent(MessageUpdateEvent event) {
        // 翻译结果
        if (event.message == null) {
            return;
        }
        // 遍历列表，刷新对应消息
        int i = 0;
        for (IMMessage one : messageAdapter.getData()) {
            if (one.getUuid().equals(event.message.getUuid())) {
                messageAdapter.setData(i, event.message);
                break;
            }
            i += 1;
        }
        scrollToBottom(true);
    }

    /**
     * Same replace-then-scroll steps as onMessageTranslateEvent, for a WarnHintEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgPromptEvent(WarnHintEvent event) {
        // 消息提示更新
        if (event.message == null) {
            return;
        }
        // 遍历列表，刷新对应消息
        int i = 0;
        for (IMMessage one : messageAdapter.getData()) {
            if (one.getUuid().equals(event.message.getUuid())) {
                messageAdapter.setData(i, event.message);
                break;
            }
            i += 1;
        }
        scrollToBottom(true);
    }

    /**
     * Events for other users are ignored. Events are matched on user.signature, while IM messages are
     * addressed to user.mood.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsAskForGiftEvent(AskForGiftClickEvent event) {
        // 不是当前聊天对象
        if (!TextUtils.equals(event.userId, user.signature)) {
            return;
        }
        // 请求礼物发送
        presenter.launchGift(new GiftLaunchRequest(event.userId, event.gift.id));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsPrivatePictureEvent(PrivatePictureClickEvent event) {
        // Ignores taps from other chats.
        if (!TextUtils.equals(event.userId, user.signature)) {
            return;
        }
        // 私照信息为空，再拉一次
        if (privateImageBean == null) {
            // Without cached info, the tap only refetches it and buys nothing.
            presenter.requestPrivateImage(new PrivateImageRequest(user.signature));
            return;
        }
        if (privateImageBean.alwaysPromptW8h23d) {
            // 总是提醒的情况下，显示弹窗
            showPrivatePictureDialog(event.position, event.message);
        } else {
            // With alwaysPromptW8h23d false, a stored count of 0 shows the dialog, whose
            // confirmation raises the count in buyPrivateImage. Any other count buys at once with
            // the same request buyPrivateImage would send, without changing the count.
            if (MMKV.defaultMMKV().decodeInt(dialogCountKey, 0) == 0) {
                // 首次，显示弹窗
                showPrivatePictureDialog(event.position, event.message);
            } else {
                // 非首次，直接购买
                presenter.buyPrivateImage(new BuyPrivateImageRequest(Long.parseLong(((PrivatePictureAttachment) event.message.getAttachment()).imageId), user.mood, event.message.getUuid()), event.position, event.message);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsQAEvent(QaMessageEvent event) {
        // 不是当前私聊对象
        if (!TextUtils.equals(event.userId, user.signature)) {
            return;
        }
        // 绑定view
        IncludeNewsDetailQaBinding qaBinding;
        // Reuses a direct child of flContent tagged "qa" if there is one; otherwise inflates the
        // panel layout and attaches it to flContent.
        if (findViewByTag(binding.flContent, "qa") != null) {
            qaBinding = IncludeNewsDetailQaBinding.bind(findViewByTag(binding.flContent, "qa"));
        } else {
            qaBinding = IncludeNewsDetailQaBinding.inflate(getLayoutInflater(), binding.flContent, true);
        }
        // 首次显示时初始化问答列表
        if (qaAdapter == null) {
            // While qaAdapter is non-null, a panel is already filled, so a later question leaves
            // it unchanged; onQaAnswerClick clears qaAdapter after an answer.
            QaQuestionAttachment questionAttachment = ((QaQuestionAttachment) event.message.getAttachment());
            qaBinding.answerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            qaAdapter = new NewsQAItemAdapter(questionAttachment.options);
            qaBinding.answerList.setAdapter(qaAdapter);
            qaBinding.question.setText(questionAttachment.question);
            IncludeNewsDetailQaBinding shownQaBinding = qaBinding;
            // The click handler captures this event, so the answer marks and replies to the
            // question that built the panel.
            qaAdapter.setOnItemClickListener((adapter, view, position) -> onQaAnswerClick(shownQaBinding, event, adapter, view, position));
            qaBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Until the panel has a non-zero height, each layout pass asks for another
                    // layout. Once it has one, that height is fixed into the layout params and the
                    // listener removes itself, so later content changes no longer resize the
                    // panel.
                    if (shownQaBinding.getRoot().getHeight() != 0) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) shownQaBinding.getRoot().getLayoutParams();
                        layoutParams.height = shownQaBinding.getRoot().getHeight();
                        shownQaBinding.getRoot().setLayoutParams(layoutParams);
                        shownQaBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    shownQaBinding.getRoot().requestLayout();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(VipEvent event) {
        // Asks the presenter to observe VIP state again on each VipEvent, as initView does once.
        presenter.observeVipState(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Receives touches that no child consumed: hides the keyboard and the face panel, and
        // always returns true so the touch counts as handled.
        toggleKeyboard(false);
        if (binding.tools.llFace.getVisibility() == View.VISIBLE) {
            binding.tools.llFace.setVisibility(View.GONE);
            return true;
        }
        return true;
    }

    @Override
    public void setVipState(boolean isVip) {
        // Members get the text field and others the tvUnVip prompt; every row is then rebound.
        setInputMode(isVip);
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Exposes the layout binding to code outside this class.
     */
    public ActivityNewsDetailBinding getBinding() {
        return binding;
    }

    @Override
    public ActivityNewsDetailBinding createBinding() {
        return ActivityNewsDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading map the view contract onto the base class's loading dialog.
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showError(String errorMsg) {
        // Shows the error text as a toast.
        ToastUtils.show(this, errorMsg);
    }

    /**
     * Left empty; loading in this class starts from initListener.
     */
    @Override
    public void initData() {
    }
}
