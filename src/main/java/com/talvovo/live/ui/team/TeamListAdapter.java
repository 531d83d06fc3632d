/*
 * Binds TeamBean items into item_team_list rows. Each row shows a relative creation time, an
 * optional image with rounded top corners, a title and body rendered as web content, and a details
 * button that opens the item's link. Each of these views is hidden when the field it depends on is
 * empty.
 */
package com.talvovo.live.ui.team;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.TeamBean;
import com.talvovo.live.databinding.ItemTeamListBinding;
import com.talvovo.live.util.LinkOpener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TeamListAdapter extends BaseQuickAdapter<TeamBean, BaseViewHolderEx> {

    public TeamListAdapter() {
        super(R.layout.item_team_list);
    }

    //目前适用与YYYY-MM-dd HH:mm 风格
    public static String formatTime(Context context, long time) {
        Date now = new Date();
        long nowTime = now.getTime();
        long subTime = nowTime - time;
        // Compared against calendar-day starts in the default time zone.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(nowTime);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long todayStart = cal.getTimeInMillis();
        cal.add(Calendar.DAY_OF_YEAR, -1);
        long yesterdayStart = cal.getTimeInMillis();
        // A time later than now falls into the today branch whatever its date.
        if (subTime < 0 || time >= todayStart) {
            return context.getString(R.string.Today_time, formatDate("HH:mm", time));
        } else if (time >= yesterdayStart) {
            return context.getString(R.string.Yesterday_time, formatDate("HH:mm", time));
        } else {
            return formatDate("yyyy-MM-dd HH:mm", time);
        }
    }

    private static String formatDate(String format, long timestamp) {
        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date tempDate = new Date(timestamp);
        return formatter.format(tempDate);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, TeamBean item) {
        // The binding is re-bound from the recycled item view on every call.
        ItemTeamListBinding binding = ItemTeamListBinding.bind(baseViewHolderEx.getItemView());
        baseViewHolderEx.setText(R.id.tv_time, formatTime(getContext(), item.ct));

        ImageLoader.INSTANCE.loadWithTransformation(getContext(), item.u, binding.ivMsg, 15, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP);
        binding.tvTitle.setWebContent(item.tl, true);
        binding.tvContent.setWebContent(item.t, true);
        // The button text comes from nt, but its visibility and the opened link depend on btl, so
        // a row with nt and no btl shows no button.
        binding.tvViewDetails.setOnClickListener(v -> openTeamDetail(item, v));
        binding.tvViewDetails.setText(item.nt);

        binding.ivMsg.setVisibility(TextUtils.isEmpty(item.u) ? View.GONE : View.VISIBLE);
        binding.tvTitle.setVisibility(TextUtils.isEmpty(item.tl) ? View.GONE : View.VISIBLE);
        binding.tvContent.setVisibility(TextUtils.isEmpty(item.t) ? View.GONE : View.VISIBLE);
        binding.tvViewDetails.setVisibility(TextUtils.isEmpty(item.btl) ? View.GONE : View.VISIBLE);
    }

    /**
     * Passes btl to LinkOpener and flags it external only when pe is exactly "external"; any other
     * value, including null, is treated as internal.
     */
    private void openTeamDetail(TeamBean item, View ignored) {
        String titles = item.btl;
        boolean isExternal = TextUtils.equals("external", item.pe);
        LinkOpener.open(getContext(), titles, isExternal);
    }
}
