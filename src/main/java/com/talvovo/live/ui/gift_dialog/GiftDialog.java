/*
 * Presents a paged gift picker for one recipient user id. When its view is created, it reads the
 * recipient and gift type from its arguments, wires the pager and indicator, and asks the
 * presenter for the gift list; each resume also refreshes the diamond balance. The presenter calls
 * back through the GiftView methods. Those split the gifts into pages of eight, switch
 * multipleLayout between loading, content, empty and no-network states, and handle send results. A
 * successful send goes to the GiftLaunchListener and closes the dialog, and so does any send
 * error.
 */
package com.talvovo.live.ui.gift_dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.talvovo.baselib.mvpframe.BaseFrameDialogFragment;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.GiftBean;
import com.talvovo.live.bean.GiftLaunchBean;
import com.talvovo.live.bean.GiftLaunchRequest;
import com.talvovo.live.bean.GiftRequest;
import com.talvovo.live.databinding.DialogGiftBinding;
import com.talvovo.live.ui.buy.BuyDiamondActivity;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.talvovo.live.ui.gift_dialog.adapter.GiftDialogAdapter;
import com.talvovo.live.ui.gift_dialog.adapter.GiftDialogIndicatorAdapter;

import java.util.ArrayList;
import java.util.List;

public class GiftDialog extends BaseFrameDialogFragment<GiftPresenterImpl, GiftModelImpl, DialogGiftBinding> implements GiftContract.GiftView {
    private static final String USER_ID_KEY = "userStringId";
    private static final String GIFT_TYPE_KEY = "giftType";

    private String userId;
    /**
     * Starts at 2, the same fallback onViewCreated uses when the argument is absent;
     * showGiftDialog passes 1 instead.
     */
    private int giftType = 2;

    /**
     * Set by the adapter's selection callback and null until the user picks a gift; while it is
     * null, sending only shows a prompt.
     */
    private GiftBean selectedGift;
    private GiftDialogAdapter giftAdapter;
    private GiftDialogIndicatorAdapter indicatorAdapter;
    /**
     * Holds the full unpaged list from the last non-null result; once it is set, loadGifts
     * re-pages it instead of fetching again.
     */
    private List<GiftBean> gifts;
    private GiftLaunchListener launchListener;

    private void initViews() {
        // Setting a listener, even a null one, makes the root clickable, so taps on empty areas
        // are absorbed silently instead of passing through.
        binding.getRoot().setOnClickListener(null);
        binding.getRoot().setSoundEffectsEnabled(false);
        binding.rechargeText.setOnClickListener(this::onBuyDiamondClick);
        binding.multipleLayout.setOnRetryClickListener(this::onRetryClick);
        binding.giveText.setOnClickListener(this::onSendClick);
        giftAdapter = new GiftDialogAdapter(this::onGiftSelected);
        binding.giftPager.setAdapter(giftAdapter);
        binding.indicatorList
                .setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        indicatorAdapter = new GiftDialogIndicatorAdapter();
        binding.indicatorList.setAdapter(this.indicatorAdapter);
        binding.giftPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Marks only the indicator whose index equals the selected page; the loop runs
                // over the page count in giftAdapter, which matches the indicator list built in
                // setupIndicators.
                if (GiftDialog.this.giftAdapter != null)
                    for (int i = 0; i < GiftDialog.this.giftAdapter.getData().size(); i++)
                        GiftDialog.this.indicatorAdapter.setData(i, (i == position));
            }
        });
    }

    private void onBuyDiamondClick(View view) {
        BuyDiamondActivity.start(getContext());
    }

    private void onRetryClick(View view) {
        loadGifts();
    }

    private void onGiftSelected(GiftBean gift) {
        this.selectedGift = gift;
    }

    private void onSendClick(View view) {
        if (this.selectedGift != null) {
            this.presenter.launchGift(
                    new GiftLaunchRequest(this.userId, this.selectedGift.idWY923jr));
        } else {

            ToastUtils.show(R.string.gift_dialog_empty_prompt);
        }
    }

    private void loadGifts() {
        // Loading is shown on the layout here, since showLoading does nothing; a later result or
        // failure replaces it through updateEmptyState.
        this.binding.multipleLayout.showLoading();
        if (this.gifts == null) {
            this.presenter.loadGifts(new GiftRequest(this.giftType));
        } else {
            setGifts(this.gifts);
        }
    }

    private void updateEmptyState(boolean loadFailed) {
        // A failure with nothing displayed shows the no-network state, whose retry calls
        // loadGifts; if pages are already shown, a failure leaves them visible.
        if (loadFailed && this.giftAdapter.getData().size() == 0) {
            this.binding.multipleLayout.showNoNetwork();
        } else if (this.giftAdapter.getData().size() == 0) {
            this.binding.multipleLayout.showEmpty();
        } else {
            this.binding.multipleLayout.showContent();
        }
    }

    private void setGifts(List<GiftBean> gifts) {
        ArrayList<List<GiftBean>> pages;
        if (gifts != null) {
            this.gifts = gifts;
            // Split the gifts into pages of 8
            pages = new ArrayList<>();
            // For 19 gifts, indexes 0, 8 and 16 each start a page, giving pages of 8, 8 and 3; the
            // j < size check trims the last page.
            for (int i = 0; i < gifts.size(); i++) {
                if (i % 8 == 0) {
                    ArrayList<GiftBean> page = new ArrayList<>();
                    for (int j = i; j < i + 8; j++) {
                        if (j < gifts.size())
                            page.add(gifts.get(j));
                    }
                    pages.add(page);
                }
            }
            setupIndicators(pages);
            giftAdapter.setList(pages);
        }
        // Runs even for a null list, so an empty adapter moves to the empty state instead of
        // staying on loading.
        updateEmptyState(false);
    }

    private void setupIndicators(List<List<GiftBean>> pages) {
        ArrayList<Boolean> selected;
        // A single page hides the indicator strip but keeps its space (INVISIBLE); with several
        // pages, only the first dot starts selected, matching the pager's first page.
        if (pages.size() > 1) {
            this.binding.indicatorList.setVisibility(View.VISIBLE);
            selected = new ArrayList<>();
            for (int i = 0; i < pages.size(); i++)
                selected.add(i == 0);
            this.indicatorAdapter.setList(selected);
        } else {
            this.binding.indicatorList.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * When orig is given, it is reused with its earlier arguments and listener, and type, stringId
     * and listener are ignored. A new dialog stores the id and type as arguments, which the
     * fragment keeps across recreation. The dialog is shown only if not already added, tagged with
     * its toString, and returned so the caller can pass it back next time.
     */
    public static GiftDialog create(FragmentManager manager, GiftDialog orig, int type, String stringId, GiftLaunchListener listener) {

        if (orig == null) {
            orig = new GiftDialog();
            Bundle _bundle = new Bundle();
            _bundle.putString(USER_ID_KEY, stringId);
            _bundle.putInt(GIFT_TYPE_KEY, type);
            orig.setArguments(_bundle);
            orig.setLaunchListener(listener);
        }

        if (!orig.isAdded()) {
            orig.show(manager, orig.toString());
        }

        return orig;
    }

    public static GiftDialog showGiftDialog(FragmentManager manager, GiftDialog orig, String stringId, GiftLaunchListener listener) {
        // Opens the dialog with gift type 1 rather than the default 2.
        return GiftDialog.create(manager, orig, 1, stringId, listener);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this.getContext(), msg);
    }

    @Override
    public void showEmptyState() {
        updateEmptyState(true);
    }

    @Override
    public void showGifts(List<GiftBean> data) {
        setGifts(data);
    }

    @Override
    public void showDiamondCount(int count) {
        binding.diamondText.setText(count+"");
    }

    @Override
    public void showSendError(int code) {
        // Code 35 opens the membership purchase screen, code 9 shows the diamonds-empty prompt and
        // opens diamond purchase, and any other code shows a generic failure toast; the dialog is
        // dismissed on every path.
        if (code == 35) {
            BuyMemberShipActivity.start(getActivity());
        } else if (code == 9) {

            ToastUtils.show(R.string.gift_diamonds_empty);
            BuyDiamondActivity.start(getActivity());
        } else {
            ToastUtils.show(R.string.gift_sending_failed);
        }
        this.dismiss();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onGiftLaunched(GiftLaunchBean launchBean) {
        // The listener is optional; the dialog closes whether or not one is set.
        if (this.launchListener != null)
            this.launchListener.onLaunch(launchBean);
        this.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, so returning from the purchase screens fetches the balance
        // again.
        this.presenter.loadDiamondCount();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window _window = this.getDialog().getWindow();
        WindowManager.LayoutParams params = _window.getAttributes();
        // Sets the vertical offset to the display height and the size to full width and wrapped
        // height on the window's attribute object.
        params.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        _window.setSoftInputMode(0x00000002 | 0x00000010);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception while reading the arguments, such as getArguments() returning null,
        // dismisses the dialog and skips view setup and loading.
        try {
            this.userId = getArguments().getString(USER_ID_KEY);
            this.giftType = getArguments().getInt(GIFT_TYPE_KEY, 2);
        } catch (Exception exception) {
            this.dismiss();
            return;
        }
        initViews();
        loadGifts();
    }

    @Override
    protected DialogGiftBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogGiftBinding.inflate(inflater, container, false);
    }

    public void setLaunchListener(GiftLaunchListener launchListener) {
        this.launchListener = launchListener;
    }

    public static interface GiftLaunchListener {
        void onLaunch(GiftLaunchBean giftLaunchBean);
    }

}
