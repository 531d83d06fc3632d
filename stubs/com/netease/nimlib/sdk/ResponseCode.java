/*
 * Stand-in for the NetEase IM SDK (its servers cannot be reached here): the members the app calls.
 */
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EUNKNOWN = 400;
    int RES_EEXCEPTION = 1000;
    int RES_EXCEPTION = RES_EEXCEPTION;
    int RES_ENONEXIST = 404;
    int RES_UNLOGIN = 1001;
}
