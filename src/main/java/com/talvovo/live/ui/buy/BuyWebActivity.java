/*
 * Hosts a payment web page in a WebView and lets page script call native code. start packs a page
 * URL and a deep-link URL into the intent. initView reads them, configures the WebView, registers
 * this activity as the nativeApi bridge, shows loading and loads the page. Script calls can close
 * the screen, open a URL in a fixed browser component, or ask for other UPI apps. Those apps are
 * filtered and shown in PhonePayDialog with the deep link. The WebView's pause, resume and destroy
 * follow the activity lifecycle.
 */
package com.talvovo.live.ui.buy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Keep;

import app.session.UserSession;
import com.talvovo.baselib.http.ApiConfig;
import com.talvovo.baselib.mvpframe.BaseActivity;
import com.talvovo.baselib.user.UserAgent;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.databinding.ActivityBuyWebBinding;
import com.talvovo.live.ui.buy.dialog.PhonePayDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Purpose 购买的h5页面
 */
public class BuyWebActivity extends BaseActivity<ActivityBuyWebBinding> {

    /**
     * The same extra keys are written by start and read by initView. Renaming one side leaves the
     * fields null.
     */
    private static final String WEB_URL_KEY = "web_url";
    private static final String DEEP_LINK_URL_KEY = "deepLink_url";

    /**
     * These four packages are removed from the app list before the payment dialog is built.
     */
    private static final String AXIS_PAY_PACKAGE = "com.upi.axispay";
    private static final String GPAY_PACKAGE = "com.google.android.apps.nbu.paisa.user";
    private static final String PHONEPE_PACKAGE = "com.phonepe.app";
    private static final String PAYTM_PACKAGE = "net.one97.paytm";

    /**
     * Set only in initView. A field is null when the launching intent lacks that extra.
     */
    private String webUrl;
    private String deepLinkUrl;

    private void showPayOptions() {
        //直接显示选择框
        showPhonePayDialog();
    }

    private List<ResolveInfo> queryUpiApps(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        return list;
    }

    /**
     * Either URL may be null. A null or empty deepLinkUrl makes the otherUpi bridge call do
     * nothing.
     */
    public static void start(Context context, String url, String deepLinkUrl) {
        Intent intent = new Intent(context, BuyWebActivity.class);
        intent.putExtra(WEB_URL_KEY, url);
        intent.putExtra(DEEP_LINK_URL_KEY, deepLinkUrl);
        context.startActivity(intent);
    }

    /**
     * Runs before loadUrl in initView, so JavaScript and the bridge are already in place when the
     * first page loads.
     */
    private void setupWebSettings() {
        WebSettings webSetting = binding.webView.getSettings();
        webSetting.setAllowFileAccess(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setSaveFormData(false);
        webSetting.setSavePassword(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //JS注入接口
        webSetting.setJavaScriptEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        //DOM 缓存
        webSetting.setDomStorageEnabled(true);
        //支持通过js打开新的窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //是否支持缩放
        webSetting.setSupportZoom(false);
        //是否显示缩放按钮
        webSetting.setBuiltInZoomControls(false);
        //是否显示缩放控制条
        webSetting.setDisplayZoomControls(false);
        //使webview填充屏幕
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // Page script sees this activity as nativeApi. Only methods annotated @JavascriptInterface
        // are reachable from it.
        binding.webView.addJavascriptInterface(this, "nativeApi");
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    private void showPhonePayDialog() {
        // Without a deep link there is nothing to give the dialog, so it returns silently with no
        // toast.
        if (TextUtils.isEmpty(deepLinkUrl)) {
            return;
        }

        List<ResolveInfo> list = queryUpiApps(getApplicationContext());
        // An Iterator lets entries be removed while walking the list. Removing from the list
        // inside a for-each loop would throw ConcurrentModificationException.
        Iterator<ResolveInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            String pkg = iterator.next().activityInfo.packageName;
            //过滤掉以下四种支付方式
            if (AXIS_PAY_PACKAGE.equals(pkg)
                    || GPAY_PACKAGE.equals(pkg)
                    || PHONEPE_PACKAGE.equals(pkg)
                    || PAYTM_PACKAGE.equals(pkg)) {
                iterator.remove();
            }
        }

        // For example, if the query finds three apps and two are in the excluded set, the dialog
        // opens with one. If all are excluded, a toast shows instead.
        if (list.size() > 0) {
            PhonePayDialog dialog = new PhonePayDialog();
            dialog.setArgs(new ArrayList<>(list), deepLinkUrl);
            dialog.show(getSupportFragmentManager(), "phonePayDialog");
        } else {
            ToastUtils.show(R.string.No_more);
        }
    }

    @Override
    public ActivityBuyWebBinding createBinding() {
        return ActivityBuyWebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        webUrl = getIntent().getStringExtra(WEB_URL_KEY);
        deepLinkUrl = getIntent().getStringExtra(DEEP_LINK_URL_KEY);
        setupWebSettings();

        // Top padding equal to the status bar height keeps the title bar below the status bar.
        binding.titleBar.getRoot().setPadding(0, com.flyjingfish.openimagelib.utils.ScreenUtils.getStatusBarHeight(this), 0, 0);
        binding.webView.setWebViewClient(new BuyWebViewClient());
        binding.webView.setWebChromeClient(new BuyWebChromeClient());
        // Loading stays visible until onReceivedTitle calls showContent. A page that never reports
        // a title keeps the loading view up.
        binding.loadingView.showLoading();
        binding.webView.loadUrl(webUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.webView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    private class BuyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // HTTP and HTTPS URLs load in this same WebView. Other schemes, such as intent: or
            // upi:, are launched as an Intent.
            if (url.startsWith("http") || url.startsWith("https")) {
                //在当前webView 加载, 其他的都跳Intent
                view.loadUrl(url);
            } else {
                try {
                    // Adding CATEGORY_BROWSABLE and clearing component and selector means the
                    // system resolves the target from the action and data, not from a class named
                    // in the URI.
                    Intent intent = Intent.parseUri(url, 0);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                    // The screen closes only after startActivity returns. A parse or launch
                    // exception is swallowed, and the page stays.
                    finish();
                } catch (Exception e) {
                }
            }
            // Returning true tells the WebView that this client handled the URL.
            return true;
        }
    }

    private class BuyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            binding.titleBar.tvTitle.setText(title);
            binding.loadingView.showContent();
        }
    }

    /**
     * Bridge methods are called on a WebView thread, not the UI thread. These getters return
     * values directly, while methods that touch UI post work through runOnUiThread.
     */
    @JavascriptInterface
    @Keep
    public String getToken() {
        return UserSession.getInstance().getToken();
    }

    @JavascriptInterface
    @Keep
    public String getApiUrl() {
        return ApiConfig.baseUrl;
    }

    @JavascriptInterface
    @Keep
    public String getUA() {
        return UserAgent.getInstance().getUserAgent();
    }

    @JavascriptInterface
    @Keep
    public void backByJS() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @JavascriptInterface
    @Keep
    public void otherUpi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPayOptions();
            }
        });
    }

    @JavascriptInterface
    @Keep
    public void backWithPayStatus(String code) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @JavascriptInterface
    @Keep
    public void setPayStatus(String status) {
    }

    @JavascriptInterface
    @Keep
    public int openBrowsable(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // This names one fixed browser component. If it is absent, startActivity
                    // throws, the catch ignores it, and nothing opens.
                    intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.IntentDispatcher");
                    startActivity(intent);
                } catch (Exception e) {
                    //无法打开时忽略
                }
            }
        });
        return 1;
    }

}
