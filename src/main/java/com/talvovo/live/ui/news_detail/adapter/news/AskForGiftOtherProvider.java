/*
 * Renders an incoming ask-for-gift message: a title naming the other user and a 3-column grid of
 * the requested gifts. Tapping a gift does not act locally. Instead it posts an
 * AskForGiftClickEvent on the default EventBus, carrying otherUser.signature and the chosen
 * GiftItem, and leaves the sending to whoever subscribes.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvovo.baselib.weight.SuperTextView;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.NewsItemAskForGiftOtherBinding;
import com.talvovo.live.im.custom_attachment.AskForGiftAttachment;
import com.talvovo.live.ui.news_detail.adapter.ask_for_gift.NewsAskForGiftAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import message.MessageType;

import event.AskForGiftClickEvent;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.NonNull;

public class AskForGiftOtherProvider extends NewsMessageProvider {

    public AskForGiftOtherProvider(UserBean userBean) {
        super(userBean);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IMMessage item) {
        super.convert(helper, item);
        NewsItemAskForGiftOtherBinding binding = NewsItemAskForGiftOtherBinding.bind(helper.itemView);
        // Three per row, so 7 gifts lay out as rows of 3, 3 and 1.
        binding.rvGift.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 3));
        // Both spans use colorTheme: the first is otherUser.ne, the second the title_you string.
        binding.tvTitle.setText(R.string.news_item_ask_for_gift_title_params,
                SuperTextView.TextSpanConfig.obtain().setText2(otherUser.ne).setColorRes(R.color.colorTheme),
                SuperTextView.TextSpanConfig.obtain().setTextResId(R.string.news_item_ask_for_gift_title_you).setColorRes(R.color.colorTheme));

        AskForGiftAttachment attachment = (AskForGiftAttachment) item.getAttachment();
        // A new adapter is made on each bind, so a recycled row never keeps the previous message's
        // gifts.
        NewsAskForGiftAdapter giftAdapter = new NewsAskForGiftAdapter(attachment.gifts);
        binding.rvGift.setAdapter(giftAdapter);
        // The lambda captures this bind's adapter, so the position is read against the gifts of
        // the message on screen.
        giftAdapter.setOnItemClickListener((adapter, view, position) -> onGiftItemClick(giftAdapter, adapter, view, position));
    }

    private void onGiftItemClick(NewsAskForGiftAdapter giftAdapter, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        EventBus.getDefault().post(new AskForGiftClickEvent(otherUser.signature, giftAdapter.getItem(position)));
    }

    @Override
    public int getItemViewType() {
        return MessageType.ASK_FOR_GIFT_OTHER.getType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_ask_for_gift_other;
    }
}
