/*
 * Runs the video call screen: it shows the incoming or outgoing call panel, loads the peer's
 * profile through the presenter and, once the peer joins, binds the remote and local RTC
 * renderers. During the call it handles text chat, quick texts, reports and gifts with a one-shot
 * SVGA animation. When paused it moves the task to the back and shows either the plain
 * CallSmallWindow or a floating EasyFloat window carrying remote video. EventBus handlers on the
 * main thread end the call, append peer messages and update translated or warned messages.
 * remoteUid and remoteVideoReady, set in onPeerJoined, are shared with onResume and the floating
 * window so the remote stream can be bound again.
 */
package com.talvovo.live.ui.call;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.CallAllowBean;
import com.talvovo.live.bean.CallAllowRequest;
import com.talvovo.live.bean.GiftLaunchBean;
import com.talvovo.live.bean.QuickTextRequest;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.call.CallLauncher;
import com.talvovo.live.call.manager.CallManager;
import com.talvovo.live.call.small_window.CallSmallWindow;
import com.talvovo.live.call.sound.CallSoundManager;
import com.talvovo.live.databinding.ActivityCallVBinding;
import com.talvovo.live.im.ImMessageSender;
import com.talvovo.live.im.custom_attachment.GiftAttachment;
import com.talvovo.live.ui.call.adapter.CallMsgAdapter;
import com.talvovo.live.ui.call.adapter.QuickTextAdapter;
import com.talvovo.live.ui.call.dialog.CallSendMsgDialog;
import com.talvovo.live.ui.gift_dialog.GiftDialog;
import com.talvovo.live.ui.tipoff.TipOffActivity;
import com.talvovo.live.util.Analytics;
import com.lzf.easyfloat.anim.AppFloatDefaultAnimator;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import androidx.annotation.NonNull;
import event.CallOverByCIDEvent;
import event.CallOverEvent;
import calltype.CallType;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import floathelper.FloatWindowHelper;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.EasyFloat;
import event.CallMsgEvent;
import event.MessageUpdateEvent;
import event.WarnHintEvent;
import app.session.UserSession;
import app.call.signal.CallOutUser;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Video variant of the base call screen; getCallType reports TYPE_VIDEO, and the presenter calls
 * back into the CallView methods below.
 */
public class CallVActivity extends BaseCallFrameActivity<CallPresenterImpl, CallModelImpl, ActivityCallVBinding> implements CallContract.CallView {

    private static final String TAG4 = "CallVActivity";

    /**
     * Feeds the quick-text panel; it starts with one local greeting until the presenter's list
     * replaces it.
     */
    private QuickTextAdapter quickTextAdapter;

    /**
     * Holds the chat shown over the video, both sent and received messages.
     */
    private CallMsgAdapter messageAdapter;

    /**
     * Kept so that each GiftDialog.create call receives the previous dialog instance.
     */
    private GiftDialog giftDialog;

    /**
     * Full-screen remote renderer, created on the first onPeerJoined and bound again by
     * restoreRemoteView.
     */
    private SurfaceView remoteView;

    /**
     * RTC uid of the peer from onPeerJoined, reused whenever remote video is bound to the main
     * view or the floating window.
     */
    private int remoteUid;

    /**
     * The chat list's bottom margin from before the keyboard raised it; onDismiss puts it back and
     * then resets it to 0.
     */
    private int inputBottomMargin;

    /**
     * Renderer inside the floating window; it is set only when that window shows after remote
     * video is ready, and restoreRemoteView does nothing while it is null.
     */
    private SurfaceView smallWindowView;

    /**
     * Becomes true on the first onPeerJoined and is never cleared here; it gates restoring remote
     * video in onResume and the floating window.
     */
    private boolean remoteVideoReady;

    @Override
    protected CallType getCallType() {
        return CallType.TYPE_VIDEO;
    }

    @Override
    public ActivityCallVBinding createBinding() {
        return ActivityCallVBinding.inflate(getLayoutInflater());
    }

    /**
     * The call-in or call-out panel is chosen before the base listeners are wired, then the peer
     * profile is requested; the answer arrives in showUser or showUserNotFound.
     */
    @Override
    public void initListener() {
        if (isCallIn) {
            binding.callIn.getRoot().setVisibility(View.VISIBLE);
            binding.callOut.getRoot().setVisibility(View.GONE);
        } else {
            binding.callIn.getRoot().setVisibility(View.GONE);
            binding.callOut.getRoot().setVisibility(View.VISIBLE);
        }

        // The base class wires its own listeners here.
        super.initListener();

        presenter.requestUserInfo(getPeerImId());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();
        binding.giftImage.setOnClickListener(this::showGiftDialog);
        initListeners();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Opens the screen for an outgoing call, putting the CallOutUser under call_out_user and
     * received_invented_call as false.
     */
    public static void start(Context context, CallOutUser callOutUser) {
        Intent intent = new Intent(context, CallVActivity.class);
        intent.putExtra("call_out_user", callOutUser);
        intent.putExtra("received_invented_call", false);
        context.startActivity(intent);
    }

    /**
     * Does nothing until showUser has set userBean; a gift picked in the dialog is passed to
     * sendGiftMessage.
     */
    private void showGiftDialog(View view) {
        if (userBean == null) {
            return;
        }

        giftDialog = GiftDialog.create(
                getSupportFragmentManager(),
                giftDialog,
                2,
                userBean.signature,
                this::sendGiftMessage
        );
    }

    /**
     * The quick-text list opens with a single local greeting, so the panel is not empty before
     * requestQuickTexts answers through showQuickTexts, which replaces the list.
     */
    private void initListeners() {
        binding.reportImage.setOnClickListener(this::onReportClick);
        binding.quickTextImage.setOnClickListener(this::showInputPanel);
        binding.sendMsgImage.setOnClickListener(this::onSendMsgClick);
        // Touching the panel's container hides it again; see onTouchHideInput.
        binding.quickTextContainer.setOnTouchListener(this::onTouchHideInput);
        binding.quickTextRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        quickTextAdapter = new QuickTextAdapter();
        quickTextAdapter.setOnItemClickListener(this::onQuickTextItemClick);
        binding.quickTextRecyclerView.setAdapter(quickTextAdapter);
        quickTextAdapter.setNewInstance(Arrays.asList(getResources().getString(R.string.Hi_)));
        presenter.requestQuickTexts(new QuickTextRequest(1));

        binding.msgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new CallMsgAdapter();
        binding.msgRecyclerView.setAdapter(messageAdapter);
    }

    /**
     * Debounced. Accepting does not join at once: requestCallAllow asks with the peer id and the
     * video channel tag, and the answer goes to handleCallAllowSuc or handleCallAllowFail through
     * showCallAllow or showCallAllowError.
     */
    private void onAcceptClick(View view) {
        if (isCancelClickTooFrequent()) {
            return;
        }

        Analytics.INSTANCE.reportLog(TAG4, "clickIvAccept", "isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);
        presenter.requestCallAllow(new CallAllowRequest(userImId, CallLauncher.CallType.VIDEO.getChannelTag()));
    }

    /**
     * Debounced. When the inherited strategy flag is set, only the ring stops and the screen
     * closes, without calling callReject or logging.
     */
    private void onRejectClick(View view) {
        if (isCancelClickTooFrequent()) {
            return;
        }

        if (strategy) {
            CallSoundManager.INSTANCE.stop();
            finish();
        } else {
            Analytics.INSTANCE.reportLog(TAG4, "clickIvReject", "isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);
            callReject();
        }
    }

    @Override
    public void showUserNotFound() {
        Analytics.INSTANCE.reportLog(TAG4, "getUserInfoByIMIdFail", "isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);
    }

    /**
     * Stores the profile that gift sending, reporting and text sending depend on; those paths
     * return early while it is null.
     */
    @Override
    public void showUser(UserBean userBean) {
        Analytics.INSTANCE.reportLog(TAG4, "getUserInfoByIMIdSuc", "isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);

        this.userBean = userBean;
        // The chat adapter receives the same profile so it can render the peer's rows.
        messageAdapter.setPeerUser(this.userBean);

        ImageLoader.INSTANCE.loadUrlWithPlaceholder(this, this.userBean.in,
                binding.bgImage, R.drawable.call_bg_placeholder, R.drawable.call_bg_placeholder);

        binding.userLeft.nickname.setText(this.userBean.ne);

        binding.userLeft.vip.setVisibility(this.userBean.vp ? View.VISIBLE : View.GONE);

        binding.userLeft.gender.setText(this.userBean.e + "");
        // The gender view is selected only when the value's string form equals "1".
        binding.userLeft.gender.setSelected(TextUtils.equals(this.userBean.e + "", "1"));

        // A non-empty distance gets a "km" suffix, so "3" shows as "3km"; an empty one hides the
        // view.
        if (!TextUtils.isEmpty(this.userBean.de)) {
            binding.userLeft.distance.setVisibility(View.VISIBLE);
            binding.userLeft.distance.setText(this.userBean.de + "km");
        } else {
            binding.userLeft.distance.setVisibility(View.GONE);
        }

        // The region shows ty when it is present, otherwise cy, and is hidden when both are empty.
        if (!TextUtils.isEmpty(this.userBean.ty)) {
            binding.userLeft.region.setVisibility(View.VISIBLE);
            binding.userLeft.region.setText(this.userBean.ty);
        } else if (!TextUtils.isEmpty(this.userBean.cy)) {
            binding.userLeft.region.setVisibility(View.VISIBLE);
            binding.userLeft.region.setText(this.userBean.cy);
        } else {
            binding.userLeft.region.setVisibility(View.GONE);
        }
    }

    @Override
    public void showQuickTexts(List<String> list) {
        quickTextAdapter.setNewInstance(list);
    }

    @Override
    public void showCallAllow(CallAllowBean bean) {
        handleCallAllowSuc(bean);
    }

    @Override
    public void showCallAllowError() {
        handleCallAllowFail();
    }

    @Override
    public void showLoading() {
        Analytics.INSTANCE.reportLog(TAG4, "showLoading", "isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);
        binding.loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        Analytics.INSTANCE.reportLog(TAG4, "hideLoading", "isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);
        binding.loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(this, message);
    }

    private void showInputPanel(View view) {
        binding.quickTextContainer.setVisibility(View.VISIBLE);
    }

    private void onReportClick(View view) {
        if (userBean == null) {
            return;
        }
        TipOffActivity.start(this, userBean.signature, 1);
    }

    /**
     * Opens the typing dialog; its callbacks lift the chat list above the keyboard and lower it
     * again on dismiss.
     */
    private void onSendMsgClick(View view) {
        CallSendMsgDialog.show(getSupportFragmentManager(), new CallSendMsgDialog.SendMsgListener() {
            @Override
            public void onSend(String content) {
                sendTextMessage(content);
            }

            // Ensures the original margin is saved only on the first height change, so later
            // changes cannot overwrite it with a keyboard height.
            private boolean marginSaved;

            // With an original margin of 40 and keyboard heights of 800 and then 820, 40 is saved
            // once and the margin ends at 820.
            @Override
            public void onKeyboardHeightChanged(int keyboardHeight) {
                FrameLayout.LayoutParams layoutParams =
                        (FrameLayout.LayoutParams) binding.msgRecyclerView.getLayoutParams();
                if (!marginSaved) {
                    inputBottomMargin = layoutParams.bottomMargin;
                    marginSaved = true;
                }
                layoutParams.bottomMargin = keyboardHeight;
                binding.msgRecyclerView.setLayoutParams(layoutParams);
            }

            // Restores the saved margin, 40 in the example above, and clears the state so the next
            // dialog saves afresh.
            @Override
            public void onDismiss() {
                FrameLayout.LayoutParams layoutParams =
                        (FrameLayout.LayoutParams) binding.msgRecyclerView.getLayoutParams();
                layoutParams.bottomMargin = inputBottomMargin;
                binding.msgRecyclerView.setLayoutParams(layoutParams);
                inputBottomMargin = 0;
                marginSaved = false;
            }
        });
    }

    /**
     * Sends the tapped quick text like typed text, then closes the panel.
     */
    private void onQuickTextItemClick(BaseQuickAdapter adapter, View view, int position) {
        sendTextMessage(quickTextAdapter.getItem(position));
        binding.quickTextContainer.setVisibility(View.GONE);
    }

    /**
     * Returns false so the touch is not consumed and the views below still receive it.
     */
    private boolean onTouchHideInput(View view, MotionEvent event) {
        binding.quickTextContainer.setVisibility(View.GONE);
        return false;
    }

    /**
     * Builds a P2P custom gift message addressed to userBean.mood from the chosen gift's fields.
     * The local animation starts right after the message is handed to the sender, and the gift is
     * not added to the chat list.
     */
    private void sendGiftMessage(GiftLaunchBean bean) {
        IMMessage message = MessageBuilder.createCustomMessage(
                userBean.mood, SessionTypeEnum.P2P,
                new GiftAttachment(bean.giftIdWY384n, bean.userGiftNameWY0k3f2,
                        bean.diamondWY0jd, bean.iconUrlWY0skd,
                        bean.userGiftDescWY023kd, bean.integralWY29j,
                        bean.anchorGiftNameWYd3, bean.anchorGiftDescWY02j3kd9,
                        bean.dynamicEffectsWY92j)
        );
        ImMessageSender.INSTANCE.sendWithVipCheck(message, userBean, false);
        loadGiftAnimation(message);
    }

    /**
     * A text message is added to the local list at once and scrolled to without delay, independent
     * of the send callback.
     */
    private void sendTextMessage(String text) {
        if (userBean == null) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(userBean.mood, SessionTypeEnum.P2P, text);
        ImMessageSender.INSTANCE.sendFilteredMessage(message, userBean.mood, false);
        messageAdapter.addData(message);
        scrollToLatestMessage(false);
    }

    /**
     * Decodes the attachment's effect URL asynchronously; a failed decode shows a toast, and a
     * malformed URL is only printed, so no animation plays.
     */
    private void loadGiftAnimation(IMMessage message) {
        GiftAttachment attachment = (GiftAttachment) message.getAttachment();
        SVGAParser parser = new SVGAParser(this);

        try {
            parser.decodeFromURL(new URL(attachment.effectUrl),
                    new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                            playGiftWhenResumed(videoItem);
                        }

                        @Override
                        public void onError() {
                            ToastUtils.show(R.string.gift_sending_failed);
                        }
                    },
                    null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * A decode can finish while the activity is paused, for example after moving to the back for
     * the small window. Playback then waits for ON_RESUME, and the observer removes itself after
     * one play or on destroy, so it plays at most once.
     */
    private void playGiftWhenResumed(SVGAVideoEntity videoItem) {
        Lifecycle.State currentState = getLifecycle().getCurrentState();

        if (currentState == Lifecycle.State.RESUMED) {
            playSvgaGift(videoItem);
        } else {
            getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        getLifecycle().removeObserver(this);
                    } else if (event == Lifecycle.Event.ON_RESUME) {
                        playSvgaGift(videoItem);
                        getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }

    /**
     * Plays a single loop and hides the view when finished; the other callbacks are intentionally
     * empty.
     */
    private void playSvgaGift(SVGAVideoEntity videoItem) {
        binding.giftSvgaImage.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                binding.giftSvgaImage.setVisibility(View.GONE);
            }

            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }
        });
        binding.giftSvgaImage.setLoops(1);
        binding.giftSvgaImage.setImageDrawable(new SVGADrawable(videoItem));
        binding.giftSvgaImage.setVisibility(View.VISIBLE);
        binding.giftSvgaImage.startAnimation();
    }

    /**
     * Tapping the floating window brings this call screen back through FloatWindowHelper.
     */
    private void openCallActivity(View view) {
        FloatWindowHelper.openActivity(this, CallVActivity.class.getName());
    }

    /**
     * A null view or a view without a parent is left as is.
     */
    private void detachFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(view);
            }
        }
    }

    private void scrollToBottom() {
        binding.msgRecyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    /**
     * Needs both the floating renderer and the main remote view to exist. It binds the remote uid
     * back to the full-screen view, then recreates the local preview.
     */
    private void restoreRemoteView() {
        if (smallWindowView == null || remoteView == null) {
            return;
        }

        setupRemoteRenderer(remoteView, remoteUid);
        renderLocalView();
    }

    /**
     * Makes the whole floating layout a tap target that reopens the call.
     */
    private void bindSmallWindowClick(View view) {
        View llRoot = view.findViewById(R.id.fl_call_v_small_window);
        llRoot.setOnClickListener(this::openCallActivity);
    }

    /**
     * With delay, scrollToBottom is posted to the main looper 202 ms later; the update handlers
     * use this path after changing rows in place.
     */
    private void scrollToLatestMessage(boolean delay) {
        if (delay) {
            new Handler(Looper.getMainLooper()).postDelayed(this::scrollToBottom, 202);
        } else {
            binding.msgRecyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    /**
     * Sorts in place in ascending time order using MESSAGE_TIME_COMPARATOR.
     */
    private void sortMessages(List<IMMessage> messages) {
        if (messages.size() == 0) {
            return;
        }

        Collections.sort(messages, MESSAGE_TIME_COMPARATOR);
    }

    /**
     * Creates a new preview view on each call and clears the container first, so only one local
     * preview is attached; the media-overlay Z order keeps it drawn above the remote surface.
     */
    private void renderLocalView() {
        SurfaceView localView = RtcEngine.CreateRendererView(getApplicationContext());
        setupLocalRenderer(localView, (int) UserSession.getInstance().getUser().d);
        localView.setZOrderMediaOverlay(true);
        binding.selfVideoContainer.removeAllViews();
        binding.selfVideoContainer.addView(localView);
    }

    /**
     * Starts ringing, builds the inherited inviteParamBuilder from the room, peer and request ids,
     * registers the call-in id with CallManager and wires accept and reject.
     */
    @Override
    protected void startCallIn() {
        Analytics.INSTANCE.reportLog(TAG4, "callIn", "isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);

        CallSoundManager.INSTANCE.startRing();
        inviteParamBuilder = new InviteParamBuilder(imRoomId, userImId, imRequestId);
        CallManager.INSTANCE.setCallInId(callOutFakeImId);

        binding.callIn.accept.setOnClickListener(this::onAcceptClick);
        binding.callIn.reject.setOnClickListener(this::onRejectClick);
    }

    /**
     * Replaces the plain CallSmallWindow with an EasyFloat window tagged CallFloat. It is shown
     * over all apps, snaps to a horizontal edge and is hidden on CallVActivity and CallAActivity.
     */
    @Override
    protected void onSmallWindowShown() {
        CallSmallWindow.getInstance().hide();
        EasyFloat.with(this)
                .setLayout(R.layout.call_v_small_window, this::bindSmallWindowClick)
                .hasEditText(false)
                .setDragEnable(true)
                .setLocation(0, 200)
                .setTag("CallFloat")
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setAnimator(new DefaultAnimator())
                .setAppFloatAnimator(new AppFloatDefaultAnimator())
                .setFilter(CallVActivity.class, CallAActivity.class)
                .setMatchParent(false, false)
                .setGravity(Gravity.END | Gravity.CENTER_VERTICAL, 0, 200)
                .registerCallbacks(new OnFloatCallbacks() {
                    // Remote video moves into the floating window only if the peer has joined;
                    // smallWindowView then lets restoreRemoteView move it back.
                    @Override
                    public void onShow(@NonNull View floatView) {
                        super.onShow(floatView);
                        FrameLayout flCallView = floatView.findViewById(R.id.fl_call_v_small_window);

                        if (remoteVideoReady) {
                            smallWindowView = setupRemoteRenderer(RtcEngine.CreateRendererView(getApplicationContext()),
                                    remoteUid);

                            flCallView.removeAllViews();
                            flCallView.addView(smallWindowView);
                        }
                    }
                })
                .show();
    }

    /**
     * Always records the uid and marks remote video ready. The renderers are created only while
     * the remote container is empty, so a later join only updates the uid and the panels.
     */
    @Override
    protected void onPeerJoined(int uid) {
        remoteUid = uid;
        remoteVideoReady = true;

        if (binding.remoteVideoContainer.getChildCount() == 0) {
            remoteView = setupRemoteRenderer(RtcEngine.CreateRendererView(
                    getApplicationContext()), uid);
            binding.remoteVideoContainer.addView(remoteView);
            renderLocalView();
        }

        // Hides the call-in, call-out and profile panels and shows the in-call controls.
        binding.underwayContainer.setVisibility(View.VISIBLE);
        binding.callOut.getRoot().setVisibility(View.GONE);
        binding.callIn.getRoot().setVisibility(View.GONE);
        binding.userLeft.getRoot().setVisibility(View.GONE);
    }

    /**
     * Each branch moves the task to the back. A pending permission request shows the plain small
     * window and clears the flag; a granted overlay permission shows the video floating window;
     * otherwise the plain small window is used.
     */
    @Override
    protected void onCallPaused() {
        Analytics.INSTANCE.reportLog(TAG4, "moveActivityTaskToBack",
                "isSmallVideoQuest:" + smallWindowPermissionRequested +
                        ",checkPermission:" + PermissionUtils.checkPermission(this));

        if (smallWindowPermissionRequested) {
            moveTaskToBack(true);
            CallSmallWindow.getInstance().show(CallVActivity.class);
            smallWindowPermissionRequested = false;
        } else if (PermissionUtils.checkPermission(this)) {
            moveTaskToBack(true);
            onSmallWindowShown();
        } else {
            moveTaskToBack(true);
            CallSmallWindow.getInstance().show(CallVActivity.class);
        }
    }

    /**
     * On return to the foreground, remote video is bound back to the full-screen view once the
     * peer has joined.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (remoteVideoReady) {
            restoreRemoteView();
        }
    }

    /**
     * Ends the call only when the event's channel id equals imRoomId, ignoring case; an empty
     * imRoomId ignores every such event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallOverByCIDEvent(CallOverByCIDEvent event) {
        if (!TextUtils.isEmpty(imRoomId) && imRoomId.equalsIgnoreCase(event.channelId)) {
            Analytics.INSTANCE.reportLog(TAG4, "onCallOverByCIDEvent", "isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);

            CallSoundManager.INSTANCE.stop();
            callOver();
        }
    }

    /**
     * Accepts only messages whose session id is the peer: userImId for incoming calls,
     * callOutUser.imId for outgoing calls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallMsgEvent(CallMsgEvent event) {
        if (event.message == null) {
            return;
        }

        String targetId = isCallIn ? userImId : callOutUser.imId;
        if (!TextUtils.equals(event.message.getSessionId(), targetId)) {
            return;
        }

        // Only text messages are shown. The whole list is re-sorted by time, so an older message
        // lands in order, and notifyDataSetChanged is used because sorting can move any row.
        if (event.message.getMsgType().getValue() == MsgTypeEnum.text.getValue()) {
            messageAdapter.getData().add(event.message);
            sortMessages(messageAdapter.getData());
            messageAdapter.notifyDataSetChanged();
            scrollToLatestMessage(false);
        }
    }

    /**
     * Replaces the row whose uuid matches with the updated message; with no match nothing changes,
     * but the delayed scroll still runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageTranslateEvent(MessageUpdateEvent event) {
        if (event.message == null) {
            return;
        }

        int index = 0;
        for (IMMessage msg : messageAdapter.getData()) {
            if (msg.getUuid().equals(event.message.getUuid())) {
                messageAdapter.setData(index, event.message);
                break;
            }

            index++;
        }

        scrollToLatestMessage(true);
    }

    /**
     * Events with an empty uuid or hint are ignored. The hint is stored in the message's local
     * extension under warnHintStr, creating the map when it is absent, and only that row is
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgPromptEvent(WarnHintEvent event) {
        if (TextUtils.isEmpty(event.uuid) || TextUtils.isEmpty(event.hint)) {
            return;
        }

        int index = 0;
        for (IMMessage msg : messageAdapter.getData()) {
            if (msg.getUuid().equals(event.uuid)) {
                Map<String, Object> localExtension = msg.getLocalExtension() != null
                        ? msg.getLocalExtension() : new HashMap<>();
                localExtension.put("warnHintStr", event.hint);
                msg.setLocalExtension(localExtension);
                messageAdapter.notifyItemChanged(index);
                scrollToLatestMessage(true);
                break;
            }

            index++;
        }
    }

    /**
     * Unlike the channel-id event it does not filter, and it also stops the diamond timer before
     * ending the call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallOverEvent(CallOverEvent event) {
        Analytics.INSTANCE.reportLog(TAG4, "onCallOverEvent", "isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);

        CallSoundManager.INSTANCE.stop();
        stopDiamondTimer();
        callOver();
    }

    /**
     * Removes both video containers from their parents before the base teardown runs.
     */
    @Override
    protected void onDestroy() {
        detachFromParent(binding.remoteVideoContainer);
        detachFromParent(binding.selfVideoContainer);
        super.onDestroy();
    }

    /**
     * Binds the peer's uid to the given view in hidden render mode, which fills the view and crops
     * the overflow, and returns the same view so callers can store it in one step.
     */
    public SurfaceView setupRemoteRenderer(SurfaceView view, int uid) {
        RtcEngine rtcEngine = CallManager.INSTANCE.getRtcEngine();
        rtcEngine.setupRemoteVideo(new VideoCanvas(view,
                VideoCanvas.RENDER_MODE_HIDDEN, uid));
        return view;
    }

    /**
     * Same as the remote binding but for the local camera preview.
     */
    public SurfaceView setupLocalRenderer(SurfaceView view, int uid) {
        RtcEngine rtcEngine = CallManager.INSTANCE.getRtcEngine();
        rtcEngine.setupLocalVideo(new VideoCanvas(view,
                VideoCanvas.RENDER_MODE_HIDDEN, uid));
        return view;
    }

    /**
     * Orders messages by ascending time for sortMessages.
     */
    private static final Comparator<IMMessage> MESSAGE_TIME_COMPARATOR =
            (o1, o2) -> compareByTime(o1, o2);

    /**
     * Returns the sign of the difference instead of casting the long to int. Times of 1000 and
     * 3000 give -2000, so the result is -1.
     */
    private static int compareByTime(IMMessage o1, IMMessage o2) {
        long diff = o1.getTime() - o2.getTime();

        if (diff == 0) {
            return 0;
        } else if (diff < 0) {
            return -1;
        } else {
            return 1;
        }
    }
}
