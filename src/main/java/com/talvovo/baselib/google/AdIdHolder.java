/*
 * Declares an empty final class with no fields or methods.
 */
package com.talvovo.baselib.google;

public final class AdIdHolder {

}
