/*
 * Shows the entry screen, where a user chooses to register, log in with an account, or sign in
 * with Facebook or Google, and where the agreement text links to the terms or privacy pages. The
 * presenter first fetches which third-party buttons to show. When a provider returns a token, the
 * activity wraps it in a request and hands it to the presenter, which answers through the view
 * callbacks with success, need-register or failure. Facebook results come back through
 * onActivityResult into the CallbackManager and then a weakly held callback, while Google results
 * come back through an activity-result launcher. A complete login saves the session, finishes the
 * activity stack and opens MainActivity.
 */
package com.talvovo.live.ui.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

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
import com.google.android.gms.tasks.Task;
import com.talvovo.baselib.CallConstants;
import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.baselib.weight.SuperTextView;
import com.talvovo.live.R;
import com.talvovo.live.bean.FacebookEnterRequest;
import com.talvovo.live.bean.GoogleEnterRequest;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.ThirdPartsResponse;
import com.talvovo.live.databinding.ActivityEntranceBinding;
import com.talvovo.live.ui.MainActivity;
import com.talvovo.live.ui.login.LoginActivity;
import com.talvovo.live.ui.register.RegisterGenderAndAgeActivity;
import app.session.UserSession;
import stack.ActivityStack;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class EntranceActivity extends BaseFrameActivity<EntrancePresenterImpl, EntranceModelImpl, ActivityEntranceBinding>
    implements EntranceContract.EntranceView {

  /**
   * Built on each Google tap and kept so the result handler can sign it out; stays null until the
   * first tap.
   */
  private GoogleSignInClient googleSignInClient;
  /**
   * Registered with the LoginManager singleton in initView and unregistered in onDestroy;
   * onActivityResult passes it the Facebook login result.
   */
  private CallbackManager callbackManager;
  /**
   * AndroidX only lets result launchers be registered before the activity is started, so this is
   * set up once in initView and reused by every Google tap.
   */
  private ActivityResultLauncher<Intent> signInLauncher;
  /**
   * Kept here as well as returned to the base class, so the private helpers can reach the views
   * directly.
   */
  private ActivityEntranceBinding binding;

  public static void start(Context context) {
    Intent intent = new Intent(context, EntranceActivity.class);
    context.startActivity(intent);
  }

  @Override public ActivityEntranceBinding createBinding() {
    binding = ActivityEntranceBinding.inflate(getLayoutInflater());
    return binding;
  }

  /**
   * The Facebook callback and the Google launcher are both set up here, before any click listener
   * is attached in initData.
   */
  @Override public void initView() {
    registerFacebookCallback();
    setupAgreementText();
    signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        this::onGoogleSignInResult);
  }

  private void setupAgreementText() {
    // The span order matters because openAgreement treats index 0 as the terms link and any other
    // index as the privacy link.
    binding.agreeText.setText(R.string.entrance_tips, new SuperTextView.TextSpanConfig[]{
        SuperTextView.TextSpanConfig.obtain().setTextResId(R.string.entrance_agreement).setColorRes(R.color.colorTheme).setUnderline(false),
        SuperTextView.TextSpanConfig.obtain().setTextResId(R.string.entrance_privacy_policy).setColorRes(R.color.colorTheme).setUnderline(false)});
  }

  @Override public void initData() {
    binding.userImage.setOnClickListener(this::onRegisterClick);
    binding.visitorText.setOnClickListener(this::onLoginClick);
    binding.facebookImage.setOnClickListener(this::onFacebookLoginClick);
    binding.googleImage.setOnClickListener(this::onGoogleLoginClick);
    binding.agreeText.setOnListener(this::openAgreement);
  }

  /**
   * Until this response arrives, both provider buttons keep their layout visibility, and a failed
   * fetch leaves them unchanged.
   */
  @Override public void initListener() {
    presenter.loadThirdPartyLogins();
  }

  @Override public void showLoading() {
    showLoadingDialog();
  }

  @Override public void hideLoading() {
    dismissLoadingDialog();
  }

  @Override public void showError(String msg) {
    ToastUtils.show(this, msg);
  }

  @Override public void showThirdPartyLogins(ThirdPartsResponse response) {
    // GONE rather than INVISIBLE, so a disabled provider takes up no space in the layout.
    binding.facebookImage.setVisibility(response.isFacebook ? View.VISIBLE : View.GONE);
    binding.googleImage.setVisibility(response.isGoogle ? View.VISIBLE : View.GONE);
  }

  /**
   * Reached only after the server has accepted the token and the NIM login has succeeded. The
   * login info is saved, ActivityStack.finishAll runs, and then MainActivity is started.
   */
  @Override public void onLoginSuccess(LoginResponse data) {
    UserSession.getInstance().saveLoginInfo(data, true);
    ActivityStack.getInstance().finishAll();
    startActivity(new Intent(getBaseContext(), MainActivity.class));
  }

  /**
   * Only the access token is stored here, not the full login info, and the whole response is
   * passed on so the registration screen can complete the account.
   */
  @Override public void onNeedRegister(LoginResponse data) {
    UserSession.getInstance().setToken(data.accessToken);
    RegisterGenderAndAgeActivity.start(this, data);
  }

  @Override public void onFacebookAuthFailure() {
    ToastUtils.show(R.string.facebook_auth_failure);
  }

  @Override public void onGoogleAuthFailure() {
    ToastUtils.show(R.string.google_auth_failure);
  }

  @Override public void onLoginFailed() {
    ToastUtils.show(R.string.login_failed);
  }

  /**
   * Passing null data starts a plain registration with no third-party login behind it.
   */
  private void onRegisterClick(View view) {
    RegisterGenderAndAgeActivity.start(this, null);
  }

  private void onLoginClick(View view) {
    LoginActivity.start(this);
  }

  /**
   * Public because the static FacebookLoginCallback calls it. A null result shows the failure
   * toast; otherwise the token and user id both come from the same access token.
   */
  public void onFacebookLoginResult(LoginResult loginResult) {
    if (loginResult != null) {
      String accessToken = loginResult.getAccessToken().getToken();
      String userId = loginResult.getAccessToken().getUserId();
      presenter.loginWithFacebook(new FacebookEnterRequest(accessToken, userId));
    } else {
      ToastUtils.show(this, R.string.facebook_auth_failure);
    }
  }

  /**
   * Any result code other than RESULT_OK, such as the user backing out, is ignored without a
   * message. After the ID token goes to the presenter, the client is signed out so the next tap
   * does not silently reuse the cached account.
   */
  private void onGoogleSignInResult(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
      Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
      GoogleSignInAccount account = task.getResult();
      String token = account.getIdToken();
      presenter.loginWithGoogle(new GoogleEnterRequest(token));
      if (googleSignInClient != null) {
        googleSignInClient.signOut();
      }
    }
  }

  private void onFacebookLoginClick(View view) {
    // Logging out first drops any earlier Facebook session, so a new token is requested.
    // NATIVE_WITH_FALLBACK uses the Facebook app when it is available and falls back to a web
    // dialog otherwise.
    LoginManager.getInstance().logOut();
    LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_gender"));
  }

  private void onGoogleLoginClick(View view) {
    // requestIdToken with the app's client ID makes the returned account carry the ID token that
    // onGoogleSignInResult reads; without it, getIdToken returns null.
    GoogleSignInOptions gso =
        new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(CallConstants.GOOGLE_CLIENT_ID).requestEmail().build();
    googleSignInClient = GoogleSignIn.getClient(this, gso);
    signInLauncher.launch(googleSignInClient.getSignInIntent());
  }

  /**
   * Index 0 opens TERMS_URL and any other index opens PRIVACY_URL, in an external viewer through
   * ACTION_VIEW.
   */
  private void openAgreement(int index) {
    String url = index == 0 ? CallConstants.TERMS_URL : CallConstants.PRIVACY_URL;
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    startActivity(intent);
  }

  private void registerFacebookCallback() {
    callbackManager = CallbackManager.Factory.create();
    LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(EntranceActivity.this));
  }

  private void unregisterFacebookCallback() {
    if (callbackManager != null) {
      LoginManager.getInstance().unregisterCallback(callbackManager);
    }
  }

  /**
   * The Facebook LoginManager delivers its result by this legacy route, separate from the Google
   * launcher.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forward the result to the Facebook SDK.
    if (callbackManager != null) {
      callbackManager.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Unregistering stops the LoginManager singleton from keeping a callback for this destroyed
   * activity.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    unregisterFacebookCallback();
  }

  /**
   * A static class holding the activity through a WeakReference, so the LoginManager singleton
   * cannot keep the activity alive. If the activity has been collected, the result is dropped.
   */
  private static class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    WeakReference<EntranceActivity> activityRef;

    public FacebookLoginCallback(EntranceActivity entranceActivity) {
      activityRef = new WeakReference<>(entranceActivity);
    }

    @Override public void onSuccess(LoginResult loginResult) {
      if (activityRef != null) {
        EntranceActivity activity = activityRef.get();
        if (activity != null) {
          activity.onFacebookLoginResult(loginResult);
        }
      }
    }

    /**
     * A cancelled Facebook login shows nothing and leaves the screen as it was.
     */
    @Override public void onCancel() {
    }

    /**
     * Shows the same toast as a null login result.
     */
    @Override public void onError(@NonNull FacebookException facebookException) {
      if (activityRef != null && activityRef.get() != null) {
        ToastUtils.show(activityRef.get(), R.string.facebook_auth_failure);
      }
    }
  }
}
