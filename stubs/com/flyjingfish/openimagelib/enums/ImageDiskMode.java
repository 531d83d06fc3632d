/*
 * Stand-in for the OpenImage viewer library (not served here): the members the app calls.
 */
package com.flyjingfish.openimagelib.enums;

/** Whether the viewer's image cache keeps the original file. */
public enum ImageDiskMode {
    CONTAIN_ORIGINAL, RESULT, NONE
}
