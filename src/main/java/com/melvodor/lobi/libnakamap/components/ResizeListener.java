/*
 * A single callback taking the new width and height in pixels.
 */
package com.melvodor.lobi.libnakamap.components;

/**
 * Told the new size, in pixels, each time an AdComponent is resized.
 */
public interface ResizeListener {
    void onResize(int width, int height);
}
