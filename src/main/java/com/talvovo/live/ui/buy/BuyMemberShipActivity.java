/*
 * Shows the membership store. It works like the diamond store but sends different request
 * arguments and makes no balance request. Results come back through BuyView callbacks, tapping a
 * plan opens BuyTypeActivity for it, and a RefreshEvent or VipEvent closes the screen. Back is
 * held by the exit dialog under canExit's rule. The fromPrimitive flag from the intent is sent
 * with each plan request.
 */
package com.talvovo.live.ui.buy;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.live.R;
import com.talvovo.live.bean.DiamondStoneResponse;
import com.talvovo.live.bean.ExitBuyContentRequest;
import com.talvovo.live.bean.ExitBuyContentResponse;
import com.talvovo.live.bean.NewsUnVipBannerBean;
import com.talvovo.live.bean.VipDiamondRequest;
import com.talvovo.live.bean.VipDiamondResponse;
import com.talvovo.live.bean.VipDiamondResponseV2;
import com.talvovo.live.databinding.ActivityMembershipBinding;
import com.talvovo.live.ui.buy.adapter.MembershipAdapter;
import com.talvovo.live.ui.buy.adapter.MembershipBannerAdapter;
import com.talvovo.live.ui.buy.adapter.PrivilegeAdapter;
import com.talvovo.live.ui.buy.buy_type.BuyTypeActivity;
import com.talvovo.live.ui.buy.dialog.ExitMembershipDialog;
import com.talvovo.live.util.VipSubtitleDialogs;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.RefreshEvent;
import event.VipEvent;

public class BuyMemberShipActivity extends BaseFrameActivity<BuyPresenterImpl, BuyModelImpl, ActivityMembershipBinding> implements BuyContract.BuyView {
    private static final String EXTRA_PRIMITIVE = "primitive";

    private MembershipAdapter adapter;

    private ExitMembershipDialog exitDialog;

    /**
     * Read from the intent in initView, false when absent, and sent with every plan request,
     * retries included.
     */
    private boolean fromPrimitive;

    @Override
    public ActivityMembershipBinding createBinding() {
        return ActivityMembershipBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        fromPrimitive = getIntent().getBooleanExtra(EXTRA_PRIMITIVE, false);
        binding.banner.addBannerLifecycleObserver(this);
        adapter = new MembershipAdapter();
        binding.goodList.setAdapter(adapter);
        binding.goodList.setLayoutManager(new LinearLayoutManager(this));
        exitDialog = new ExitMembershipDialog();
    }

    @Override
    public void initAfterCreate() {
        // Pads the toolbar down by the status-bar height so its contents start below the status
        // bar.
        binding.toolbarBinding.getRoot().setPadding(0, com.flyjingfish.openimagelib.utils.ScreenUtils.getStatusBarHeight(this), 0, 0);
        binding.toolbarBinding.tvTitle.setText(R.string.Membership);
    }

    @Override
    public void showDiamondStone(DiamondStoneResponse response) {

    }

    @Override
    public void showUnVipBanners(List<NewsUnVipBannerBean> list) {
        // A null or empty list hides the banner, as an error does; otherwise it loops
        // automatically.
        if (list != null && list.size() > 0) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.banner.setAdapter(new MembershipBannerAdapter(list));
            binding.banner.isAutoLoop(true);
            binding.banner.start();
        } else {
            binding.banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUnVipBannersError(int type) {
        binding.banner.setVisibility(View.GONE);
    }

    @Override
    public void showVipDiamond(VipDiamondResponseV2 diamondList) {
        // A non-empty sl skips the plans: VipSubtitleDialogs gets sl and whether wh equals 2, and
        // the screen finishes. Otherwise a null gt shows the error page, an empty one the empty
        // page, and a filled one sets the plans and a privilege list before showing content.
        if(!TextUtils.isEmpty(diamondList.sl)){
            VipSubtitleDialogs.show(this,diamondList.sl, diamondList.wh == 2);
            finish();
        }else{
            List<VipDiamondResponse> list = diamondList.gt;
            if (list != null) {
                if (list.size() > 0) {
                    adapter.setNewInstance(diamondList.gt);
                    // This local adapter hides the field of the same name, and each non-empty
                    // result attaches a fresh PrivilegeAdapter with its own layout manager to the
                    // privilege list.
                    PrivilegeAdapter adapter = new PrivilegeAdapter();
                    binding.privilegeList.setAdapter(adapter);
                    binding.privilegeList.setLayoutManager(new LinearLayoutManager(this));
                    binding.statusLayout.showContent();
                } else {
                    binding.statusLayout.showEmpty();
                }
            } else {
                binding.statusLayout.showError();
            }
        }
    }

    @Override
    public void showExitBuyContent(ExitBuyContentResponse response) {
        exitDialog.setShowText(response.w);
    }

    @Override
    public void onExitBuyContentError(int type) {

    }

    @Override
    public void onVipDiamondError(int type) {
        binding.statusLayout.showError();
    }

    public void loadData() {
        binding.statusLayout.showLoading();
        // Three independent requests; the status layout stays on loading until the plan reply
        // arrives, and retry repeats all three.
        presenter.fetchVipDiamond(new VipDiamondRequest("2", fromPrimitive));
        presenter.fetchUnVipBanners(1);
        presenter.fetchExitBuyContent(new ExitBuyContentRequest(2));
    }

    @Override
    public void initListener() {
        loadData();
    }

    @Override
    public void initData() {
        binding.statusLayout.setOnRetryClickListener(this::onRetryClick);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void onDiamondStoneError(int type) {

    }

    private void onRetryClick(View v) {
        loadData();
    }

    /**
     * this.adapter is used because the parameter shadows the field; a null item opens nothing.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VipDiamondResponse vipDiamondResponse = this.adapter.getItem(position);
        if (vipDiamondResponse != null) {
            BuyTypeActivity.start(this, vipDiamondResponse);
        }
    }

    public static void start(Context context) {
        start(context, false);
    }

    /**
     * An application context needs FLAG_ACTIVITY_NEW_TASK to start an activity, and CLEAR_TASK
     * also empties the target task first; an activity context starts it normally.
     */
    public static void start(Context context, boolean fromPrimitive) {
        Intent intent = new Intent(context, BuyMemberShipActivity.class);
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra(EXTRA_PRIMITIVE, fromPrimitive);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Shares canExit with onKeyUp so every back path follows one rule: with no plans loaded,
        // or a dialog without arguments, back leaves; with plans and arguments the dialog opens.
        if (canExit()) {
            super.onBackPressed();
        } else {
            showExitDialog();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true skips super.onKeyUp, so the base class does not also go back.
        if (keyCode == KeyEvent.KEYCODE_BACK && !canExit()) {
            showExitDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    // Back is intercepted by the exit dialog only once goods are loaded and the dialog has content.
    private boolean canExit() {
        return adapter.getData().size() <= 0 || !exitDialog.hasArguments();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * A RefreshEvent or VipEvent, delivered on the main thread, closes the store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuySucEvent(RefreshEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(VipEvent event) {
        finish();
    }

    private void showExitDialog(){
        // isAdded stops a second show while the dialog is already attached.
        if (exitDialog != null && !exitDialog.isAdded()) {
            exitDialog.show(getSupportFragmentManager(), "vipInterceptDialog");
        }
    }
}
