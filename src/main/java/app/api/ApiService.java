/*
 * Declares the app's backend HTTP calls as a Retrofit service interface, which Retrofit turns into
 * a working client at runtime through Retrofit.create. For each call, the request bean passed as
 * @Body is serialized by the converter set on the Retrofit instance. The reply is parsed into a
 * BaseResponse whose type argument fixes the payload type for that call. The interface holds no
 * state, and the methods do not depend on one another on the client side. Every path starts with
 * "/", so Retrofit keeps only the host of the base URL and drops any path the base URL carries.
 * Path strings must be copied exactly; changing one character targets a different endpoint.
 */
package app.api;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.live.bean.BFbRequest;
import com.talvovo.live.bean.BGRequest;
import com.talvovo.live.bean.BindInfoResponse;
import com.talvovo.live.bean.BindUserBean;
import com.talvovo.live.bean.BindUserRequest;
import com.talvovo.live.bean.BlockedListResponse;
import com.talvovo.live.bean.BuyGoogleRequest;
import com.talvovo.live.bean.BuyGoogleResponse;
import com.talvovo.live.bean.BuyOtherRequest;
import com.talvovo.live.bean.BuyOtherResponse;
import com.talvovo.live.bean.BuyPrivateImageBean;
import com.talvovo.live.bean.BuyPrivateImageRequest;
import com.talvovo.live.bean.BuyTypeResponse;
import com.talvovo.live.bean.CallAllowBean;
import com.talvovo.live.bean.CallAllowRequest;
import com.talvovo.live.bean.CallHangupRequest;
import com.talvovo.live.bean.CallTokenBean;
import com.talvovo.live.bean.CallTokenRequest;
import com.talvovo.live.bean.CountriesRequest;
import com.talvovo.live.bean.CountriesResponse;
import com.talvovo.live.bean.CountryCallingCodeRequest;
import com.talvovo.live.bean.CountryCallingCodeResponse;
import com.talvovo.live.bean.DiamondCountBean;
import com.talvovo.live.bean.DiamondStoneResponse;
import com.talvovo.live.bean.ExitBuyContentRequest;
import com.talvovo.live.bean.ExitBuyContentResponse;
import com.talvovo.live.bean.ExitDataResponse;
import com.talvovo.live.bean.FacebookEnterRequest;
import com.talvovo.live.bean.FillUserRequest;
import com.talvovo.live.bean.GiftBean;
import com.talvovo.live.bean.GiftLaunchBean;
import com.talvovo.live.bean.GiftLaunchRequest;
import com.talvovo.live.bean.GiftRequest;
import com.talvovo.live.bean.GoogleEnterRequest;
import com.talvovo.live.bean.HelloRequest;
import com.talvovo.live.bean.HelloResponse;
import com.talvovo.live.bean.HomeBannerResponse;
import com.talvovo.live.bean.HomeDataRequest;
import com.talvovo.live.bean.IsUserVideoBean;
import com.talvovo.live.bean.LoginRequest;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.MemberShipResponse;
import com.talvovo.live.bean.ModifyIconResponse;
import com.talvovo.live.bean.MuchHelloRequest;
import com.talvovo.live.bean.MyNotifyRequest;
import com.talvovo.live.bean.MyNotifyResponse;
import com.talvovo.live.bean.NearbyRequest;
import com.talvovo.live.bean.NewsUnVipBannerBean;
import com.talvovo.live.bean.NewsUnVipBannerRequest;
import com.talvovo.live.bean.NewsVipBannerRequest;
import com.talvovo.live.bean.OnceDataResponse;
import com.talvovo.live.bean.OtherInfoRequest;
import com.talvovo.live.bean.OtherInfoResponse;
import com.talvovo.live.bean.PresentsRequest;
import com.talvovo.live.bean.PresentsResponse;
import com.talvovo.live.bean.PrivateImageBean;
import com.talvovo.live.bean.PrivateImageRequest;
import com.talvovo.live.bean.QuickTextBean;
import com.talvovo.live.bean.QuickTextRequest;
import com.talvovo.live.bean.RegisterRequest;
import com.talvovo.live.bean.ReportLogRequest;
import com.talvovo.live.bean.SendDiamondBean;
import com.talvovo.live.bean.SendDiamondRequest;
import com.talvovo.live.bean.SetPasswordRequest;
import com.talvovo.live.bean.ShowBindPhoneResponse;
import com.talvovo.live.bean.TeamDataRequest;
import com.talvovo.live.bean.TeamListResponse;
import com.talvovo.live.bean.TeamUnreadResponse;
import com.talvovo.live.bean.ThirdPartsResponse;
import com.talvovo.live.bean.ToBindPhoneRequest;
import com.talvovo.live.bean.ToBindPhoneResponse;
import com.talvovo.live.bean.TranslateHiRequest;
import com.talvovo.live.bean.TranslateHiResponse;
import com.talvovo.live.bean.UBRequest;
import com.talvovo.live.bean.UnBlockUserRequest;
import com.talvovo.live.bean.UpImageHintResponse;
import com.talvovo.live.bean.UpdateBuyGoogleRequest;
import com.talvovo.live.bean.UpdateBuyGoogleResponse;
import com.talvovo.live.bean.UpdateStateRequest;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.bean.UserFaceResponse;
import com.talvovo.live.bean.UserInfoByIMIdRequest;
import com.talvovo.live.bean.VerificationCodeRequest;
import com.talvovo.live.bean.VerificationCodeResponse;
import com.talvovo.live.bean.VipDiamondRequest;
import com.talvovo.live.bean.VipDiamondResponse;
import com.talvovo.live.bean.VipDiamondResponseV2;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every call is a POST, including those with no body. Each method returns a cold Flowable, so
 * nothing is sent until it is subscribed, and each new subscription sends the request again. On a
 * non-2xx status the stream ends in onError instead of emitting a BaseResponse. Parameter names
 * have no effect on the request.
 */
public interface ApiService {

    //注册
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/Evdx7yzmxqK42E2w43okRQ==")
    Flowable<BaseResponse<LoginResponse>> register(@Body RegisterRequest registerRequest);

    //登陆
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/5RuFxbUDQUSPd1PUX6psCg==")
    Flowable<BaseResponse<LoginResponse>> login(@Body LoginRequest loginRequest);

    /**
     * Takes no arguments and expects the payload to be a list, so the converter builds a List of
     * BindInfoResponse from a JSON array.
     */
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/e75ANTlRfvsdTtMMwbKz-X9IS4ITy6CIcNtwXOGBNsY=")
    Flowable<BaseResponse<List<BindInfoResponse>>> getBindInfoList();

    //谷歌登陆
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/AUKqPEtYBS_OrlzBCCUx2aL7Wl9iduw47LDfbUyZneI=")
    Flowable<BaseResponse<LoginResponse>> loginWithGoogle(@Body GoogleEnterRequest loginRequest);

    //脸书登陆
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/Ryn1bnoDKVUacxw2FwoZBjMDRJxtX4aiBa1-SaxOkII=")
    Flowable<BaseResponse<LoginResponse>> loginWithFacebook(@Body FacebookEnterRequest loginRequest);

    //获取验证码
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/7iqBY5QAhGb1mJ17jxZx6xJdze0Sd12Xf_7w5FU-wbIj0WNMWveHBN6WW_npE01v")
    Flowable<BaseResponse<VerificationCodeResponse>> getVerificationCode(@Body VerificationCodeRequest verificationCodeRequest);

    //重置密码
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/CZBc9QdwPC_X-rQswrQeSg5Gz1zpKQvS5ii8IwW-I_Y=")
    Flowable<BaseResponse<Void>> resetPassword(@Body SetPasswordRequest setPasswordRequest);

    //国家信息
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/s5Lx09Wjoqp4b4SelcD_MEiyxmnr1e-OUwbbAIpqjKY=")
    Flowable<BaseResponse<List<CountriesResponse>>> getCountries(@Body CountriesRequest countriesRequest);

    //获取国家区号信息
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/s5Lx09Wjoqp4b4SelcD_MCWCskQnsSmplUWs-Xe6gdrbsuEqyKb9qOTeNRVeDVGl")
    Flowable<BaseResponse<CountryCallingCodeResponse>> getCountryCallingCode(@Body CountryCallingCodeRequest countryCallingCodeRequest);

    //首次取得数据
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/lnU2i_2cDuWWx5HiV6_DqxRpLNRall0G6FeGnsezt8Y=")
    Flowable<BaseResponse<OnceDataResponse>> getOnceData();

    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/CZ66cKyqAcTOfBH4t1hWroufQ1sRNyCv3j__VYRnAs4=")
    Flowable<BaseResponse<Void>> submitUb(@Body UBRequest getVerificationCodeRequest);

    /**
     * Has no request body, so the server can pick the data only from the request itself, such as
     * headers added by the client's interceptors.
     */
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/Jt9cAxW4XJ_N6wQFxpeyfkxrON54uhd1DMITvGPzlzY=")
    Flowable<BaseResponse<ThirdPartsResponse>> getThirdPartyInfo();

    /**
     * Sends the phone-binding bean and expects a typed ToBindPhoneResponse back, unlike the
     * Void-returning submit calls near it.
     */
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/THY4fKlWUTriqvGR-NF5rW30V__dMneOWJXU7xb5oUg=")
    Flowable<BaseResponse<ToBindPhoneResponse>> bindPhone(@Body ToBindPhoneRequest getVerificationCodeRequest);

    /**
     * Sends a whole UserBean as the body. The Object payload is untyped, so callers must inspect
     * or cast the result themselves.
     */
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/0ZdU7NWe4i8EMP37Oe74GV82Pk9BRhYw6NVV7TwHOUc=")
    Flowable<BaseResponse<Object>> updateUser(@Body UserBean user);

    /**
     * Returns BaseResponse<Void>, so success or failure shows only in the wrapper fields or in an
     * onError.
     */
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/THY4fKlWUTriqvGR-NF5raDK1NqGpb3PxqbHmz99GP4=")
    Flowable<BaseResponse<Void>> submitFbInfo(@Body BFbRequest getVerificationCodeRequest);

    /**
     * Returns the same UserBean type that updateUser sends, so one model class covers both reading
     * and writing the profile.
     */
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/YCJ5wFija9QpPYdQ1mvNGQ==")
    Flowable<BaseResponse<UserBean>> getUserInfo();


    /**
     * The MultipartBody.Part is passed without a name, so the part must carry its own form field
     * name and filename, set when it is built. uploadIcon posts to this same path and differs only
     * in parsing the payload as ModifyIconResponse.
     */
    @Multipart
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/mjFE_xf6duzl8-UrxS7mf9uy4SrIpv2o5N41FV4NUaU=")
    Flowable<BaseResponse<UserFaceResponse>> uploadUserFace(@Part MultipartBody.Part file);

    /**
     * Takes a BGRequest despite the parameter name; only the declared type matters for
     * serialization.
     */
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/THY4fKlWUTriqvGR-NF5rSViNGZnZrG4CMFYyaTe7FY=")
    Flowable<BaseResponse<Void>> submitBgInfo(@Body BGRequest setPasswordRequest);

    /**
     * Uses the same SetPasswordRequest type as resetPassword but a different path, so the method
     * chosen, not the bean, decides which endpoint handles it.
     */
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/MC12ob_tV-RW6Po9r3LYdY1uMHUdE1XXFnXcPGV1Dgc=")
    Flowable<BaseResponse<Void>> setPassword(@Body SetPasswordRequest setPasswordRequest);

    /**
     * No body; the result is a ShowBindPhoneResponse.
     */
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/looshk8CQPI3Np-onT2NmtXdcO0zyFd03rBR0eYa4a8=")
    Flowable<BaseResponse<ShowBindPhoneResponse>> getShowBindPhone();

    /**
     * Its first path segment matches the user-list and home calls, not the account calls around
     * it.
     */
    @POST("/Ykv_YK9otI97cvnOu6CEcQ==/t7T-bLDDtXhOX-G_SwZDcNuy4SrIpv2o5N41FV4NUaU=")
    Flowable<BaseResponse<Void>> logout();

    /**
     * Fire-and-report call with a Void payload.
     */
    @POST("/vSwybA5I-XKvRElOaLWuMA==/X2pB-e7Oczbx4E-S2qFbnw==")
    Flowable<BaseResponse<Void>> reportLog(@Body ReportLogRequest reportLogRequest);

    /**
     * No body; returns a single HomeBannerResponse object rather than a list.
     */
    @POST("/Ykv_YK9otI97cvnOu6CEcQ==/XFM-bTjfSROBwVVvrHF7biKQ7boNvKYDf58UDEFKk4I=")
    Flowable<BaseResponse<HomeBannerResponse>> getHomeBanner();

    /**
     * Returns a list of UserBean shaped by the paging or filter fields in HomeDataRequest.
     */
    @POST("/Ykv_YK9otI97cvnOu6CEcQ==/d5u5FHnBAKTHMePFvFrf00iyxmnr1e-OUwbbAIpqjKY=")
    Flowable<BaseResponse<List<UserBean>>> getHomeUsers(@Body HomeDataRequest homeDataRequest);

    /**
     * Returns the same List<UserBean> shape as getHomeUsers, so both can feed one adapter, but the
     * request type differs.
     */
    @POST("/Ykv_YK9otI97cvnOu6CEcQ==/f9p2mLT1Oyu8nSzC3CKLEIdlnb6t8FmhiYk_P3wu8Tc=")
    Flowable<BaseResponse<List<UserBean>>> getNearbyUsers(@Body NearbyRequest nearbyRequest);

    /**
     * Shares its first path segment with getBlockedList, sendHello and the multipart upload calls.
     */
    @POST("/e6tQ5bHUTJWxjKr6yKOrig==/w6jYkX_pwCnjKLwxIDQglg==")
    Flowable<BaseResponse<Void>> unblockUser(@Body UnBlockUserRequest unBlockUserRequest);

    /**
     * getTeamUnread below takes the same TeamDataRequest type, so one request object can be built
     * once and passed to both calls.
     */
    @POST("/7N5Y5BPddf8OEpih_V4dMA==/_wBVxKNNoDYfx7owWuOPRtdhoiii8Fd5jYNAjdQXDf8=")
    Flowable<BaseResponse<TeamListResponse>> getTeamList(@Body TeamDataRequest teamDataRequest);

    /**
     * Same request type as getTeamList but a different path and response type.
     */
    @POST("/7N5Y5BPddf8OEpih_V4dMA==/tX8egPWWj1QiEHwERQ2k7SsIwpAIvkCCvIwpps2ZK-E=")
    Flowable<BaseResponse<TeamUnreadResponse>> getTeamUnread(@Body TeamDataRequest teamDataRequest);

    /**
     * Sends a MyNotifyRequest and expects MyNotifyResponse.
     */
    @POST("/7N5Y5BPddf8OEpih_V4dMA==/_wBVxKNNoDYfx7owWuOPRtuy4SrIpv2o5N41FV4NUaU=")
    Flowable<BaseResponse<MyNotifyResponse>> getMyNotify(@Body MyNotifyRequest myNotifyRequest);

    /**
     * Void payload; completion, or an onError on a non-2xx status, is the only signal.
     */
    @POST("/BGXJagz2X6MuvEN_CAbXYQ==/MQooN-ECLZLcnP8zrP6CRw==")
    Flowable<BaseResponse<Void>> updateState(@Body UpdateStateRequest updateStateRequest);

    /**
     * sendHello also takes HelloRequest, but it posts to a different path and leaves its payload
     * untyped, while this call parses a HelloResponse.
     */
    @POST("/Ykv_YK9otI97cvnOu6CEcQ==/Rtg5O3Wm8saUsdl93cjNjA==")
    Flowable<BaseResponse<HelloResponse>> replyHello(@Body HelloRequest helloRequest);

    /**
     * No body; returns a list of UserBean.
     */
    @POST("/Ykv_YK9otI97cvnOu6CEcQ==/lisGjfolYDrhS8OQdDvqTIvQXw2sJd86wVE7nbs8Q5o=")
    Flowable<BaseResponse<List<UserBean>>> getUserList();

    /**
     * Looks users up by the ids carried in UserInfoByIMIdRequest and returns them as a list of
     * UserBean.
     */
    @POST("/Ykv_YK9otI97cvnOu6CEcQ==/CubFE8Li67R2xgaoXjAfY1sgemrfaEQSfiFFSjkURhw=")
    Flowable<BaseResponse<List<UserBean>>> getUsersByImId(@Body UserInfoByIMIdRequest userInfoByIMIdRequest);

    /**
     * Untyped Object payload, like sendHello.
     */
    @POST("/Ykv_YK9otI97cvnOu6CEcQ==/w99bJyElMmCv9vUied6bPNuy4SrIpv2o5N41FV4NUaU=")
    Flowable<BaseResponse<Object>> sendMuchHello(@Body MuchHelloRequest muchHelloRequest);

    /**
     * Same HelloRequest type as replyHello; see that method for how the two differ.
     */
    @POST("/e6tQ5bHUTJWxjKr6yKOrig==/TCB0RAhHLatgQPkt-rg-mg==")
    Flowable<BaseResponse<Object>> sendHello(@Body HelloRequest helloRequest);

    /**
     * Sits under the same first path segment as the login and registration calls.
     */
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/yXoiuTCtIEV0cw8NCrZNCyDzC_JF7Q0PZjFmb4_SB6Q=")
    Flowable<BaseResponse<CallTokenBean>> getCallToken(@Body CallTokenRequest callTokenRequest);

    /**
     * getDiamondStone posts to exactly this path. The two differ only in whether the same reply is
     * parsed as DiamondCountBean or DiamondStoneResponse.
     */
    @POST("/FKOApHFVeWpWcvT3tR0HIw==/vw-4493aJx8K7yvUBzHX89uy4SrIpv2o5N41FV4NUaU=")
    Flowable<BaseResponse<DiamondCountBean>> getDiamondCount();

    /**
     * No body; returns MemberShipResponse.
     */
    @POST("/FKOApHFVeWpWcvT3tR0HIw==/Is3pDaLHIgEPh7AtXdwsfGaSGH7XODmnYzR1pCVLkXE=")
    Flowable<BaseResponse<MemberShipResponse>> getMemberShip();

    /**
     * Same path as getDiamondCount; see there.
     */
    @POST("/FKOApHFVeWpWcvT3tR0HIw==/vw-4493aJx8K7yvUBzHX89uy4SrIpv2o5N41FV4NUaU=")
    Flowable<BaseResponse<DiamondStoneResponse>> getDiamondStone();

    /**
     * getNewsUnVipBanners returns the same element type but sends no body and uses a different
     * path.
     */
    @POST("/FKOApHFVeWpWcvT3tR0HIw==/Z1bQIwHEvyqQ67zqIH4lQ29HZI_cOEd-fgjIS0KnQPE=")
    Flowable<BaseResponse<List<NewsUnVipBannerBean>>> getUnVipBanners(@Body NewsUnVipBannerRequest nUnVipFRequest);

    /**
     * Returns a GiftLaunchBean describing the outcome.
     */
    @POST("/FKOApHFVeWpWcvT3tR0HIw==/bnjJQp4X4GXN7Kcjyk2FXg==")
    Flowable<BaseResponse<GiftLaunchBean>> launchGift(@Body GiftLaunchRequest giftLaunchRequest);

    /**
     * Sends an UpdateBuyGoogleRequest and expects a typed UpdateBuyGoogleResponse.
     */
    @POST("/FKOApHFVeWpWcvT3tR0HIw==/LzCgelq9H1kFbqoop318Y8x3GtbApskgIKmQ5D1T41A=")
    Flowable<BaseResponse<UpdateBuyGoogleResponse>> updateBuyGoogle(@Body UpdateBuyGoogleRequest updateBuyGoogleRequest);

    /**
     * The parameter name does not match its type; only BuyGoogleRequest is serialized.
     */
    @POST("/FKOApHFVeWpWcvT3tR0HIw==/4syOTMz6c8LjKodD3f5Bn9uy4SrIpv2o5N41FV4NUaU=")
    Flowable<BaseResponse<BuyGoogleResponse>> buyWithGoogle(@Body BuyGoogleRequest registerRequest);

    /**
     * Parallel to buyWithGoogle, with its own request and response types and path.
     */
    @POST("/FKOApHFVeWpWcvT3tR0HIw==/FPwDI9awXUOlF5Clm2Jl_KqLIIxS0ruKF_BnHyix0RY=")
    Flowable<BaseResponse<BuyOtherResponse>> buyWithOther(@Body BuyOtherRequest registerRequest);

    /**
     * No body; shares its first path segment with the account calls.
     */
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/fZrV7q-I2Paifg_ptGl23oluMjwg9VmbxWn2kNwc3SI=")
    Flowable<BaseResponse<ExitDataResponse>> getExitData();

    /**
     * Takes a request type, unlike getExitData.
     */
    @POST("/FKOApHFVeWpWcvT3tR0HIw==/phW074hC1Z1587Q_oV_TOBs7-BgiNPmth7FBywcVzaI=")
    Flowable<BaseResponse<ExitBuyContentResponse>> getExitBuyContent(@Body ExitBuyContentRequest exitBuyContentRequest);

    /**
     * Returns one QuickTextBean, not a list.
     */
    @POST("/ACjT7gEgHD4fF4F1nw5oJw==/p9o1UmGLWTPwhmioZ0uwobfVr7XAIc66sca6McL91bY=")
    Flowable<BaseResponse<QuickTextBean>> getQuickText(@Body QuickTextRequest registerRequest);

    /**
     * Each map entry becomes one part, named by its key, with the content type of its RequestBody.
     * Retrofit rejects a null map, key or value. uploadFileWithParams posts to the same path.
     */
    @Multipart
    @POST("/e6tQ5bHUTJWxjKr6yKOrig==/z-5j6G6kTrCBM5utT8y6NA==")
    Flowable<BaseResponse<Object>> uploadParams(@PartMap Map<String, RequestBody> partMap);

    /**
     * Same path and map handling as uploadParams, plus one file part that must carry its own name
     * and filename.
     */
    @Multipart
    @POST("/e6tQ5bHUTJWxjKr6yKOrig==/z-5j6G6kTrCBM5utT8y6NA==")
    Flowable<BaseResponse<Object>> uploadFileWithParams(@PartMap Map<String, RequestBody> partMap, @Part MultipartBody.Part file);

    /**
     * Returns a list of GiftBean for the given GiftRequest.
     */
    @POST("/FKOApHFVeWpWcvT3tR0HIw==/Y5yW8idGV6V4bDMz02cGgg==")
    Flowable<BaseResponse<List<GiftBean>>> getGiftList(@Body GiftRequest registerRequest);

    /**
     * Returns a SendDiamondBean.
     */
    @POST("/FKOApHFVeWpWcvT3tR0HIw==/v-1HGB7yr01Jgw-bnOpIGA==")
    Flowable<BaseResponse<SendDiamondBean>> sendDiamond(@Body SendDiamondRequest sendDiamondRequest);

    /**
     * Fetches PrivateImageBean. Buying goes through buyPrivateImage, which uses a different first
     * path segment.
     */
    @POST("/Ykv_YK9otI97cvnOu6CEcQ==/CeUkyYh-pRuTOR0t-AgEcNUNwsenQ7kewdizC4LcnexdLF463EUkAqevZhRyqrN8")
    Flowable<BaseResponse<PrivateImageBean>> getPrivateImage(@Body PrivateImageRequest privateImageRequest);

    /**
     * Parses the reply as BuyPrivateImageBean.
     */
    @POST("/FKOApHFVeWpWcvT3tR0HIw==/WcnDYJAuxeiSdhg13nxrNb5RJ2_ff91MZJ1mVy4C188=")
    Flowable<BaseResponse<BuyPrivateImageBean>> buyPrivateImage(@Body BuyPrivateImageRequest buyPrivateImageRequest);

    /**
     * Returns users, as a List<UserBean>, not banner beans.
     */
    @POST("/Ykv_YK9otI97cvnOu6CEcQ==/2HvmpTBneB-qdRD5N_xYeiOZkJpaQ2nmF9zxdO_xgfY=")
    Flowable<BaseResponse<List<UserBean>>> getVipBannerUsers(@Body NewsVipBannerRequest getVerificationCodeRequest);

    //获取当前用户通话权限
    @POST("/FKOApHFVeWpWcvT3tR0HIw==/F4Lz2flHQimxVtt_PeE0otuy4SrIpv2o5N41FV4NUaU=")
    Flowable<BaseResponse<CallAllowBean>> getCallAllow(@Body CallAllowRequest registerRequest);

    //挂断通话
    @POST("/Ykv_YK9otI97cvnOu6CEcQ==/xEzuOtqr7l8Ki8RkR09KnQ==")
    Flowable<BaseResponse<Void>> hangupCall(@Body CallHangupRequest hangupCallRequest);

    /**
     * getVipDiamonds takes the same VipDiamondRequest but returns a list of VipDiamondResponse,
     * while this call returns one VipDiamondResponseV2.
     */
    @POST("/FKOApHFVeWpWcvT3tR0HIw==/SkTbXcPSZ4AOjKx-CCoJlSsIwpAIvkCCvIwpps2ZK-E=")
    Flowable<BaseResponse<VipDiamondResponseV2>> getVipDiamondV2(@Body VipDiamondRequest registerRequest);

    /**
     * The body-less counterpart of getUnVipBanners.
     */
    @POST("/FKOApHFVeWpWcvT3tR0HIw==/F_KJ8UBBh2yTJ92xjkpNZtkzLhH4okuEDiIriYitoeU=")
    Flowable<BaseResponse<List<NewsUnVipBannerBean>>> getNewsUnVipBanners();

    //uploadIcon
    @Multipart
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/mjFE_xf6duzl8-UrxS7mf9uy4SrIpv2o5N41FV4NUaU=")
    Flowable<BaseResponse<ModifyIconResponse>> uploadIcon(
            @Part MultipartBody.Part file
    );

    /**
     * Same request type as getVipDiamondV2; see there for how the results differ.
     */
    @POST("/FKOApHFVeWpWcvT3tR0HIw==/0UUfUjm9g-vO6AGePwv24Q==")
    Flowable<BaseResponse<List<VipDiamondResponse>>> getVipDiamonds(@Body VipDiamondRequest registerRequest);

    /**
     * No body; returns IsUserVideoBean.
     */
    @POST("/Ykv_YK9otI97cvnOu6CEcQ==/zqffyQLxv46VmTBpCunG3A==")
    Flowable<BaseResponse<IsUserVideoBean>> getIsUserVideo();

    /**
     * Sends a PresentsRequest and parses a PresentsResponse.
     */
    @POST("/FKOApHFVeWpWcvT3tR0HIw==/AsXA4g_3j0IGqBCCi9BQRbTxkJyj2EQtsNRsFQxVohQ=")
    Flowable<BaseResponse<PresentsResponse>> getPresents(@Body PresentsRequest presentsRequest);

    /**
     * No body; returns UpImageHintResponse.
     */
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/KKQ8InkNEUOwp0aAsjBeGMKTY_-HP1JJXrOVLD4dTiM=")
    Flowable<BaseResponse<UpImageHintResponse>> getUpImageHint();

    /**
     * Untyped Object payload.
     */
    @POST("/kt3FUiWxmnQyG4Mwu1U3SA==/AEA7ohe2chGOwCjeZG5s0A==")
    Flowable<BaseResponse<Object>> fillUser(@Body FillUserRequest fillUserRequest);

    /**
     * No body; returns a list of BuyTypeResponse.
     */
    @POST("/FKOApHFVeWpWcvT3tR0HIw==/OOd6whSTczK7jUu-G0qjVA==")
    Flowable<BaseResponse<List<BuyTypeResponse>>> getBuyTypes();
    /**
     * The payload is a boxed Integer, so unboxing it to int throws NullPointerException if the
     * wrapper holds null.
     */
    @POST("/7N5Y5BPddf8OEpih_V4dMA==/6zhAiowH97jU98sO-Ddv0Q==")
    Flowable<BaseResponse<Integer>> getUnreadCount();

    /**
     * No body; returns a list of BlockedListResponse.
     */
    @POST("/e6tQ5bHUTJWxjKr6yKOrig==/V3rjmozPorPloCHYIu07UA==")
    Flowable<BaseResponse<List<BlockedListResponse>>> getBlockedList();
    /**
     * Sends an OtherInfoRequest and parses OtherInfoResponse.
     */
    @POST("/Ykv_YK9otI97cvnOu6CEcQ==/X14zFXYKvJGzExVzs5LwYbB5cdwVfqTE-hHWMnszD5k=")
    Flowable<BaseResponse<OtherInfoResponse>> getOtherInfo(@Body OtherInfoRequest otherInfoRequest);

    /**
     * The only call under its first path segment.
     */
    @POST("/GwyxTcI3RYi4vH-eImrSmg==/gJfGtWEvD3woDQavZyMi-w==")
    Flowable<BaseResponse<TranslateHiResponse>> translateHi(@Body TranslateHiRequest translateHiRequest);

    /**
     * Returns a BindUserBean.
     */
    @POST("/Ykv_YK9otI97cvnOu6CEcQ==/eLGfJ2yTZKiHoqbGv1sDCQ==")
    Flowable<BaseResponse<BindUserBean>> bindUser(@Body BindUserRequest bindUserRequest);

}
