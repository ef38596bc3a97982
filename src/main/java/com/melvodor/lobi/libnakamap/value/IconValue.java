/*
 * Marks icon-bearing values; it adds nothing to IconHolder's getIcon.
 */
package com.melvodor.lobi.libnakamap.value;

public interface IconValue extends IconHolder {
}
