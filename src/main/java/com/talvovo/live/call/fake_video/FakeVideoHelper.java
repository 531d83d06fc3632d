/*
 * An empty final class with no members.
 */
package com.talvovo.live.call.fake_video;

public final class FakeVideoHelper {
}
