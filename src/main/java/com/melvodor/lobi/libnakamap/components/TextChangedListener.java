package com.melvodor.lobi.libnakamap.components;

/**
 * The same listener as OnTextChangedListener, under the name some screens use.
 */
public interface TextChangedListener extends OnTextChangedListener {
}
