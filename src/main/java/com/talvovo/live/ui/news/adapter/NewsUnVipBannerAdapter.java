/*
 * Banner adapter for non-members: each NewsUnVipBannerBean becomes a news_item_un_vip_banner page.
 * The page shows an image loaded from chartWYjkashd and the text wordWYqiwodqn, and tapping
 * anywhere on it opens the membership purchase screen. One static handler serves every page
 * because the target never depends on the item.
 */
package com.talvovo.live.ui.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.NewsUnVipBannerBean;
import com.talvovo.live.databinding.NewsItemUnVipBannerBinding;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class NewsUnVipBannerAdapter extends BannerAdapter<NewsUnVipBannerBean, NewsUnVipBannerAdapter.ViewHolder> {

    public NewsUnVipBannerAdapter(List<NewsUnVipBannerBean> unVipBannerList) {
        super(unVipBannerList);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_un_vip_banner, parent, false));
    }

    @Override
    public void onBindView(ViewHolder holder, NewsUnVipBannerBean data, int position, int size) {
        NewsItemUnVipBannerBinding binding = NewsItemUnVipBannerBinding.bind(holder.itemView);

        // The same news_banner_img drawable fills both placeholder arguments of the loader.
        ImageLoader.INSTANCE.loadUrlWithPlaceholders(binding.ivImg.getContext(), data.chartWYjkashd, binding.ivImg, R.drawable.news_banner_img, R.drawable.news_banner_img);

        binding.tvTitle.setText(data.wordWYqiwodqn);
        // The method reference captures no item data, so every page leads to the same screen
        // regardless of position.
        binding.getRoot().setOnClickListener(NewsUnVipBannerAdapter::openMembership);
    }

    /**
     * 打开购买会员页面
     * @param view 点击事件的 View
     */
    private static void openMembership(View view) {
        BuyMemberShipActivity.start(view.getContext());
    }

    /**
     * 自定义 ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder caches no child views; onBindView binds through the generated binding each
         * time.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
