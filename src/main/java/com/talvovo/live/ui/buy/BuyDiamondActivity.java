/*
 * Shows the diamond store. On start it asks the shared buy presenter for the goods list, a banner
 * list, the diamond balance and exit-dialog text, and each result arrives in its own BuyView
 * callback. Tapping a good opens BuyTypeActivity for it, and a RefreshEvent or VipEvent from the
 * event bus closes the screen. Back is held by the exit dialog under canExit's rule. The
 * fromPrimitive flag read from the intent travels into the goods request.
 */
package com.talvovo.live.ui.buy;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.utils.WindowUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.DiamondStoneResponse;
import com.talvovo.live.bean.ExitBuyContentRequest;
import com.talvovo.live.bean.ExitBuyContentResponse;
import com.talvovo.live.bean.NewsUnVipBannerBean;
import com.talvovo.live.bean.VipDiamondRequest;
import com.talvovo.live.bean.VipDiamondResponse;
import com.talvovo.live.bean.VipDiamondResponseV2;
import com.talvovo.live.databinding.ActivityMyDiamondBinding;
import com.talvovo.live.ui.buy.adapter.DiamondAdapter;
import com.talvovo.live.ui.buy.adapter.MembershipBannerAdapter;
import com.talvovo.live.ui.buy.buy_type.BuyTypeActivity;
import com.talvovo.live.ui.buy.dialog.ExitDiamondDialog;
import com.talvovo.live.util.VipSubtitleDialogs;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.RefreshEvent;
import event.VipEvent;

public class BuyDiamondActivity extends BaseFrameActivity<BuyPresenterImpl, BuyModelImpl, ActivityMyDiamondBinding> implements BuyContract.BuyView {
    private static final String EXTRA_PRIMITIVE = "primitive";

    private DiamondAdapter adapter;

    private ExitDiamondDialog exitDialog;

    /**
     * Read once in initView from the intent extra, false when absent, and sent with every goods
     * request, retries included.
     */
    private boolean fromPrimitive;

    @Override
    public ActivityMyDiamondBinding createBinding() {
        return ActivityMyDiamondBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        fromPrimitive = getIntent().getBooleanExtra(EXTRA_PRIMITIVE, false);
        binding.banner.addBannerLifecycleObserver(this);
        adapter = new DiamondAdapter();
        binding.goodList.setAdapter(adapter);
        binding.goodList.setLayoutManager(new LinearLayoutManager(this));
        // Created up front so exit text can be set on it before it is ever shown and so canExit
        // can query it.
        exitDialog = new ExitDiamondDialog();
    }

    @Override
    public void initAfterCreate() {
        // Pads the toolbar down by the status-bar height so its contents start below the status
        // bar.
        binding.toolbarBinding.getRoot().setPadding(0, com.flyjingfish.openimagelib.utils.ScreenUtils.getStatusBarHeight(this), 0, 0);
        binding.toolbarBinding.tvTitle.setText(R.string.My_diamond);
        binding.toolbarBinding.tvTitle.setTextColor(Color.WHITE);
        binding.toolbarBinding.ivBack.setImageResource(R.drawable.white_back);
        WindowUtils.setTransparentStatusBar(this);
    }

    @Override
    public void showDiamondStone(DiamondStoneResponse response) {
        // stone is joined with an empty string to form the format argument; a failed balance
        // request shows 0 instead.
        binding.balanceText.setText(getString(R.string.Available_Diamonds_x, response.stone + ""));
    }

    @Override
    public void onDiamondStoneError(int type) {
        binding.balanceText.setText(getString(R.string.Available_Diamonds_x, "0"));
    }

    @Override
    public void showUnVipBanners(List<NewsUnVipBannerBean> list) {
        // A null or empty list hides the banner, as an error does; otherwise the banner loops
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
        // A non-empty sl means no goods are listed: VipSubtitleDialogs gets sl and whether wh
        // equals 2, and the screen finishes. Otherwise a null gt gives the error page, an empty
        // one gives the empty page, and a filled one fills the adapter.
        if(!TextUtils.isEmpty(diamondList.sl)){
            VipSubtitleDialogs.show(this,diamondList.sl, diamondList.wh == 2);
            finish();
        }else{
            List<VipDiamondResponse> list = diamondList.gt;
            if (list != null) {
                if (list.size() > 0) {
                    adapter.setNewInstance(diamondList.gt);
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

    /**
     * The four requests are independent; only the goods reply moves the status layout out of
     * loading, and retry calls this again, so all four are fetched anew.
     */
    public void loadData() {
        binding.statusLayout.showLoading();
        presenter.fetchVipDiamond(new VipDiamondRequest("1", fromPrimitive));
        presenter.fetchUnVipBanners(2);
        presenter.fetchDiamondStone();
        presenter.fetchExitBuyContent(new ExitBuyContentRequest(1));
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

    private void onRetryClick(View v) {
        loadData();
    }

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
        Intent intent = new Intent(context, BuyDiamondActivity.class);
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra(EXTRA_PRIMITIVE, fromPrimitive);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // canExit is shared with onKeyUp, so the back button and other back actions follow one
        // rule: with no goods, back leaves; with three goods and dialog arguments, the dialog
        // opens instead.
        if (canExit()) {
            super.onBackPressed();
        } else {
            showExitDialog();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true skips super.onKeyUp, so the base back handling does not also run while
        // the dialog opens.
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
     * Either event closes the store, and delivery on the main thread lets finish run directly.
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
        // isAdded stops a second show of the same dialog fragment when back is pressed again while
        // it is up.
        if (exitDialog != null && !exitDialog.isAdded()) {
            exitDialog.show(getSupportFragmentManager(), "exitDiamondDialog");
        }
    }
}
