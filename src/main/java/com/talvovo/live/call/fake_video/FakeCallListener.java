package com.talvovo.live.call.fake_video;

/**
 * Download callbacks with no arguments; implementers get no call details.
 */
public interface FakeCallListener {

    void onDownloadFailed();

    void onDownloaded();
}
