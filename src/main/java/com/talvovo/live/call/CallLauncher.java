/*
 * Starts outgoing audio or video calls and sets up the call subsystem. requestCall asks the server
 * whether the call is allowed and, depending on the reply, opens the call screen or sends the user
 * to a purchase screen. init registers the float window, the video downloader, the fake call
 * observer, the invitation manager and the small window in the main process. setFloatWindowShown
 * then switches the RTC engine and the message and notification observers on or off together.
 */
package com.talvovo.live.call;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.CallAllowBean;
import com.talvovo.live.bean.CallAllowRequest;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.call.fake_video.FakeCallMessageObserver;
import com.talvovo.live.call.fake_video.FakeVideoManager;
import com.talvovo.live.call.fake_video.VideoDownloader;
import com.talvovo.live.call.invited.CallInvitationManager;
import com.talvovo.live.call.manager.CallManager;
import com.talvovo.live.call.small_window.CallSmallWindow;
import com.talvovo.live.ui.buy.BuyDiamondActivity;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.talvovo.live.ui.call.CallAActivity;
import com.talvovo.live.ui.call.CallVActivity;
import com.talvovo.live.ui.news_detail.voice.NewsVoiceConfig;
import com.netease.nimlib.sdk.util.NIMUtil;

import app.api.ApiService;
import app.call.signal.CallOutUser;
import event.CallOverEvent;
import com.lzf.easyfloat.EasyFloat;

public enum CallLauncher {
    INSTANCE;

    /**
     * Each type pairs a code with a channel tag, and requestCall sends the tag to the server to
     * name the kind of call being checked.
     */
    public enum CallType {
        VIDEO(0, "videoChat"), AUDIO(1, "voiceChat");
        int code;
        String channelTag;

        CallType(int code, String channelTag) {
            this.code = code;
            this.channelTag = channelTag;
        }

        public String getChannelTag() {
            return channelTag;
        }

        public int getType() {
            return code;
        }

    }

    /**
     * Nothing is sent when NewsVoiceConfig.enabled is false; the user only sees a toast. The reply
     * is handled on the thread chosen by RxTransformers.schedulersTransformer. A null reply, null
     * data or a request failure all end in the same no-network toast.
     */
    private void requestCall(Context context, UserBean userBean, CallType callType) {
        if (!NewsVoiceConfig.enabled) {
            ToastUtils.show(R.string.news_voice_show_can_not_recorder_voice);
            return;
        }

        ApiService apiService = RetrofitClient.getInstance().createService(ApiService.class);
        apiService.getCallAllow(new CallAllowRequest(userBean.mood, callType.getChannelTag()))
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(new MySubscriber<BaseResponse<CallAllowBean>>() {
                    @Override
                    protected void onSuccess(BaseResponse<CallAllowBean> t) {
                        if (t != null && t.data != null) {
                            // These stay null and 0 unless the reply names an anchor account. In
                            // that case userBean.mood becomes the call-out id, and the reply's
                            // anchor account and id are used.
                            String accountId = null;
                            String imAccountId = null;
                            long userId = 0;
                            if (!TextUtils.isEmpty(t.data.anchorAccidWY832hj)) {
                                accountId = userBean.mood;
                                imAccountId = t.data.anchorAccidWY832hj;
                                userId = t.data.anchorIdWY823h;
                            }
                            if (t.data.allowCallWY823dhj) {

                                CallOutUser callOutUser = new CallOutUser();
                                callOutUser.callOutId = accountId;
                                // If the anchor account is missing, userBean.mood goes in as the IM
                                // account. Otherwise the server-supplied anchor account is used.
                                callOutUser.imId = TextUtils.isEmpty(accountId) ? userBean.mood : imAccountId;
                                // An anchor id of 0, which includes the case where no anchor
                                // account came back, falls back to userBean.d; both are narrowed
                                // to int.
                                callOutUser.userId = userId == 0 ? (int) userBean.d : (int) userId;
                                callOutUser.nickname = userBean.ne;
                                callOutUser.screenName = userBean.sn;
                                callOutUser.nationality = userBean.nl;

                                switch (callType) {
                                    case VIDEO:
                                        CallVActivity.start(context, callOutUser);
                                        break;
                                    case AUDIO:
                                        CallAActivity.start(context, callOutUser);
                                        break;
                                }
                            } else if (t.data.memberWY823) {
                                // Members without enough diamonds are sent to buy diamonds, others to buy membership
                                if (!t.data.enoughWY2893) {
                                    // A member with enough diamonds gets no screen and no message
                                    // here.
                                    BuyDiamondActivity.start(context);
                                }
                            } else {
                                BuyMemberShipActivity.start(context);
                            }
                        } else {
                            ToastUtils.show(R.string.news_no_network);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFailure(ApiException2 apiException2) {
                        ToastUtils.show(R.string.news_no_network);
                    }
                });
    }

    /**
     * Turning off tears down in this order: the float tagged "CallFloat" is destroyed, the small
     * window is hidden, CallOverEvent is posted and CallManager is released. In both cases the
     * fake call message observer and the custom notification observer are switched by the same
     * flag.
     */
    public void setFloatWindowShown(boolean shown) {

        if (shown) {
            CallManager.INSTANCE.initRtcEngine();
        } else {
            EasyFloat.destroy("CallFloat");

            CallSmallWindow.getInstance().hide();
            org.greenrobot.eventbus.EventBus.getDefault().post(new CallOverEvent());

            CallManager.INSTANCE.release();
        }

        FakeCallMessageObserver.getInstance().observeMessages(shown);
        FakeVideoManager.INSTANCE.observeNotifications(shown);

    }

    public void init(Application application) {
        // Setup is skipped outside the main process as NIMUtil reports it, so other processes
        // register none of these.
        if (NIMUtil.isMainProcess(application)) {
            EasyFloat.init(application, false);

            // VideoDownloader gets its context and directories here. Until then its directory
            // getters return null, so this must run before FakeVideoManager downloads anything.
            VideoDownloader.INSTANCE.init(application);

            FakeCallMessageObserver.getInstance().register(application);

            CallInvitationManager.getInstance().register(application);

            com.llew.huawei.verifier.LoadedApkHuaWei.hookHuaWeiVerifier(application);
            CallSmallWindow.getInstance().register(application);
        }
    }

    /**
     * Both entry points only choose the call type. The permission gate, the server check and
     * navigation all happen in requestCall.
     */
    public void audioCall(Context context, UserBean userBean) {
        requestCall(context, userBean, CallType.AUDIO);
    }

    public void videoCall(Context context, UserBean userBean) {
        requestCall(context, userBean, CallType.VIDEO);

    }

}
