/*
 * Stand-in for the NetEase IM SDK (its servers cannot be reached here): the members the app calls.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

/** The SDK's entry: hands out the services, all backed by the in-memory ImServer. */
public class NIMClient {
    public static <T> T getService(Class<T> service) {
        ImServer server = ImServer.get();
        if (service == AuthService.class || service == MsgService.class || service == MsgServiceObserve.class
                || service == MixPushService.class) {
            return service.cast(server);
        }
        if (service.getName().startsWith("com.netease.nimlib.sdk.avsignalling.")) {
            com.netease.nimlib.sdk.avsignalling.SignallingServer.get();
        }
        Object other = server.otherService(service);
        if (other == null) {
            throw new IllegalArgumentException("No service " + service.getName());
        }
        return service.cast(other);
    }

    public static StatusCode getStatus() {
        return ImServer.get().getStatus();
    }
}
