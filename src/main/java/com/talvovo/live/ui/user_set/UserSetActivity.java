/*
 * Account and security screen: it shows the account name, opens password setting, and links or
 * unlinks Facebook and Google sign-in with the server. On start it registers a Facebook login
 * callback and asks the presenter for the current bindings, and the two provider rows stay hidden
 * until that answer arrives. Each link button's selected state stands for bound: tapping a
 * selected button asks the presenter to unlink, and tapping an unselected one starts the
 * provider's sign-in. Sign-in tokens come back through onActivityResult or the Facebook callback
 * and go to the presenter, whose result callbacks flip the buttons' text and state.
 */
package com.talvovo.live.ui.user_set;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.talvovo.baselib.CallConstants;
import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.BFbRequest;
import com.talvovo.live.bean.BGRequest;
import com.talvovo.live.bean.BindInfoResponse;
import com.talvovo.live.bean.UBRequest;
import com.talvovo.live.databinding.ActivityUserSetBinding;
import com.talvovo.live.ui.set_pwd.SetPwdActivity;

import app.session.UserSession;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class UserSetActivity extends BaseFrameActivity<UserSetPresenterImpl, UserSetModelImpl,
        ActivityUserSetBinding> implements UserSetContract.View2 {

    /**
     * Request code that onActivityResult matches to pick out the Google sign-in result.
     */
    private static final int RC_SIGN_IN = 1002;
    private CallbackManager callbackManager;
    private GoogleSignInClient googleSignInClient;
    /**
     * Kept so releaseFacebookLogin can clear its activity reference when the screen is destroyed.
     */
    private FacebookLoginCallback facebookCallback;

    @Override
    public ActivityUserSetBinding createBinding() {
        return ActivityUserSetBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        super.initListener();
        initFacebookLogin();
        // Loaded once per creation. Until it answers, both provider rows stay hidden, and they
        // stay hidden if it fails, since onBindInfoFailure does nothing.
        presenter.loadBindInfo();
    }

    @Override
    public void initView() {
        super.initView();
        binding.tvAccount.setText(UserSession.getInstance().getAccount());
        // Hidden so a button is never shown before its bound state is known. onBindInfoLoaded
        // shows both rows.
        binding.llFb.setVisibility(View.GONE);
        binding.llG.setVisibility(View.GONE);
    }

    @Override
    public void initAfterCreate() {
        super.initAfterCreate();
        binding.baseToolBar.tvTitle.setText(R.string.Account_and_security);
    }

    @Override
    public void initData() {
        super.initData();
        binding.tvSetPwd.setOnClickListener(this::onSetPasswordClick);
        binding.tvLinkFb.setOnClickListener(this::onFacebookClick);
        binding.tvLinkG.setOnClickListener(this::onGoogleClick);
    }

    private void onSetPasswordClick(View v) {
        startActivity(new Intent(this, SetPwdActivity.class));
    }

    private void onFacebookClick(View v) {
        // Selected means the account is bound, so the tap unlinks. The provider name put in
        // UBRequest comes back in onUnlinkSuccess to pick the row to reset.
        if (binding.tvLinkFb.isSelected()) {
            presenter.unlink(new UBRequest("facebook"));
        } else {
            // Logging out first drops any cached Facebook access token, so the login flow asks
            // again instead of reusing an old session.
            LoginManager.getInstance().logOut();
            // Uses the Facebook app when present and falls back to web login otherwise. The read
            // permissions asked for are public_profile and user_gender.
            LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_gender"));
        }
    }

    private void onGoogleClick(View v) {
        if (binding.tvLinkG.isSelected()) {
            presenter.unlink(new UBRequest("google"));
        } else {
            // Asks for an ID token for the configured client id, plus the email. The ID token is
            // what gets sent to the server.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(CallConstants.GOOGLE_CLIENT_ID)
                    .requestEmail()
                    .build();
            googleSignInClient = GoogleSignIn.getClient(this, gso);
            Intent signInIntent = googleSignInClient.getSignInIntent();
            // The result arrives in onActivityResult under RC_SIGN_IN.
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }

    private void initFacebookLogin() {
        // The manager must exist before any login starts, since onActivityResult forwards results
        // to it.
        callbackManager = CallbackManager.Factory.create();
        facebookCallback = new FacebookLoginCallback(this);
        // Registered on the LoginManager singleton, so it has to be unregistered in
        // releaseFacebookLogin.
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            // Every result is forwarded so the Facebook SDK can deliver its login outcome to
            // facebookCallback.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (RC_SIGN_IN == requestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in did not succeed, which lands in the
                // catch and shows a toast.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String idToken = account.getIdToken();
                presenter.linkGoogle(new BGRequest(idToken));
                if (googleSignInClient != null) {
                    // Signing out of the Google client right after handing over the token means
                    // the next link tap starts a fresh sign-in instead of reusing this account.
                    googleSignInClient.signOut();
                }
            } catch (ApiException e) {
                ToastUtils.show(R.string.google_auth_failure);
            }
        }
    }

    @Override
    public void onFacebookLinkSuccess() {
        ToastUtils.show(R.string.Link_success);
        binding.tvLinkFb.setText(R.string.Unlink);
        binding.tvLinkFb.setSelected(true);
    }

    @Override
    public void onFacebookLinkFailure(int errorCode) {
        ToastUtils.show(R.string.Link_failed);
    }

    @Override
    public void onGoogleLinkSuccess() {
        ToastUtils.show(R.string.Link_success);
        binding.tvLinkG.setText(R.string.Unlink);
        binding.tvLinkG.setSelected(true);
    }

    @Override
    public void onGoogleLinkFailure(int errorCode) {
        ToastUtils.show(R.string.Link_failed);
    }

    @Override
    public void onUnlinkSuccess(UBRequest request) {
        ToastUtils.show(R.string.Unlink_success);
        // The request's userId holds the provider name set in the click handlers. For example,
        // "google" resets the Google row to Link, and any other value changes nothing.
        if (TextUtils.equals("google", request.userId)) {
            binding.tvLinkG.setText(R.string.Link);
            binding.tvLinkG.setSelected(false);
        } else if (TextUtils.equals("facebook", request.userId)) {
            binding.tvLinkFb.setText(R.string.Link);
            binding.tvLinkFb.setSelected(false);
        }
    }

    @Override
    public void onUnlinkFailure(int errorCode) {
        // Error type 0x3f gets its own unlink hint, and every other failure gets the generic retry
        // message.
        if (errorCode == 0x3f) {
            ToastUtils.show(R.string.Unlink_error_hint);
        } else {
            ToastUtils.show(R.string.network_error_click_again);
        }
    }

    @Override
    public void onBindInfoFailure(int errorCode) {

    }

    @Override
    public void onBindInfoLoaded(List<BindInfoResponse> data) {
        // Entries are matched by bindPhone against the provider name. A provider with no entry
        // keeps its current button state, and unknown names are ignored. Example: an entry with
        // bindPhone "google" and isBound true selects the Google button and labels it Unlink.
        for (int i = 0; i < data.size(); i++) {
            BindInfoResponse info = data.get(i);
            if (TextUtils.equals(info.bindPhone, "facebook")) {
                if (info.isBound) {
                    binding.tvLinkFb.setSelected(true);
                    binding.tvLinkFb.setText(R.string.Unlink);
                } else {
                    binding.tvLinkFb.setSelected(false);
                    binding.tvLinkFb.setText(R.string.Link);
                }
            }
            if (TextUtils.equals(info.bindPhone, "google")) {
                if (info.isBound) {
                    binding.tvLinkG.setSelected(true);
                    binding.tvLinkG.setText(R.string.Unlink);
                } else {
                    binding.tvLinkG.setSelected(false);
                    binding.tvLinkG.setText(R.string.Link);
                }
            }
        }
        // The rows are shown after the loop even when no entry matched, and the buttons then keep
        // their initial state.
        binding.llFb.setVisibility(View.VISIBLE);
        binding.llG.setVisibility(View.VISIBLE);
    }

    public void onFacebookLoginSuccess(LoginResult loginResult) {
        // A result without a token or a user id is treated as a failed sign-in. Otherwise the
        // token and the user id go to the server.
        if (loginResult == null || loginResult.getAccessToken() == null
                || loginResult.getAccessToken().getUserId() == null) {
            ToastUtils.show(UserSetActivity.this,
                    R.string.facebook_auth_failure);
        } else {
            presenter.linkFacebook(new BFbRequest(loginResult.getAccessToken().getToken(),
                    loginResult.getAccessToken().getUserId()));
        }
    }

    /**
     * Static and holding only a weak reference, so the LoginManager singleton, which keeps this
     * callback registered, does not keep a destroyed screen alive.
     */
    private static class FacebookLoginCallback implements FacebookCallback<LoginResult> {
        WeakReference<UserSetActivity> activityRef;

        public FacebookLoginCallback(UserSetActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            // Results that arrive after the screen is gone are dropped, because the reference is
            // empty once it has been cleared or collected.
            if (activityRef != null) {
                UserSetActivity activity = activityRef.get();
                if (activity != null) {
                    activity.onFacebookLoginSuccess(loginResult);
                }
            }
        }

        @Override
        public void onCancel() {

        }

        /**
         * Called on destroy so that late callbacks find no activity.
         */
        public void clearActivity() {
            activityRef.clear();
        }

        @Override
        public void onError(FacebookException error) {
            if (activityRef != null) {
                UserSetActivity activity = activityRef.get();
                if (activity != null) {
                    ToastUtils.show(activity, R.string.facebook_auth_failure);
                }
            }
        }
    }

    /**
     * Both steps run on destroy: unregistering stops the singleton from calling back through this
     * manager, and clearing the reference makes any callback that still arrives do nothing.
     */
    private void releaseFacebookLogin() {
        if (callbackManager != null) {
            LoginManager.getInstance().unregisterCallback(callbackManager);
        }
        if (this.facebookCallback != null) {
            this.facebookCallback.clearActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseFacebookLogin();
    }

}
