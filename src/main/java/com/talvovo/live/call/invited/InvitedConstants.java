/*
 * An empty final class with no members.
 */
package com.talvovo.live.call.invited;

public final class InvitedConstants {
}
