/*
 * Routes the app at launch, choosing between the entrance screen and MainActivity from the user
 * session and the NIM IM login state, and forwards the payload of a NIM notification or FCM push
 * to MainActivity. The static sFirstRun flag splits the flow: the first instance in a process
 * defers routing to onResume, and later instances route from onCreate or, when reused, from
 * onNewIntent. Branch is initialised on every onStart and re-initialised on a forced new session,
 * and its result callback does nothing.
 */
package com.talvovo.live.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.session.UserSession;

import com.talvovo.baselib.CallConstants;
import com.talvovo.live.ui.MainActivity;
import com.talvovo.live.ui.entrance.EntranceActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity implements CancelAdapt {

    /**
     * Process-wide and true until the first onResume runs, so only the first SplashActivity after
     * process start routes from onResume and every later instance routes from onCreate.
     */
    private static boolean sFirstRun = true;
    /**
     * Set only when routing was deferred to onResume; onNewIntent skips its own routing while this
     * is true, so a first-run instance does not route a second time when a new intent arrives.
     */
    private boolean mLaunchHandled = false;

    private final Branch.BranchReferralInitListener mBranchCallback = SplashActivity::onBranchResult;

    private static void onBranchResult(JSONObject json, BranchError error) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        UserSession.getInstance().getUser();
        // A restored instance drops its launch intent, so notification or push extras from the
        // earlier launch are not dispatched again.
        if (savedInstanceState != null) {
            setIntent(new Intent());
        }
        // On the first run, routing waits for onResume; otherwise it happens here before the
        // activity is shown.
        if (SplashActivity.sFirstRun) {
            mLaunchHandled = true;
        } else {
            checkLoginAndRoute();
        }
    }

    /**
     * There are three outcomes. A user who is not logged in goes to EntranceActivity. A logged-in
     * user whose NIM status is UNLOGIN gets an IM login first, falling back to EntranceActivity if
     * the stored IM id or token is empty. Any other NIM status dispatches the intent at once.
     */
    private void checkLoginAndRoute() {
        if (UserSession.getInstance().isLoggedIn()) {
            if (NIMClient.getStatus() == StatusCode.UNLOGIN) {
                UserSession us = UserSession.getInstance();
                String imId = us.getImId();
                String imToken = us.getImToken();
                if (!TextUtils.isEmpty(imId) && !TextUtils.isEmpty(imToken)) {
                    loginNim(imId, imToken);
                } else {
                    EntranceActivity.start(this);
                    finish();
                }
            } else {
                dispatchIntent();
            }
        } else {
            EntranceActivity.start(this);
            finish();
        }
    }

    /**
     * Success, a failure code and an exception all continue to dispatchIntent, so a failed IM
     * login does not stop the user from reaching MainActivity.
     */
    private void loginNim(String imId, String imToken) {
        NIMClient.getService(AuthService.class).login(new LoginInfo(imId, imToken))
                .setCallback(new RequestCallback<Object>() {
                    @Override
                    public void onSuccess(Object param) {
                        dispatchAfterLogin(SplashActivity.this);
                    }

                    @Override
                    public void onFailed(int code) {
                        dispatchAfterLogin(SplashActivity.this);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        dispatchAfterLogin(SplashActivity.this);
                    }
                });
    }

    static void dispatchAfterLogin(SplashActivity activity) {
        activity.dispatchIntent();
    }

    /**
     * Picks the MainActivity launch from the current intent, checking NIM notification extras
     * first, then an FCM push intent, then a plain launch; each branch finishes this activity
     * after starting the next one.
     */
    private void dispatchIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
                IMMessage message = null;
                // A message is passed only when the list holds exactly one. With two or more
                // messages, or an empty or null list, MainActivity receives null; for example,
                // three stacked notifications give null.
                if (messages != null && messages.size() != 0) {
                    if (messages.size() <= 1) {
                        message = messages.get(0);
                    }
                }
                MainActivity.start(this, message);
                finish();
                return;
            } else if (NIMClient.getService(MixPushService.class).isFCMIntent(intent)) {
                try {
                    String payLoad = NIMClient.getService(MixPushService.class).parseFCMPayload(intent);
                    JSONObject jsonObject = new JSONObject(payLoad);
                    String sessionType = null;
                    String sessionId = null;
                    String jumpAction = null;
                    // Each key is optional. The chat jump happens only when all three are present
                    // and the action equals CHAT_ACTION.
                    if (jsonObject.has(CallConstants.SESSION_TYPE_KEY)) {
                        sessionType = jsonObject.getString(CallConstants.SESSION_TYPE_KEY);
                    }
                    if (jsonObject.has(CallConstants.SESSION_ID_KEY)) {
                        sessionId = jsonObject.getString(CallConstants.SESSION_ID_KEY);
                    }
                    if (jsonObject.has(CallConstants.JUMP_ACTION)) {
                        jumpAction = jsonObject.getString(CallConstants.JUMP_ACTION);
                    }
                    if (sessionType != null && sessionId != null && jumpAction != null) {
                        if (CallConstants.CHAT_ACTION.equals(jumpAction)) {
                            Intent startIntent = new Intent(this, MainActivity.class);
                            Bundle bundle = new Bundle();
                            // The session type is fixed to P2P here, while the parsed sessionType
                            // only gates this branch by being present.
                            IMMessage message = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, 0L);
                            bundle.putSerializable("com.netease.nim.EXTRA.NOTIFY_CONTENT", message);
                            startIntent.putExtras(bundle);
                            startIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(startIntent);
                            finish();
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                finish();
                return;
            }
        }

        // With no intent and sFirstRun already cleared (onResume clears it before routing), the
        // activity closes without starting anything. Otherwise MainActivity is started with
        // FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing instance forward.
        if (intent == null && !sFirstRun) {
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored first so that checkLoginAndRoute dispatches it instead of the
        // original launch intent.
        setIntent(intent);
        boolean forceNewSession = intent != null && intent.hasExtra("branch_force_new_session")
                && intent.getBooleanExtra("branch_force_new_session", false);
        if (!mLaunchHandled) {
            checkLoginAndRoute();
        }
        // The Branch session is re-initialised only when the branch_force_new_session extra is
        // present and true.
        if (forceNewSession) {
            boolean isInitSuccess = intent.getBooleanExtra("branch_force_new_session", false);
            if (isInitSuccess) {
                Branch.sessionBuilder(this).withCallback(mBranchCallback).reInit();
            }
        }
    }

    /*首次启动时在此处理跳转*/
    @Override
    protected void onResume() {
        super.onResume();
        if (sFirstRun) {
            // sFirstRun is cleared before routing, so dispatchIntent and every later instance in
            // this process see it as false.
            sFirstRun = false;
            // The not-logged-in case is handled here directly; it leads to the same
            // EntranceActivity result that checkLoginAndRoute would give.
            if (!UserSession.getInstance().isLoggedIn()) {
                startActivity(new Intent(this, EntranceActivity.class));
                finish();
            } else {
                checkLoginAndRoute();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Branch starts on every onStart with the intent's data URI, or null data when there is no
        // intent, and reports to the empty onBranchResult.
        Branch.sessionBuilder(this)
                .withCallback(mBranchCallback)
                .withData(getIntent() != null ? getIntent().getData() : null)
                .init();
    }
}
