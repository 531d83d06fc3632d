/*
 * Callback contract for four call signalling events, namely invited, accepted, rejected and
 * canceled, each given the channel type, uid, channel name and an extra string.
 */
package com.talvovo.live.call.order;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

public interface OrderListener {
    void onCallInvited(ChannelType channelType, int uid, String channelName, String extra);
    void onCallAccepted(ChannelType channelType, int uid, String channelName, String extra);
    void onCallRejected(ChannelType channelType, int uid, String channelName, String extra);
    void onCallCanceled(ChannelType channelType, int uid, String channelName, String extra);
}
