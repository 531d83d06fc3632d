/*
 * Picture row registered under the PICTURE_MY message type, with its own layout. All binding,
 * download and preview behaviour comes from NewsPictureItem.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;

import message.MessageType;

public class NewsPictureMyItem extends NewsPictureItem {

    public NewsPictureMyItem(UserBean chatPartner) {
        super(chatPartner);
    }


    @Override
    public int getItemViewType() {
        return MessageType.PICTURE_MY.getType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_picture_my;
    }

}
