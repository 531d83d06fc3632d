/*
 * Declares an empty final class with no members.
 */
package com.talvovo.live.util;

public final class BillingConstants {
}
