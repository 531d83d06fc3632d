package com.talvovo.live.call.fake_video;

/**
 * Start and stop callbacks with no arguments; implementers get no call details.
 */
public interface FakeCallListener {

    void onStart();

    void onStop();
}
