/*
 * Lets the user pick how to pay for one product, which arrives as JSON in the intent. The
 * presenter loads the payment types into the list, and tapping one asks the server for an order. A
 * googlepay entry goes through PurchaseManager, whose callback shows a success or failure dialog.
 * Any other entry starts the Paytm SDK or opens the returned URL, and the screen then finishes.
 * The screen also finishes on a BuySucEvent or a VipEvent; a successful Paytm payment posts a
 * VipEvent.
 */
package com.talvovo.live.ui.buy.buy_type;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.BuyGoogleRequest;
import com.talvovo.live.bean.BuyGoogleResponse;
import com.talvovo.live.bean.BuyOtherRequest;
import com.talvovo.live.bean.BuyOtherResponse;
import com.talvovo.live.bean.BuyTypeResponse;
import com.talvovo.live.bean.PtmResponse;
import com.talvovo.live.bean.UpdateBuyGoogleResponse;
import com.talvovo.live.bean.VipDiamondResponse;
import com.talvovo.live.databinding.ActivityBuyTypeBinding;
import com.talvovo.live.ui.buy.BuyWebActivity;
import com.talvovo.live.ui.buy.adapter.ButTypeAdapter;
import com.talvovo.live.ui.buy.dialog.BuyDiamondSucDialog;
import com.talvovo.live.ui.buy.dialog.BuyFailedDialog;
import com.talvovo.live.ui.buy.dialog.BuyMembershipSucDialog;
import com.talvovo.live.util.PurchaseManager;
import com.paytm.pgsdk.TransactionManager;

import billing.PurchaseCallback;
import event.BuySucEvent;
import event.RefreshEvent;
import event.VipEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付方式界面
 */
public class BuyTypeActivity extends BaseFrameActivity<BuyTypePresenterImpl, BuyTypeModelImpl, ActivityBuyTypeBinding>
        implements BuyTypeContract.BuyTypeView {

    /**
     * Request code given to the Paytm transaction so that onActivityResult can pick out its
     * result.
     */
    private static final int REQUEST_CODE_PAYTM = 123;

    /**
     * Intent extra key under which start stores the product as a Gson JSON string.
     */
    private static final String EXTRA_VIP_DIAMOND = "vip_diamond";

    private ButTypeAdapter buyTypeAdapter;
    private VipDiamondResponse vipDiamond;

    /**
     * The product travels as a JSON string, and initView parses it back with Gson into the same
     * class.
     */
    public static void start(Context context, VipDiamondResponse vipDiamond) {
        Intent intent = new Intent(context, BuyTypeActivity.class);
        intent.putExtra(EXTRA_VIP_DIAMOND, new Gson().toJson(vipDiamond));
        context.startActivity(intent);
    }

    @Override
    public ActivityBuyTypeBinding createBinding() {
        return ActivityBuyTypeBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initListener() {
        super.initListener();
        // The result arrives in onBuyTypesFetched or in onBuyTypesError.
        presenter.loadBuyTypes();
    }

    @Override
    public void initData() {
        super.initData();
        binding.ivClose.setOnClickListener(this::onBackClick);
        // A tap on the root closes the screen. The no-op listener on layoutContent consumes taps
        // inside the content so they don't reach the root.
        binding.getRoot().setOnClickListener(this::onCloseClick);
        binding.layoutContent.setOnClickListener(BuyTypeActivity::onNoOpClick);

        binding.statusView.setOnRetryClickListener(this::onRetryClick);
        // buyTypeAdapter is created in initView, so initView must run before this.
        buyTypeAdapter.setOnItemClickListener(this::onBuyTypeClick);
    }

    @Override
    public void initView() {
        super.initView();
        // If the extra is missing, fromJson returns null and the later reads of vipDiamond.i
        // throw.
        vipDiamond = new Gson().fromJson(getIntent().getStringExtra(EXTRA_VIP_DIAMOND), VipDiamondResponse.class);

        buyTypeAdapter = new ButTypeAdapter();
        binding.rvBuyType.setAdapter(buyTypeAdapter);
        binding.rvBuyType.setLayoutManager(new LinearLayoutManager(this));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        binding.statusView.showLoading(new RelativeLayout.LayoutParams(-1, -2));

        // The billing helper is set up before any type is chosen and is queried with a one-element
        // list holding the product's i. Its results go to payListener.
        payHelper = new PurchaseManager(this);
        payHelper.setPurchaseListener(payListener);
        payHelper.querySkus(new ArrayList<>(Arrays.asList(vipDiamond.i)));
    }

    private void onRetryClick(View view) {
        binding.statusView.showLoading(new RelativeLayout.LayoutParams(-1, -2));
        presenter.loadBuyTypes();
    }

    /**
     * A type whose e equals googlepay, ignoring case, sends a Google request carrying e. Any other
     * type sends a request carrying d and passes the whole type along to onOtherPayFetched. Both
     * requests carry the product's i.
     */
    private void onBuyTypeClick(BaseQuickAdapter adapter, View view, int position) {
        BuyTypeResponse buyType = buyTypeAdapter.getItem(position);
        if (buyType != null) {
            if ("googlepay".equalsIgnoreCase(buyType.e)) {
                presenter.buyByGoogle(new BuyGoogleRequest(vipDiamond.i, buyType.e));
            } else {
                presenter.buyByOther(new BuyOtherRequest(vipDiamond.i, buyType.d), buyType);
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private static void onNoOpClick(View view) {
    }

    /**
     * An empty list shows the empty state instead of a blank list.
     */
    @Override
    public void onBuyTypesFetched(List<BuyTypeResponse> data) {
        buyTypeAdapter.setNewInstance(data);
        if (data.size() > 0) {
            binding.statusView.showContent();
        } else {
            binding.statusView.showEmpty(new RelativeLayout.LayoutParams(-1, -2));
        }
    }

    @Override
    public void onBuyTypesError(int type) {
        binding.statusView.showError(new RelativeLayout.LayoutParams(-1, -2));
    }

    /**
     * Posts a RefreshEvent, then routes on the response. If jk is true, the Paytm SDK starts.
     * Otherwise, when the chosen type's h is 2, Chrome opens the pl URL, and BuyWebActivity opens
     * it if that launch throws. Any other h opens BuyWebActivity directly.
     */
    @Override
    public void onOtherPayFetched(BuyOtherResponse data, BuyTypeResponse buyType) {
        EventBus.getDefault().post(new RefreshEvent());
        if (data.jk) {
            startPaytm(data);
        } else {
            if (buyType.h == 2) {
                Uri uri = Uri.parse(data.pl);
                // 创建Intent意图
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                //添加打开浏览器action
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    //指定打开谷歌浏览器
                    intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.IntentDispatcher");
                    //当用户未安装Chrom浏览器时，会抛出此异常,跳到应用内浏览器
                    startActivity(intent);
                } catch (Exception e) {
                    BuyWebActivity.start(this, data.pl, data.k);
                }
            } else {
                BuyWebActivity.start(this, data.pl, data.k);
            }
        }
        finish();
    }

    @Override
    public void onOtherPayError(int type) {
        ToastUtils.show(R.string.network_error_click_again);
    }

    /**
     * gd and od are passed to purchase, with od turned into a string; the outcome comes back
     * through payListener.
     */
    @Override
    public void onGooglePayFetched(BuyGoogleResponse data) {
        EventBus.getDefault().post(new RefreshEvent());
        payHelper.purchase(data.gd, data.od + "");
    }

    @Override
    public void onGooglePayError(int type) {
        ToastUtils.show(R.string.network_error_click_again);
    }

    private PurchaseManager payHelper;
    /**
     * A ge of 1 shows the diamond success dialog with at and be. Any other ge shows the membership
     * dialog with at alone. A failure shows BuyFailedDialog.
     */
    PurchaseCallback payListener = new PurchaseCallback() {
        @Override
        public void onPurchaseVerified(UpdateBuyGoogleResponse data) {
            if (data.ge == 1) {
                BuyDiamondSucDialog buyDiamondSucDialog = new BuyDiamondSucDialog();
                buyDiamondSucDialog.setArgs(data.at, data.be);
                buyDiamondSucDialog.show(getSupportFragmentManager(), "buyDiamondSucDialog");
            } else {
                BuyMembershipSucDialog buyMembershipSucDialog = new BuyMembershipSucDialog();
                buyMembershipSucDialog.setArgs(data.at);
                buyMembershipSucDialog.show(getSupportFragmentManager(), "buyMembershipSucDialog");
            }
        }

        @Override
        public void onPurchaseFailed() {
            new BuyFailedDialog().show(getSupportFragmentManager(), "buyFailedDialog");
        }

    };

    /**
     * Either success event closes this screen; both handlers run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuySucEvent(BuySucEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(VipEvent event) {
        finish();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Builds a PaytmOrder from od as a string, then d, tn, at and cl. PaytmPayCallback receives
     * the SDK callbacks, and REQUEST_CODE_PAYTM tags the activity result.
     */
    private void startPaytm(BuyOtherResponse r) {
        com.paytm.pgsdk.PaytmOrder paytmOrder = new com.paytm.pgsdk.PaytmOrder(r.od + "", r.d, r.tn, r.at, r.cl);

        TransactionManager paytmPay =
                new TransactionManager(paytmOrder, new PaytmPayCallback());

        paytmPay.startTransaction(this, REQUEST_CODE_PAYTM);
    }

    /**
     * The response extra is parsed into a PtmResponse, and only an s of TXN_SUCCESS posts a
     * VipEvent, which onVipEvent turns into finish. A null intent, an empty extra or a null parse
     * result does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PAYTM) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("response"))) {
                PtmResponse r = PtmResponse.getData(data.getStringExtra("response"));
                if (r != null && TextUtils.equals(r.s, "TXN_SUCCESS")) {
                    EventBus.getDefault().post(new VipEvent());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the listener stops purchase results from reaching this activity after it is
        // destroyed.
        super.onDestroy();
        payHelper.setPurchaseListener(null);
    }
}
