/*
 * Implements every OrderListener callback as an empty method, so a subclass overrides only the
 * events it cares about. Any event it does not override is silently ignored.
 */
package com.talvovo.live.call.order;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

public class OrderListenerAdapter implements OrderListener{
    @Override
    public void onCallInvited(ChannelType channelType, int uid, String channelName, String extra) {

    }

    @Override
    public void onCallAccepted(ChannelType channelType, int uid, String channelName, String extra) {

    }

    @Override
    public void onCallRejected(ChannelType channelType, int uid, String channelName, String extra) {

    }

    @Override
    public void onCallCanceled(ChannelType channelType, int uid, String channelName, String extra) {

    }
}
