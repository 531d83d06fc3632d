package com.talvovo.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talvovo.live.ui.other_info.OtherInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import event.BlockAnchorEvent;

/** One event class per concept: a block posted from anywhere closes the blocked user's profile screen. */
@RunWith(RobolectricTestRunner.class)
public class EventTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void blockEventClosesTheBlockedUsersProfileOnly() {
        OtherInfoActivity profile = Robolectric.buildActivity(OtherInfoActivity.class,
                new Intent().putExtra("uid", "u7")).setup().get();

        EventBus.getDefault().post(new BlockAnchorEvent("u8"));
        ShadowLooper.idleMainLooper();
        assertFalse(profile.isFinishing());

        EventBus.getDefault().post(new BlockAnchorEvent("u7"));
        ShadowLooper.idleMainLooper();
        assertTrue(profile.isFinishing());
    }
}
