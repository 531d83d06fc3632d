/*
 * Keeps process-wide API settings in mutable static fields; the instance getter and setter read
 * and write the same static base URL.
 */
package com.talvovo.baselib.http;

/**
 * 动态配置
 */
public class ApiConfig {
    public static String baseUrl = "https://api.service.example/";
    public static int successCode = 200;
    public static boolean enabled = false;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        ApiConfig.baseUrl = baseUrl;
    }

}
