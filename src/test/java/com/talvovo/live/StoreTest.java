package com.talvovo.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.RegisterRequest;
import com.talvovo.live.ui.buy.BuyDiamondActivity;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.talvovo.live.ui.buy.BuyWebActivity;
import com.talvovo.live.ui.buy.buy_type.BuyTypeActivity;
import com.talvovo.live.ui.buy.dialog.BuyDiamondSucDialog;
import com.talvovo.live.ui.buy.dialog.BuyFailedDialog;
import com.talvovo.live.ui.buy.dialog.BuyMembershipSucDialog;
import com.talvovo.live.ui.buy.dialog.ExitMembershipDialog;
import com.talvovo.live.ui.buy.dialog.PhonePayDialog;
import com.talvovo.live.ui.gift_dialog.GiftDialog;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;
import com.talvovo.live.ui.other_info.OtherInfoActivity;
import com.talvovo.live.util.MembershipManager;
import com.paytm.pgsdk.PaytmPGActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.ApiService;
import app.session.UserSession;
import backend.BackendServer;
import event.VipEvent;

/** The two stores and leaving them, paying by Google Play, Paytm and the web checkout, the membership check, gifts. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private BackendServer backend;
    private ApiService api;
    private LoginResponse login;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        api = RetrofitClient.getInstance().createService(ApiService.class);
        login = api.register(new RegisterRequest("1", "30")).blockingFirst().getData();
        UserSession.getInstance().saveLoginInfo(login, false);
    }

    @After
    public void tearDown() {
        backend.stop();
        BillingClient.setStore(null);
    }

    private BackendServer.Account me() {
        return backend.accountByStringId(login.user.signature);
    }

    private static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) {
        return AppHost.shown(screen.getSupportFragmentManager(), type);
    }

    private static RecyclerView list(Activity screen, int id) throws InterruptedException {
        RecyclerView list = screen.findViewById(id);
        AppHost.until(() -> list.getChildCount() > 0);
        assertTrue(list.getChildCount() > 0);
        return list;
    }

    @Test
    public void diamondStoreShowsItsGoodsBalanceAndBanner() throws Exception {
        me().diamonds = 7;
        BuyDiamondActivity store = Robolectric.buildActivity(BuyDiamondActivity.class).setup().get();
        RecyclerView goods = list(store, R.id.rv_good);
        AppHost.until(() -> ((TextView) store.findViewById(R.id.tv_balance)).getText().toString().contains("7"));

        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, store.findViewById(R.id.banner).getVisibility());
    }

    @Test
    public void membershipStoreListsPrivilegesAndAsksBeforeItIsLeft() throws Exception {
        BuyMemberShipActivity store = Robolectric.buildActivity(BuyMemberShipActivity.class).setup().get();
        RecyclerView goods = list(store, R.id.rv_good);
        // the store asks before it is left only once its leaving text has arrived
        Field exitDialog = BuyMemberShipActivity.class.getDeclaredField("exitDialog");
        exitDialog.setAccessible(true);
        AppHost.until(() -> {
            try {
                return ((ExitMembershipDialog) exitDialog.get(store)).hasArguments();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(2, goods.getAdapter().getItemCount());
        assertTrue(((RecyclerView) store.findViewById(R.id.rv_privilege)).getAdapter().getItemCount() > 0);

        store.onBackPressed();
        AppHost.until(() -> shown(store, ExitMembershipDialog.class) != null);
        View dialog = shown(store, ExitMembershipDialog.class).requireView();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("Leave the store?"));
        assertFalse(store.isFinishing());
        // a person can see and reach the way out
        assertTrue(dialog.findViewById(R.id.btn_exit).getWidth() > 0 && ((TextView) dialog.findViewById(R.id.btn_exit)).getText().length() > 0);
        dialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(store.isFinishing());
    }

    /** The payment screen for a store's first goods, its pay types listed. */
    private static BuyTypeActivity payForFirstGoods(Class<? extends FragmentActivity> storeClass) throws InterruptedException {
        FragmentActivity store = Robolectric.buildActivity(storeClass).setup().get();
        list(store, R.id.rv_good).getChildAt(0).performClick();
        Intent intent = Shadows.shadowOf(store).getNextStartedActivity();
        BuyTypeActivity screen = Robolectric.buildActivity(BuyTypeActivity.class, intent).setup().get();
        RecyclerView types = list(screen, R.id.rv_buy_type);
        AppHost.until(() -> types.getChildCount() == 3);
        return screen;
    }

    @Test
    public void googlePlayThatTakesNoPaymentShowsTheFailureAndGrantsNothing() throws Exception {
        BuyTypeActivity screen = payForFirstGoods(BuyDiamondActivity.class);
        ((RecyclerView) screen.findViewById(R.id.rv_buy_type)).getChildAt(0).performClick();

        AppHost.until(() -> shown(screen, BuyFailedDialog.class) != null);
        assertTrue(shown(screen, BuyFailedDialog.class) != null);
        View failed = shown(screen, BuyFailedDialog.class).requireView();
        assertTrue(failed.findViewById(R.id.tv_title).getRight() <= failed.findViewById(R.id.iv_close).getLeft()); // the close icon leaves the title whole
        assertEquals(0, me().diamonds);
    }

    @Test
    public void googlePlayPurchaseIsVerifiedGrantsTheDiamondsAndClosesThePaymentScreen() throws Exception {
        BillingClient.setStore((product, orderId) -> Collections.singletonList(new Purchase(
                Collections.singletonList(product.getProductId()), "token-" + orderId, new AccountIdentifiers(orderId))));
        BuyTypeActivity screen = payForFirstGoods(BuyDiamondActivity.class);
        ((RecyclerView) screen.findViewById(R.id.rv_buy_type)).getChildAt(0).performClick();

        AppHost.until(() -> shown(screen, BuyDiamondSucDialog.class) != null);
        assertEquals(100, me().diamonds);
        shown(screen, BuyDiamondSucDialog.class).requireView().findViewById(R.id.tv_ok).performClick();
        AppHost.until(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void googlePlayPurchaseTheServerRefusesShowsTheFailureAndGrantsNothing() throws Exception {
        BillingClient.setStore((product, orderId) -> Collections.singletonList(new Purchase(
                Collections.singletonList(product.getProductId()), "", new AccountIdentifiers(orderId))));
        BuyTypeActivity screen = payForFirstGoods(BuyDiamondActivity.class);
        ((RecyclerView) screen.findViewById(R.id.rv_buy_type)).getChildAt(0).performClick();

        AppHost.until(() -> ShadowToast.shownToastCount() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(screen.getString(R.string.Google_pay_failed)));
        assertEquals(0, me().diamonds);
    }

    /** Counts the VipEvents posted, the event that says a payment went through. */
    public static class VipEvents {
        int count;

        @Subscribe
        public void onVipEvent(VipEvent event) {
            count++;
        }
    }

    @Test
    public void paytmThatTakesNoPaymentPostsNoSuccess() throws Exception {
        VipEvents events = new VipEvents();
        EventBus.getDefault().register(events);
        BuyTypeActivity screen = payForFirstGoods(BuyDiamondActivity.class);
        ((RecyclerView) screen.findViewById(R.id.rv_buy_type)).getChildAt(1).performClick();
        AppHost.until(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);

        Intent page = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PaytmPGActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        Robolectric.buildActivity(PaytmPGActivity.class, page).setup();
        EventBus.getDefault().unregister(events);
        assertEquals(0, events.count);
        assertEquals(0, me().diamonds);
    }

    @Test
    public void webCheckoutGivesItsPageTheTokenAndOffersOtherUpiApps() throws Exception {
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        for (String app : new String[]{"com.google.android.apps.nbu.paisa.user", "in.example.bank"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app;
            info.activityInfo.name = app + ".Pay";
            info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
            info.activityInfo.applicationInfo.packageName = app;
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(upi, info);
        }
        BuyTypeActivity screen = payForFirstGoods(BuyDiamondActivity.class);
        ((RecyclerView) screen.findViewById(R.id.rv_buy_type)).getChildAt(2).performClick();
        AppHost.until(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);

        Intent page = Shadows.shadowOf(screen).getNextStartedActivity();
        BuyWebActivity web = Robolectric.buildActivity(BuyWebActivity.class, page).setup().get();
        assertEquals(me().token, web.getToken());
        web.otherUpi();
        AppHost.until(() -> shown(web, PhonePayDialog.class) != null);
        RecyclerView apps = shown(web, PhonePayDialog.class).requireView().findViewById(R.id.rv_data);
        AppHost.until(() -> apps.getChildCount() > 0);
        assertTrue(apps.getChildAt(0).getRight() <= apps.getWidth()); // the app shows whole
        assertEquals(1, apps.getAdapter().getItemCount());
        apps.getChildAt(0).performClick();
        Intent pay = Shadows.shadowOf(web).getNextStartedActivity();
        assertEquals("in.example.bank", pay.getPackage());
        assertTrue(pay.getDataString().startsWith("upi://pay?"));

        web.backWithPayStatus("1");
        AppHost.until(web::isFinishing);
        assertTrue(web.isFinishing());
    }

    @Test
    public void paidMembershipIsGrantedAndAChatOpenMeanwhileLetsTheMemberType() throws Exception {
        String other = api.register(new RegisterRequest("2", "25")).blockingFirst().getData().user.signature;
        NewsDetailActivity chat = AppHost.openChat(backend.accountByStringId(other).user);
        AppHost.until(() -> chat.findViewById(R.id.tv_un_vip).isShown());
        BillingClient.setStore((product, orderId) -> Collections.singletonList(new Purchase(
                Collections.singletonList(product.getProductId()), "token-" + orderId, new AccountIdentifiers(orderId))));
        BuyTypeActivity screen = payForFirstGoods(BuyMemberShipActivity.class);
        ((RecyclerView) screen.findViewById(R.id.rv_buy_type)).getChildAt(0).performClick();
        AppHost.until(() -> shown(screen, BuyMembershipSucDialog.class) != null);
        assertTrue(me().vipUntil > System.currentTimeMillis());

        shown(screen, BuyMembershipSucDialog.class).requireView().findViewById(R.id.tv_ok).performClick();
        AppHost.until(() -> chat.findViewById(R.id.et_content).isShown());
        assertTrue(chat.findViewById(R.id.et_content).isShown());
        assertTrue(MembershipManager.INSTANCE.isMember());
    }

    /** Opens the profile's gift dialog once the balance shows, and taps the gift at this place of its first page. */
    private static View pickGift(OtherInfoActivity profile, int diamonds, int place) throws InterruptedException {
        AppHost.until(() -> shown(profile, GiftDialog.class) == null); // a dialog that sent its gift closes first
        profile.findViewById(R.id.iv_present).performClick();
        AppHost.until(() -> shown(profile, GiftDialog.class) != null && shown(profile, GiftDialog.class).getView() != null);
        View dialog = shown(profile, GiftDialog.class).requireView();
        AppHost.until(() -> ((TextView) dialog.findViewById(R.id.tv_diamond)).getText().toString().equals(diamonds + ""));
        // The host insets the bottom-placed dialog window by its whole width; a phone does not.
        ((ViewGroup) dialog.getRootView()).getChildAt(0).setPadding(0, 0, 0, 0);
        RecyclerView pages = (RecyclerView) ((ViewPager2) dialog.findViewById(R.id.vp_gift)).getChildAt(0);
        AppHost.until(() -> pages.getChildCount() > 0 && ((RecyclerView) pages.getChildAt(0)).getChildCount() > 0);
        assertTrue(((RecyclerView) pages.getChildAt(0)).getChildAt(0).getHeight() < pages.getHeight()); // a gift leaves its page room for more rows
        ((RecyclerView) pages.getChildAt(0)).getChildAt(place).performClick();
        return dialog;
    }

    @Test
    public void giftIsForMembersSentFromTheDiamondsAndWantOfThemOpensTheDiamondStore() throws Exception {
        String other = api.register(new RegisterRequest("2", "25")).blockingFirst().getData().user.signature;
        me().diamonds = 15;
        OtherInfoActivity profile = Robolectric.buildActivity(OtherInfoActivity.class,
                new Intent().putExtra("uid", other)).setup().get();
        AppHost.until(() -> ((TextView) profile.findViewById(R.id.tv_name)).getText().length() > 0);

        pickGift(profile, 15, 0).findViewById(R.id.tv_give).performClick();
        AppHost.until(() -> Shadows.shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals(BuyMemberShipActivity.class.getName(), Shadows.shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertEquals(15, me().diamonds);

        me().vipUntil = System.currentTimeMillis() + 3_600_000L;
        pickGift(profile, 15, 0).findViewById(R.id.tv_give).performClick();
        AppHost.until(() -> me().diamonds == 5);
        assertEquals(5, me().diamonds);

        pickGift(profile, 5, 1).findViewById(R.id.tv_give).performClick();
        List<String> started = new ArrayList<>();
        AppHost.until(() -> {
            for (Intent next; (next = Shadows.shadowOf(profile).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName());
            }
            return started.contains(BuyDiamondActivity.class.getName());
        });
        assertTrue(started.toString(), started.contains(BuyDiamondActivity.class.getName()));
        assertEquals(5, me().diamonds);
    }
}
