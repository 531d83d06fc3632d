/*
 * Stand-in for the NetEase IM SDK (its servers cannot be reached here): the members the app calls.
 */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
