/*
 * Stand-in for the NetEase IM SDK (its servers cannot be reached here): the members the app calls.
 */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/** A file kept on this device (path) and, once sent, on the server side (url). */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String url;
    protected long size;
    protected String displayName;
    /** Where a received file is fetched to, which the IM service gives it. */
    protected String pathForSave;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Where a download of this file is stored. */
    public String getPathForSave() {
        return pathForSave != null ? pathForSave : path;
    }

    public void setPathForSave(String pathForSave) {
        this.pathForSave = pathForSave;
    }

    public String getThumbPath() {
        return path;
    }

    protected void save(JSONObject json) throws JSONException {
    }

    protected void load(JSONObject json) {
    }

    @Override
    public String toJson(boolean send) {
        try {
            JSONObject json = new JSONObject();
            json.put("path", path);
            json.put("url", url);
            json.put("size", size);
            json.put("name", displayName);
            save(json);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads back what toJson wrote. */
    public void fromJson(String text) {
        try {
            JSONObject json = new JSONObject(text);
            path = json.optString("path", null);
            url = json.optString("url", null);
            size = json.optLong("size");
            displayName = json.optString("name", null);
            load(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
