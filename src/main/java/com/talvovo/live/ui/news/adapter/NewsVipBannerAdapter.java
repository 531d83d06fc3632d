/*
 * Banner adapter for members: each UserBean becomes a news_item_vip_banner page with an avatar
 * from sn and a title from ne. ivChat opens NewsDetailActivity for that user, and ivVideo starts a
 * video call through CallLauncher. Both lambdas capture the UserBean of the current bind, and a
 * reused page gets new listeners each time it is bound.
 */
package com.talvovo.live.ui.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.call.CallLauncher;
import com.talvovo.live.databinding.NewsItemVipBannerBinding;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class NewsVipBannerAdapter extends BannerAdapter<UserBean, NewsVipBannerAdapter.ViewHolder> {

    public NewsVipBannerAdapter(List<UserBean> vipBannerList) {
        super(vipBannerList);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_vip_banner, parent, false));
    }

    @Override
    public void onBindView(ViewHolder holder, UserBean data, int position, int size) {
        NewsItemVipBannerBinding binding = NewsItemVipBannerBinding.bind(holder.itemView);
        // The avatar placeholder drawable is given for both placeholder arguments.
        ImageLoader.INSTANCE.loadUrlWithPlaceholders(binding.ivImg.getContext(), data.sn, binding.ivImg, R.drawable.img_avatar_placeholder, R.drawable.img_avatar_placeholder);

        binding.tvTitle.setText(data.ne);
        // Only the two buttons get listeners in this adapter; the root view is left without one.
        binding.ivChat.setOnClickListener(v -> openNewsDetail(data, v));
        binding.ivVideo.setOnClickListener(v -> openCall(data, v));
    }

    /**
     * 打开新闻详情页
     * @param data 用户数据
     * @param v 点击事件的 View
     */
    private static void openNewsDetail(UserBean data, View v) {
        // Hands the whole UserBean to the detail screen so it can open the chat with this user.
        NewsDetailActivity.start(v.getContext(), data);
    }

    /**
     * 打开视频通话
     * @param data 用户数据
     * @param v 点击事件的 View
     */
    private static void openCall(UserBean data, View v) {
        // Uses the view's context so the call screen starts from whatever activity hosts the
        // banner.
        CallLauncher.INSTANCE.videoCall(v.getContext(), data);
    }

    /**
     * 自定义 ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
