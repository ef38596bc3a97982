/*
 * A single callback receiving the sending UIEditText together with the arguments of
 * TextView.onTextChanged.
 */
package com.melvodor.lobi.libnakamap.components;

/**
 * Told of each change of a UIEditText's text.
 */
public interface OnTextChangedListener {

    void onTextChanged(UIEditText sender, CharSequence s, int start, int before, int count);
}
