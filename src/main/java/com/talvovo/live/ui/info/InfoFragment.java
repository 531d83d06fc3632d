package com.talvovo.live.ui.info;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.mvpframe.BaseFragment;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.baselib.utils.CommonUtils;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.CountryCallingCodeRequest;
import com.talvovo.live.bean.CountryCallingCodeResponse;
import com.talvovo.live.bean.MemberShipResponse;
import com.talvovo.live.bean.ShowBindPhoneResponse;
import com.talvovo.live.bean.UpImageHintResponse;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.FragmentInfoBinding;
import com.talvovo.live.ui.buy.BuyDiamondActivity;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.talvovo.live.ui.info.dialog.BindPhoneDialog;
import com.talvovo.live.ui.info.dialog.UpHeadDialog;
import com.talvovo.live.ui.modify_info.ModifyInfoActivity;
import com.talvovo.live.ui.my_notify.MyNotifyActivity;
import com.talvovo.live.ui.present.PresentsActivity;
import com.talvovo.live.ui.switch_user.SwitchUserActivity;
import com.talvovo.live.ui.visitors.PeopleVisitedActivity;

import app.api.ApiService;
import app.session.UserSession;

/**
 * The Me tab: the profile card from getUserInfo, the membership and when it ends, a dot for unread
 * notifications, and the ways to the profile editor, the avatar, the two stores, presents,
 * visitors, notifications and settings. It loads again each time it is shown, and keeps the user it
 * loads as the session's, which the editors show.
 */
public class InfoFragment extends BaseFragment<FragmentInfoBinding> {

    @Override
    protected FragmentInfoBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return FragmentInfoBinding.inflate(inflater, container, false);
    }

    @Override
    public void initListener() {
        binding.tvEditInfo.setOnClickListener(v -> open(ModifyInfoActivity.class));
        binding.ivPersonIcon.setOnClickListener(this::onAvatarClick);
        binding.llInfoVip.setOnClickListener(v -> BuyMemberShipActivity.start(requireContext()));
        binding.llInfoDiamond.setOnClickListener(v -> BuyDiamondActivity.start(requireContext()));
        binding.llGift.setOnClickListener(v -> PresentsActivity.start(requireContext()));
        binding.llVisitor.setOnClickListener(v -> PeopleVisitedActivity.start(requireContext()));
        binding.ivMsg.setOnClickListener(v -> open(MyNotifyActivity.class));
        binding.ivSet.setOnClickListener(v -> SwitchUserActivity.start(requireContext()));
    }

    /** When the tab loads, the server may ask for a phone number to be bound. */
    @Override
    public void initData() {
        api().getShowBindPhone().compose(RxTransformers.schedulersTransformer())
                .subscribe(new Loaded<ShowBindPhoneResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse<ShowBindPhoneResponse> response) {
                        if (response.data.prompt) {
                            askToBindPhone();
                        }
                    }
                });
    }

    private void askToBindPhone() {
        api().getCountryCallingCode(new CountryCallingCodeRequest(1)).compose(RxTransformers.schedulersTransformer())
                .subscribe(new Loaded<CountryCallingCodeResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse<CountryCallingCodeResponse> response) {
                        new BindPhoneDialog(response.data).show(getChildFragmentManager(), "bindPhoneDialog");
                    }
                });
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(requireContext(), screen));
    }

    private static ApiService api() {
        return RetrofitClient.getInstance().createService(ApiService.class);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        api().getUserInfo().compose(RxTransformers.schedulersTransformer())
                .subscribe(new Loaded<UserBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<UserBean> response) {
                        UserSession.getInstance().setUser(response.data);
                        showUser(response.data);
                    }
                });
        api().getMemberShip().compose(RxTransformers.schedulersTransformer())
                .subscribe(new Loaded<MemberShipResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse<MemberShipResponse> response) {
                        binding.ivVip.setVisibility(response.data.iM ? View.VISIBLE : View.GONE);
                        binding.tvVipTime.setText(response.data.iM
                                ? getString(R.string.vip_until_x, CommonUtils.AppUtils.DateUtils.formatSlashDayMinute(response.data.oT))
                                : getString(R.string.Membership));
                    }
                });
        api().getUnreadCount().compose(RxTransformers.schedulersTransformer())
                .subscribe(new Loaded<Integer>() {
                    @Override
                    protected void onSuccess(BaseResponse<Integer> response) {
                        binding.ivMsgPoint.setVisibility(response.data != null && response.data > 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void showUser(UserBean user) {
        binding.tvPersonName.setText(user.ne);
        binding.tvPersonSign.setText(user.gn);
        ImageLoader.INSTANCE.loadUrlWithPlaceholders(requireContext(), user.mn, binding.ivPersonIcon,
                R.drawable.img_avatar_placeholder, R.drawable.img_avatar_placeholder);
    }

    /** A new avatar goes through the hint dialog, when the server allows one now. */
    private void onAvatarClick(View v) {
        api().getUpImageHint().compose(RxTransformers.schedulersTransformer())
                .subscribe(new Loaded<UpImageHintResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse<UpImageHintResponse> response) {
                        if (response.data.uploadAllowed) {
                            new UpHeadDialog().show(getChildFragmentManager(), "upHeadDialog");
                        } else {
                            ToastUtils.show(R.string.avatar_change_not_allowed);
                        }
                    }
                });
    }

    /** A request whose answer this tab shows while its view lives; a failure keeps what is shown. */
    private abstract class Loaded<T> extends MySubscriber<BaseResponse<T>> {
        Loaded() {
            super(getViewLifecycleOwner());
        }

        @Override
        protected void onFailure(ApiException2 e) {
        }

        @Override
        protected void onFinish() {
        }
    }
}
