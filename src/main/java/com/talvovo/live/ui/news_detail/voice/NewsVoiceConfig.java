/*
 * Global switch read by the voice trigger's touch handler before any recording.
 */
package com.talvovo.live.ui.news_detail.voice;

public class NewsVoiceConfig {
    public static boolean enabled = true;
}
