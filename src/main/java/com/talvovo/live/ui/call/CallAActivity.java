/*
 * Drives the audio call screen for both incoming and outgoing calls. initListener shows the
 * incoming or outgoing layout based on isCallIn and asks the presenter for the peer's profile,
 * which comes back through showUser. For an incoming call, startCallIn starts the ring and wires
 * the accept and reject buttons; accept asks the presenter for call permission, and the answer
 * lands in showCallAllow or showCallAllowError. When the peer joins, the in-call layout replaces
 * both waiting layouts. When the screen is paused it moves to the back and shows either the in-app
 * small window or an EasyFloat floating window, and EventBus call-over events stop the sound and
 * end the call.
 */
package com.talvovo.live.ui.call;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import event.CallOverByCIDEvent;
import event.CallOverEvent;
import app.call.signal.CallOutUser;
import calltype.CallType;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import floathelper.FloatWindowHelper;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.CallAllowBean;
import com.talvovo.live.bean.CallAllowRequest;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.call.CallLauncher;
import com.talvovo.live.call.manager.CallManager;
import com.talvovo.live.call.small_window.CallSmallWindow;
import com.talvovo.live.call.sound.CallSoundManager;
import com.talvovo.live.databinding.ActivityCallABinding;
import com.talvovo.live.util.Analytics;
import com.lzf.easyfloat.anim.AppFloatDefaultAnimator;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallAActivity extends BaseCallFrameActivity<CallPresenterImpl, CallModelImpl, ActivityCallABinding> implements CallContract.CallView {

    private static final String TAG3 = "CallAActivity";

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Ignores taps that come too close together. It logs the call ids, then asks the presenter
     * whether the call may go ahead on the audio channel tag for userImId; the result comes back
     * through showCallAllow or showCallAllowError.
     */
    private void onAcceptClick(View view) {
        if (isCancelClickTooFrequent()) {
            return;
        }
        Analytics.INSTANCE.reportLog(TAG3, "clickIvAccept", "isCallIn:" + this.isCallIn + ",mImRoomId:" + this.imRoomId + ",mIMRequestId:" + this.imRequestId + ",mRoomId" + this.roomId + ",mUserImId:" + this.userImId + ",mCallOutFakeImId:" + this.callOutFakeImId);
        presenter.requestCallAllow(new CallAllowRequest(userImId, CallLauncher.CallType.AUDIO.getChannelTag()));
    }

    private void onRejectClick(View view) {
        if (isCancelClickTooFrequent()) {
            return;
        }
        // When strategy is set, rejecting only silences the ring and closes the screen, without
        // logging or callReject; otherwise the reject goes through callReject.
        if (strategy) {
            CallSoundManager.INSTANCE.stop();
            finish();
        } else {
            Analytics.INSTANCE.reportLog(TAG3, "clickIvReject", "isCallIn:" + this.isCallIn + ",mImRoomId:" + this.imRoomId + ",mIMRequestId:" + this.imRequestId + ",mRoomId" + this.roomId + ",mUserImId:" + this.userImId + ",mCallOutFakeImId:" + this.callOutFakeImId);
            callReject();
        }
    }

    /**
     * Entry point for a call placed from this device; the false flag marks it as not a received
     * invitation.
     */
    public static void start(Context context, CallOutUser callOutUser) {
        Intent intent = new Intent(context, CallAActivity.class);
        intent.putExtra("call_out_user", callOutUser);
        intent.putExtra("received_invented_call", false);
        context.startActivity(intent);
    }

    @Override
    public ActivityCallABinding createBinding() {
        return ActivityCallABinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        // Exactly one of the incoming and outgoing layouts is visible before the base listeners
        // are set up.
        if (this.isCallIn) {
            binding.layoutCallIn.getRoot().setVisibility(View.VISIBLE);
            binding.layoutCallOut.getRoot().setVisibility(View.GONE);
        } else {
            binding.layoutCallIn.getRoot().setVisibility(View.GONE);
            binding.layoutCallOut.getRoot().setVisibility(View.VISIBLE);
        }
        super.initListener();
        // The profile answer arrives asynchronously in showUser, or in showUserNotFound if the
        // lookup fails.
        this.presenter.requestUserInfo(this.getPeerImId());
    }

    @Override
    public void showCallAllow(CallAllowBean callAllowBean) {
        handleCallAllowSuc(callAllowBean);
    }

    @Override
    public void showCallAllowError() {
        handleCallAllowFail();
    }

    @Override
    public void showQuickTexts(List<String> texts) {
    }

    @Override
    public void showUser(UserBean user) {
        // Keeps the user for later use. It loads intro as the cropped background and mobile as the
        // avatar, with placeholders for both.
        Analytics.INSTANCE.reportLog(TAG3, "getUserInfoByIMIdSuc", "isCallIn:" + this.isCallIn + ",mImRoomId:" + this.imRoomId + ",mIMRequestId:" + this.imRequestId + ",mRoomId" + this.roomId + ",mUserImId:" + this.userImId + ",mCallOutFakeImId:" + this.callOutFakeImId);
        userBean = user;
        ImageLoader.INSTANCE.loadCroppedWithPlaceholders(this, user.intro, this.binding.ivBg, R.drawable.call_bg_placeholder, R.drawable.call_bg_placeholder);
        ImageLoader.INSTANCE.loadUrlWithPlaceholders(this, userBean.mobile, binding.layoutUserInfo.avatar, R.drawable.img_avatar_placeholder, R.drawable.img_avatar_placeholder);
        binding.layoutUserInfo.nickname.setText(userBean.nickName);
        binding.layoutUserInfo.vip.setVisibility(userBean.vip ? View.VISIBLE : View.GONE);
        // The gender view shows level as text and is selected only when that text is exactly "1".
        binding.layoutUserInfo.gender.setText("" + userBean.level);
        binding.layoutUserInfo.gender.setSelected(TextUtils.equals("" + userBean.level, "1"));
        // Distance appears only when description is non-empty, with "km" appended, so "3" shows as
        // "3km".
        if (!TextUtils.isEmpty(userBean.description)) {
            binding.layoutUserInfo.distance.setVisibility(View.VISIBLE);
            binding.layoutUserInfo.distance.setText(userBean.description + "km");
        } else {
            binding.layoutUserInfo.distance.setVisibility(View.GONE);
        }

        // Region prefers title, falls back to country, and is hidden when both are empty.
        if (!TextUtils.isEmpty(userBean.title)) {
            binding.layoutUserInfo.region.setVisibility(View.VISIBLE);
            binding.layoutUserInfo.region.setText(userBean.title);
        } else if (!TextUtils.isEmpty(userBean.country)) {
            binding.layoutUserInfo.region.setVisibility(View.VISIBLE);
            binding.layoutUserInfo.region.setText(userBean.country);
        } else {
            binding.layoutUserInfo.region.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserNotFound() {
        // A failed lookup is only logged, and the user info views stay as they were.
        Analytics.INSTANCE.reportLog(TAG3, "getUserInfoByIMIdFail", "isCallIn:" + this.isCallIn + ",mImRoomId:" + this.imRoomId + ",mIMRequestId:" + this.imRequestId + ",mRoomId" + this.roomId + ",mUserImId:" + this.userImId + ",mCallOutFakeImId:" + this.callOutFakeImId);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void showLoading() {
        Analytics.INSTANCE.reportLog(TAG3, "showLoading", "isCallIn:" + this.isCallIn + ",mImRoomId:" + this.imRoomId + ",mIMRequestId:" + this.imRequestId + ",mRoomId" + this.roomId + ",mUserImId:" + this.userImId + ",mCallOutFakeImId:" + this.callOutFakeImId);
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        Analytics.INSTANCE.reportLog(TAG3, "hideLoading", "isCallIn:" + this.isCallIn + ",mImRoomId:" + this.imRoomId + ",mIMRequestId:" + this.imRequestId + ",mRoomId" + this.roomId + ",mUserImId:" + this.userImId + ",mCallOutFakeImId:" + this.callOutFakeImId);
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onCallPaused() {
        // Every branch moves the task to the back first.
        Analytics.INSTANCE.reportLog(TAG3, "moveActivityTaskToBack", "isSmallVideoQuest:" + this.smallWindowPermissionRequested + ",checkPermission:" + PermissionUtils.checkPermission(this));
        // Right after a permission request the in-app small window is shown, and the flag is
        // cleared so the next pause checks permission again.
        if (this.smallWindowPermissionRequested) {
            this.moveTaskToBack(true);
            CallSmallWindow.getInstance().show(CallAActivity.class);
            this.smallWindowPermissionRequested = false;
        } else {
            // With the floating-window permission granted, onSmallWindowShown builds the floating
            // window. Without it, the in-app small window is used instead.
            if (PermissionUtils.checkPermission(this)) {
                this.moveTaskToBack(true);
                this.onSmallWindowShown();
            } else {
                this.moveTaskToBack(true);
                CallSmallWindow.getInstance().show(CallAActivity.class);
            }
        }
    }

    @Override
    protected void onPeerJoined(int peerId) {
        // Switches to the in-call layout and hides both waiting layouts. The camera flip control
        // is INVISIBLE rather than GONE, so it keeps its space in an audio call.
        binding.layoutCalling.getRoot().setVisibility(View.VISIBLE);
        binding.layoutCallTools.cameraFlipped.setVisibility(View.INVISIBLE);
        binding.layoutCallTools.getRoot().setVisibility(View.VISIBLE);
        binding.layoutCallOut.getRoot().setVisibility(View.GONE);
        binding.layoutCallIn.getRoot().setVisibility(View.GONE);
    }

    @Override
    protected CallType getCallType() {
        return CallType.TYPE_AUDIO;
    }

    // Hides the in-app small window and shows the call as a floating window instead.
    @Override
    protected void onSmallWindowShown() {
        CallSmallWindow.getInstance().hide();
        // The float is tagged "CallFloat" and starts at the end edge, vertically centred, offset
        // 200. It can be dragged, and after a drag it snaps to the nearer side edge. It shows at
        // all times except over CallVActivity and CallAActivity, and tapping it reopens this
        // screen through bindSmallWindowClick.
        com.lzf.easyfloat.EasyFloat.with(this).setLayout(R.layout.call_a_small_window, (view) -> bindSmallWindowClick(view)).hasEditText(false).setDragEnable(true).setLocation(0, 200).setTag("CallFloat").setShowPattern(com.lzf.easyfloat.enums.ShowPattern.ALL_TIME).setSidePattern(com.lzf.easyfloat.enums.SidePattern.RESULT_HORIZONTAL).setAnimator(new DefaultAnimator()).setAppFloatAnimator(new AppFloatDefaultAnimator()).setFilter(CallVActivity.class, CallAActivity.class).setMatchParent(false, false).setGravity(Gravity.END | Gravity.CENTER_VERTICAL, 0, 200).registerCallbacks(new OnFloatCallbacks()).show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallOverByCIDEvent(CallOverByCIDEvent event) {
        // Reacts only to the event for this call's channel, compared case-insensitively; while
        // imRoomId is empty every such event is ignored. Unlike onCallOverEvent, it does not stop
        // the diamond timer.
        if (!TextUtils.isEmpty(this.imRoomId) && this.imRoomId.equalsIgnoreCase(event.channelId)) {
            Analytics.INSTANCE.reportLog(TAG3, "onCallOverByCIDEvent", "isCallIn:" + this.isCallIn + ",mImRoomId:" + this.imRoomId + ",mIMRequestId:" + this.imRequestId + ",mRoomId" + this.roomId + ",mUserImId:" + this.userImId + ",mCallOutFakeImId:" + this.callOutFakeImId);
            CallSoundManager.INSTANCE.stop();
            this.callOver();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallOverEvent(CallOverEvent event) {
        // Ends the call for any CallOverEvent, whatever its channel, after stopping the sound and
        // the diamond timer.
        Analytics.INSTANCE.reportLog(TAG3, "onCallOverEvent", "isCallIn:" + this.isCallIn + ",mImRoomId:" + this.imRoomId + ",mIMRequestId:" + this.imRequestId + ",mRoomId" + this.roomId + ",mUserImId:" + this.userImId + ",mCallOutFakeImId:" + this.callOutFakeImId);
        CallSoundManager.INSTANCE.stop();
        stopDiamondTimer();
        this.callOver();
    }

    @Override
    protected void startCallIn() {
        Analytics.INSTANCE.reportLog(TAG3, "callIn", "isCallIn:" + this.isCallIn + ",mImRoomId:" + this.imRoomId + ",mIMRequestId:" + this.imRequestId + ",mRoomId" + this.roomId + ",mUserImId:" + this.userImId + ",mCallOutFakeImId:" + this.callOutFakeImId);
        CallSoundManager.INSTANCE.startRing();
        // Keeps the room, user and request ids together for the later accept or reject.
        this.inviteParamBuilder = new InviteParamBuilder(this.imRoomId, this.userImId, this.imRequestId);
        // Registers callOutFakeImId with CallManager as the id of the current incoming call.
        CallManager.INSTANCE.setCallInId(callOutFakeImId);
        // The accept and reject listeners are attached only here, so only incoming calls get them.
        binding.layoutCallIn.accept.setOnClickListener((view) -> { onAcceptClick(view); });
        binding.layoutCallIn.reject.setOnClickListener((view) -> { onRejectClick(view); });
    }

    private void backToCall(View view) {
        // Brings this activity back to the front by its class name.
        FloatWindowHelper.openActivity(this, CallAActivity.class.getName());
    }

    private void bindSmallWindowClick(View floatView) {
        floatView.findViewById(R.id.fl_call_a_small_window).setOnClickListener((view) -> { this.backToCall(view); });
    }

    @Override
    public void initView() {
        super.initView();
    }
}
