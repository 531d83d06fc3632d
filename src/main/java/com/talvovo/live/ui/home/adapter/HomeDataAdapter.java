/*
 * Binds users to the main home rows: a name, a rounded portrait, a country icon, a busy or online
 * badge, and either a chat icon or a greeting icon. The event handlers find a row by signature and
 * either remove it or mark that a greeting was sent. Marking triggers a partial rebind with the
 * "hello" payload, which the payload convert handles by refreshing only the chat and greeting
 * icons instead of reloading the images.
 */
package com.talvovo.live.ui.home.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.ItemPopularBinding;

import java.util.List;

import event.BlockAnchorEvent;

import event.HelloEvent;


public class HomeDataAdapter extends BaseHomeDataAdapter {
    public HomeDataAdapter() {
        super(R.layout.item_popular);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, UserBean item) {
        ItemPopularBinding binding = ItemPopularBinding.bind(helper.getItemView());
        binding.tvName.setText(item.ne);

        ImageLoader.INSTANCE.loadRoundedWithPlaceholders(getContext(), item.mn,binding.ivPersonIcon,15,R.drawable.home_head_placeholder,R.drawable.home_head_placeholder);
        ImageLoader.INSTANCE.loadUrlWithPlaceholder(getContext(), item.nl,binding.ivCountryIcon, R.drawable.circle_ball,R.drawable.circle_ball);

        // Busy takes priority over online, so a user flagged both shows the busy badge; with
        // neither flag set, the whole status row is hidden.
        if (item.by){
            binding.ivOnline.setImageResource(R.drawable.popular_busy);
            binding.tvOnline.setText(R.string.busy);
            binding.llOnline.setVisibility(View.VISIBLE);
        }else if (item.oe){
            binding.ivOnline.setImageResource(R.drawable.popular_online);
            binding.tvOnline.setText(R.string.online);
            binding.llOnline.setVisibility(View.VISIBLE);
        }else {
            binding.llOnline.setVisibility(View.GONE);
        }

        // The ho flag picks which action icon shows: true shows the chat icon and false shows the
        // greeting icon; the payload path below repeats this same toggle.
        if (item.ho){
            binding.ivChat.setVisibility(View.VISIBLE);
            binding.ivHi.setVisibility(View.GONE);
        }else {
            binding.ivChat.setVisibility(View.GONE);
            binding.ivHi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolderEx helper, UserBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        // An empty payload list means a full rebind; otherwise only the first payload is read, and
        // it must be a String or the cast fails.
        if (payloads.isEmpty()){
            convert(helper,item);
        }else{
            ItemPopularBinding binding = ItemPopularBinding.bind(helper.getItemView());
            String payload = (String)payloads.get(0);
            switch (payload) {
                case "hello":
                    if (item.ho){
                        binding.ivChat.setVisibility(View.VISIBLE);
                        binding.ivHi.setVisibility(View.GONE);
                    }else {
                        binding.ivChat.setVisibility(View.GONE);
                        binding.ivHi.setVisibility(View.VISIBLE);
                    }
                    break;
                // Any payload other than "hello" leaves the row unchanged.
                default:
                   break;
            }
        }
    }

    public void removeByUserId(BlockAnchorEvent event) {
        int size = getData().size();
        // The loop stops at the first match, so it never reads past the list that remove has
        // shrunk; at most one row per signature exists because the base class rejects duplicates.
        for (int i = 0; i < size; i++) {
            UserBean userBean = getData().get(i);
            if (event.userId.equals(userBean.signature)) {
                remove(userBean);
                break;
            }
        }
    }


    public void markHelloSent(HelloEvent event) {
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            UserBean userBean = getData().get(i);
            if (event.userId.equals(userBean.signature)) {
                // The bean is updated in place before the notify, so the partial rebind reads ho
                // as true.
                userBean.ho = true;
                // The adapter position is the data index plus one, which lines up only when
                // exactly one row sits ahead of the data; for example, data index 2 is notified at
                // position 3.
                notifyItemChanged(i + 1,"hello");
                break;
            }
        }
    }

}
