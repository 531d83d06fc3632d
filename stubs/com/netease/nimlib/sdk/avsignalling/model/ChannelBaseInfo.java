/*
 * Stand-in for the NetEase IM SDK (its servers cannot be reached here): the members the app calls.
 */
package com.netease.nimlib.sdk.avsignalling.model;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelStatus;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

import java.io.Serializable;

/** A signalling channel: its id, call type and whether it is still open. */
public class ChannelBaseInfo implements Serializable {
    private final String channelId;
    private final ChannelType type;
    private final String creatorId;
    ChannelStatus channelStatus = ChannelStatus.NORMAL;

    public ChannelBaseInfo(String channelId, ChannelType type, String creatorId) {
        this.channelId = channelId;
        this.type = type;
        this.creatorId = creatorId;
    }

    public String getChannelId() {
        return channelId;
    }

    public ChannelType getType() {
        return type;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public ChannelStatus getChannelStatus() {
        return channelStatus;
    }

    public void setChannelStatus(ChannelStatus channelStatus) {
        this.channelStatus = channelStatus;
    }
}
