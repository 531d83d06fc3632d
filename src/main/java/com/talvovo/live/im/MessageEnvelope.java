package com.talvovo.live.im;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息信封 - 统一封装自定义消息的 type/data 格式
 */
public class MessageEnvelope {

    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";

    /**
     * 构建消息信封 JSON 字符串
     *
     * @param type 消息类型
     * @param data 消息数据（可为 null）
     * @return JSON 字符串 { "type": ..., "data": {...} }
     */
    public static String buildEnvelope(int type, JSONObject data) {
        JSONObject envelope = new JSONObject();
        try {
            envelope.put(KEY_TYPE, type);
            if (data != null) {
                envelope.put(KEY_DATA, data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return envelope.toString();
    }
}
