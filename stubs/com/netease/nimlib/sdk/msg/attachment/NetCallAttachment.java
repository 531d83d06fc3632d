/*
 * Stand-in for the NetEase IM SDK (its servers cannot be reached here): the members the app calls.
 */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The record of a call: its channel type, how it ended and how long each side talked. */
public class NetCallAttachment implements MsgAttachment {
    private int type;
    private int status;
    private final List<Duration> durations = new ArrayList<>();

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public List<Duration> getDurations() {
        return durations;
    }

    @Override
    public String toJson(boolean send) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("status", status);
            JSONArray list = new JSONArray();
            for (Duration duration : durations) {
                list.put(new JSONObject().put("accid", duration.accid).put("duration", duration.duration));
            }
            json.put("durations", list);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static NetCallAttachment fromJson(String text) {
        try {
            JSONObject json = new JSONObject(text);
            NetCallAttachment attachment = new NetCallAttachment();
            attachment.type = json.optInt("type");
            attachment.status = json.optInt("status");
            JSONArray list = json.optJSONArray("durations");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                attachment.durations.add(new Duration(item.optString("accid"), item.optInt("duration")));
            }
            return attachment;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static class Duration {
        private final String accid;
        private final int duration;

        public Duration(String accid, int duration) {
            this.accid = accid;
            this.duration = duration;
        }

        public String getAccid() {
            return accid;
        }

        /** Seconds. */
        public int getDuration() {
            return duration;
        }
    }

    public static class NetCallAttachmentBuilder {
        private final NetCallAttachment attachment = new NetCallAttachment();

        public NetCallAttachmentBuilder withType(int type) {
            attachment.type = type;
            return this;
        }

        public NetCallAttachmentBuilder withStatus(int status) {
            attachment.status = status;
            return this;
        }

        public NetCallAttachmentBuilder withDuration(String accid, int duration) {
            attachment.durations.add(new Duration(accid, duration));
            return this;
        }

        public NetCallAttachment build() {
            return attachment;
        }
    }
}
