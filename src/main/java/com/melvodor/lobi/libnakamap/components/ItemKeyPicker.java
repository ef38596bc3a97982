/*
 * One method turning an item into its key string; withIndex calls it once per item, in list order.
 */
package com.melvodor.lobi.libnakamap.components;

/**
 * Gives the index key of a list item (ListRow.withIndex).
 */
public interface ItemKeyPicker {

    String pickup(Object data);
}
