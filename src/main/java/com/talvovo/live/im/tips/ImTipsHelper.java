/*
 * Declares an empty, final class with no fields or methods.
 */
package com.talvovo.live.im.tips;

public final class ImTipsHelper {
}
