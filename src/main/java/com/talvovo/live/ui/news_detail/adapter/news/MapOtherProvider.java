/*
 * Renders location rows received from the other user, with access gated on membership. Each bind
 * reads MembershipManager and shows either the member frame with the other user's avatar or the
 * non-member label. A tap on the map area checks membership again at click time: members get
 * LocationActivity with the message, and non-members get the membership purchase screen.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.talvovo.live.ui.news_detail.map.LocationActivity;
import com.talvovo.live.util.MembershipManager;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import message.MessageType;

public class MapOtherProvider extends NewsMessageProvider {
    public MapOtherProvider(UserBean otherUser) {
        super(otherUser);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_map_other;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IMMessage data) {
        super.convert(helper, data);
        // Membership is read only while binding, so a row shows a change only after it is rebound.
        boolean isMember = MembershipManager.INSTANCE.isMember();
        helper.setVisible(R.id.fl_vip, isMember);
        helper.setVisible(R.id.tv_un_vip, !isMember);
        if (isMember) {
            ImageView iv_map_vip_avatar = (ImageView) helper.findView(R.id.iv_map_vip_avatar);
            ImageLoader.INSTANCE.loadUrlWithPlaceholders(getContext(), otherUser.sn, iv_map_vip_avatar, R.drawable.img_avatar_placeholder, R.drawable.img_avatar_placeholder);
        }

        // The listener is replaced on every bind, so a recycled view opens the message it now
        // shows.
        helper.findView(R.id.fl_map).setOnClickListener(v -> onResendClick(data, v));
    }


    /**
     * This re-check, rather than the value read at bind time, lets a purchase made after binding
     * work on the next tap.
     */
    private void onResendClick(IMMessage message, View view) {
        if (MembershipManager.INSTANCE.isMember()) {
            LocationActivity.start(view.getContext(), message, otherUser);
        } else {
            BuyMemberShipActivity.start(getContext());
        }
    }

    @Override
    public int getItemViewType() {
        return MessageType.MAP_OTHER.getType();
    }
}
