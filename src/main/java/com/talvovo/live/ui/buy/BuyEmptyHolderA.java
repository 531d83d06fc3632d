/*
 * Declares an empty final class with no members or behavior.
 */
package com.talvovo.live.ui.buy;

public final class BuyEmptyHolderA {
}
