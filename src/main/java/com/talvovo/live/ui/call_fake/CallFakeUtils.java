package com.talvovo.live.ui.call_fake;

/**
 * Has no members; it is final, so it cannot be extended.
 */
public final class CallFakeUtils {
}
