/*
 * Stand-in for the NetEase IM SDK (its servers cannot be reached here): the members the app calls.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** A message's payload; toJson gives the text it travels as. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
