/*
 * Sends analytics events to Firebase Analytics and plain log reports to the app's server.
 * logEventIfEnabled merges caller parameters into a bundle that always carries the app name,
 * advertising id, device model, language, version and a timestamp. It logs the bundle only when
 * the enable flag is true. The Firebase instance is created lazily on first use. sendReportLog
 * wraps the event in a ReportLogRequest whose body is prefixed with the current time, then posts
 * it and ignores the result.
 */
package com.talvovo.live.util;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvovo.baselib.BaseApp;
import com.talvovo.baselib.google.AdIdManager;
import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.baselib.utils.CommonUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.ReportLogRequest;

import app.api.ApiService;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public enum  Analytics {
    INSTANCE;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Caller keys are written after the common fields, so a caller key with the same name, such as
     * "version", overwrites the default. Null values are skipped, and values of any type not
     * tested below are silently dropped. BigDecimal is narrowed to float, so 12.345678901 is
     * stored as about 12.345679.
     */
    private Bundle buildBundle(HashMap<String, Object> params) {
        Bundle bundle = new Bundle();
        bundle.putString("app", BaseApp.getInstance().getString(R.string.application_name));
        bundle.putString("aaid", AdIdManager.getAdvertisingId());
        bundle.putString("phone_model", Build.MODEL);
        bundle.putString("language", Locale.getDefault().getLanguage());
        bundle.putString("version", CommonUtils.AppUtils.getVersionName(BaseApp.getInstance()));
        bundle.putLong("timestamp", System.currentTimeMillis()); // Add a timestamp

        for (String key : params.keySet()) {
            Object object = params.get(key);
            if (object == null) {
                continue;
            }
            if (object instanceof CharSequence) {
                bundle.putString(key, (String) object);
            } else if (object instanceof Long) {
                bundle.putLong(key, (Long) object);
            } else if (object instanceof Integer) {
                bundle.putInt(key, (Integer) object);
            } else if (object instanceof Float) {
                bundle.putFloat(key, (Float) object);
            } else if (object instanceof Double) {
                bundle.putDouble(key, (Double) object);
            } else if (object instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) object);
            } else if (object instanceof BigDecimal) {
                bundle.putFloat(key, ((BigDecimal) object).floatValue());
            }
        }
        return bundle;
    }

    private void logEvent(String event, Bundle bundle) {
        // The Firebase instance is created on the first logged event and reused after that.
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(BaseApp.getInstance());
        }
        firebaseAnalytics.logEvent(event, bundle);
    }

    public void logEventIfEnabled(String event, HashMap<String, Object> params, Boolean enable) {
        // A null flag counts as disabled; the null check comes before unboxing, so null never
        // throws here.
        if (enable != null && enable) {
            logEvent(event, buildBundle(params));
        }
    }

    public void sendReportLog(String authorize, String eventName, int eventCode, String eventBody) {
        // The time is always formatted in the GMT+08 zone, whatever the device zone is. The body
        // becomes "time=" plus "yyyy-MM-dd HH:mm:ss" plus ";" plus eventBody.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        ReportLogRequest request = new ReportLogRequest(
                eventName,
                authorize,
                eventCode,
                "time=" + dateFormat.format(new Date()) + ";" + eventBody
        );
        Log.d("ReportLog", request.toString());
        // The report is fire and forget: every subscriber callback is empty, so a failed report is
        // neither retried nor surfaced.
        RetrofitClient.getInstance()
                .createService(ApiService.class)
                .reportLog(request)
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(new MySubscriber<BaseResponse<Void>>() {
                    @Override
                    protected void onFailure(ApiException2 e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> userBeanBaseResponse) {
                    }
                });
    }

    /**
     * 以事件码 7758 上报日志
     */
    public void reportLog(String authorize, String eventName, String eventBody) {
        sendReportLog(authorize, eventName, 7758, eventBody);
    }

}
