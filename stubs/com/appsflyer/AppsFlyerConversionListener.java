/*
 * Stand-in for the AppsFlyer attribution SDK (it does not load here): the members the app calls.
 * No attribution service can be reached, so no attribution data arrives.
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
