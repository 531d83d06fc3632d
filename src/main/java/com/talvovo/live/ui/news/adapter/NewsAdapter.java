/*
 * Binds each ContactItem of the news list into the news_item_news layout. It combines the
 * recent-session record (time, formatted last message, unread count) with the user record (title
 * from ne, status flags oe and by, avatar URL from sn).
 */
package com.talvovo.live.ui.news.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.baselib.utils.CommonUtils;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.databinding.NewsItemNewsBinding;
import com.talvovo.live.im.MessageFormatter;

import contact.ContactItem;
import org.jetbrains.annotations.NotNull;

public class NewsAdapter extends BaseQuickAdapter<ContactItem, BaseViewHolderEx> {
    public NewsAdapter() {
        super(R.layout.news_item_news);
    }

    @Override
    protected void convert(@NotNull BaseViewHolderEx helper, ContactItem contact) {
        // The binding is rebuilt from the item view on every bind rather than kept in the holder.
        NewsItemNewsBinding binding = NewsItemNewsBinding.bind(helper.getItemView());

        // 时间
        binding.tvTime.setText(CommonUtils.AppUtils.DateUtils.formatSlashDayMinute(contact.recent.getTime()));

        // 标题
        binding.tvTitle.setText(contact.user.ne);

        // --- 内容 ---
        binding.tvContent.setText(MessageFormatter.INSTANCE.format(contact.recent.getContent(), contact.recent.getMsgType(), contact.recent.getAttachment()));

        // --- 在线状态 ---
        binding.vOnlineStatus.setVisibility(contact.user.oe ? View.VISIBLE : View.INVISIBLE);
        // oe decides both visibility and whether text is set. When oe is false the view is only
        // made INVISIBLE, and its text and checked state stay as the previous bind left them.
        if (contact.user.oe) {
            // When by is true the view shows the busy string and is unchecked, otherwise it shows
            // online and is checked.
            binding.vOnlineStatus.setText(contact.user.by ? R.string.busy : R.string.online);
            binding.vOnlineStatus.setChecked(!contact.user.by);
        }

        // --- 头像 ---
        ImageLoader.INSTANCE.loadUrlWithPlaceholders(binding.ivImg.getContext(), contact.user.sn, binding.ivImg, R.drawable.img_avatar_placeholder, R.drawable.img_avatar_placeholder);

        // --- 未读数 ---
        int unreadCount = contact.recent.getUnreadCount();
        // A count of zero or below hides the badge while keeping its space. Above 99 it is capped:
        // 5 shows "5", 100 shows "99+".
        binding.tvUnread.setVisibility(unreadCount <= 0 ? View.INVISIBLE : View.VISIBLE);
        binding.tvUnread.setText(unreadCount > 99 ? "99+" : "" + unreadCount);
    }

    /**
     * 获取头布局数量
     */
    public int getHeaderCount() {
        return super.getHeaderLayoutCount();
    }
}
