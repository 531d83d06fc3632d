/*
 * Builds two Retrofit instances on ApiConfig.baseUrl that differ only in timeouts, 10 seconds for
 * the regular client and 5 for the short one, and creates service proxies from either. Each OkHttp
 * client runs its interceptors in the order they are added: body logging, the Authorization token
 * from MMKV, device and locale headers, then request encryption and response decryption. Logging
 * is added before the crypto interceptor, so it logs the plaintext request and the decrypted
 * response. The constructor overwrites the static Retrofit fields, so each new RetrofitClient
 * rebuilds both.
 */
package com.talvovo.baselib.http;

import android.text.TextUtils;
import android.util.Log;

import com.talvovo.baselib.google.AdIdManager;
import com.talvovo.baselib.user.UserAgent;
import com.tencent.mmkv.MMKV;

import crypto.AesCipher;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {

    /**
     * Static and reassigned by every constructor call, so the most recently built configuration
     * serves all callers.
     */
    private static Retrofit retrofit;
    private static Retrofit shortRetrofit;//连接5秒没链接上
    private static final int DEFAULT_TIMEOUT = 10;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static RetrofitClient instance = null;
    //token拦截器
    private Interceptor tokenInterceptor = RetrofitClient::addAuthorization;

    /**
     * 生成的OKClient
     */
    private OkHttpClient buildClient() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> logDebug(message));
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Interceptors run in insertion order on the request and in reverse order on the response.
        return new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(tokenInterceptor)
                .addInterceptor(headerInterceptor())
                .addInterceptor(cryptoInterceptor())
                .build();
    }

    private OkHttpClient buildShortClient() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> logDebugShort(message));
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(tokenInterceptor)
                .addInterceptor(headerInterceptor())
                .addInterceptor(cryptoInterceptor())
                .build();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public RetrofitClient() {
        // baseUrl is read only here, so a later change to ApiConfig.baseUrl takes effect only when
        // a new RetrofitClient is constructed.
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.baseUrl)//基础URL 建议以 / 结尾
                .client(buildClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(com.talvovo.baselib.http.GsonConverterFactory.createDefault())
                .build();

        shortRetrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.baseUrl)//基础URL 建议以 / 结尾
                .client(buildShortClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(com.talvovo.baselib.http.GsonConverterFactory.createDefault())
                .build();
    }

    /**
     * Writes the body into a buffer and reads it back as UTF-8 text, which empties the buffer;
     * handleCrypto uses this text as the plaintext to encrypt.
     */
    private String readBody(RequestBody bodyRequest) throws IOException {

        //解析请求体
        Buffer buffer = new Buffer();
        bodyRequest.writeTo(buffer);

        String postData = buffer.readUtf8();
        buffer.close();
        return postData;
    }

    /**
     * 添加请求头
     */
    private static Response addHeaders(Interceptor.Chain chain) throws IOException {
        // header replaces any existing value with the same name, so these four values override
        // ones set by the caller.
        Request.Builder builder = chain.request().newBuilder();
        builder.header("X-Phone-Model", android.os.Build.MODEL);//设置机型
        builder.header("lang", Locale.getDefault().getLanguage());//设置语言
        // Sends an empty value until AdIdManager has stored a fetched ID.
        builder.header("X-Aaid", AdIdManager.getAdvertisingId());
        builder.header("User-Agent", UserAgent.getInstance().getUserAgent());

        return chain.proceed(builder.build());
    }

    /*
     * 加密拦截器
     * */
    private Response handleCrypto(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        MediaType contentType = requestBody == null ? null : requestBody.contentType();
        boolean needEncrypt = false;
        // Multipart bodies, such as file uploads, pass through unencrypted; any other body is
        // encrypted, including one with no content type.
        if (contentType != null && !TextUtils.isEmpty(contentType.toString()) && contentType.toString().contains("multipart/form-data")){
            needEncrypt = false;
        } else {
            needEncrypt = true;
        }
        if (needEncrypt && requestBody != null) {
            String postData = readBody(requestBody);
            RequestBody requestBodyNew = RequestBody.create(MediaType.parse("application/json"), AesCipher.getInstance().encrypt(postData.getBytes()));
            // Swaps in the encrypted body labeled application/json; post() also sets the method to
            // POST, whatever it was before.
            request = request.newBuilder().post(requestBodyNew).url(request.url().newBuilder().build()).build();
        }
        Response response = chain.proceed(request);
        // Only status 200 responses are decrypted; other codes are returned as received. bytes()
        // loads the whole body into memory before decrypting it.
        if (response.code() == 200){
            ResponseBody responseBody = response.body();
            return response.newBuilder().body(ResponseBody.create(responseBody.contentType(), AesCipher.getInstance().decrypt(responseBody.bytes()))).build();
        }
        return response;
    }

    /**
     * header添加token
     */
    private static Response addAuthorization(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Reads the stored token on every request; when no token is saved, the header is sent with
        // an empty value.
        String token = MMKV.defaultMMKV().decodeString("sp_string_user_token", "");
        Request request = originalRequest.newBuilder()
                .header("Authorization", token).build();
        return chain.proceed(request);
    }

    /**
     * 请求Header设置
     */
    private Interceptor headerInterceptor() {
        return chain -> addHeaders(chain);
    }

    private Interceptor cryptoInterceptor() {
        return chain -> handleCrypto(chain);
    }

    private static void logDebug(String msg) {
        Log.d("http", "retrofitBack------------>" + msg);
    }

    private static void logDebugShort(String msg) {
        Log.d("http", "retrofitBack------------>" + msg);
    }

    /**
     * Uses whichever Retrofit the most recent constructor call built.
     */
    public <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    public <T> T createShortService(Class<T> clazz) {
        return shortRetrofit.create(clazz);
    }
}
