/*
 * Supplies pages to the banner carousel from a list of NewsUnVipBannerBean. Each page inflates
 * item_membership_banner and loads the bean's chartWYjkashd image into it with rounded corners.
 * The holder finds the ImageView once at creation, so binding only swaps the image.
 */
package com.talvovo.live.ui.buy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.NewsUnVipBannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MembershipBannerAdapter extends BannerAdapter<NewsUnVipBannerBean, MembershipBannerAdapter.SeniorMemberBannerHolder> {
    public MembershipBannerAdapter(List<NewsUnVipBannerBean> datas) {
        super(datas);
    }

    @Override
    public SeniorMemberBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the view the parent's layout params without
        // adding it; the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_membership_banner, parent, false);
        return new SeniorMemberBannerHolder(view);
    }

    @Override
    public void onBindView(SeniorMemberBannerHolder holder, NewsUnVipBannerBean data, int position, int size) {
        // The rounding argument is 15, and the same placeholder drawable is shown both while
        // loading and on error.
        ImageLoader.INSTANCE.loadRoundedWithPlaceholders(holder.bannerImage.getContext(), data.chartWYjkashd, holder.bannerImage, 15,
                R.drawable.membership_banner_placeholder, R.drawable.membership_banner_placeholder);
    }

    public static class SeniorMemberBannerHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;

        public SeniorMemberBannerHolder(@NonNull View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.iv_banner);
        }
    }
}
