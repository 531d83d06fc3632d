/*
 * Stand-in for the SVGAPlayer animation renderer (not served here): the members the app calls.
 * An animation is fetched but not drawn; playing it finishes at once, so the app hides the view.
 */
package com.opensource.svgaplayer;

/** A fetched animation file. */
public class SVGAVideoEntity {
    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
