/*
 * Stand-in for the EasyFloat library (not served here): the members the app calls. A float is a
 * view added to the window manager as an overlay; patterns, animators and filters are kept but not
 * acted on.
 */
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT, LEFT, RIGHT, TOP, BOTTOM, RESULT_HORIZONTAL, RESULT_VERTICAL, RESULT_SIDE
}
