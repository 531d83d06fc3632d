/*
 * Stand-in for the NetEase IM SDK (its servers cannot be reached here): the members the app calls.
 */
package com.netease.nimlib.sdk;

/** The outcome of a call, delivered to the callback on the main thread once it is set. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<? super T> callback);
}
