/*
 * Declares an empty final class with no fields or methods.
 */
package com.talvovo.live.call.small_window;

public final class SmallWindowStub {
}
