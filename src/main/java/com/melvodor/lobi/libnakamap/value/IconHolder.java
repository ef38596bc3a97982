/*
 * A value that can give an icon string through getIcon.
 */
package com.melvodor.lobi.libnakamap.value;

public interface IconHolder {
    String getIcon();
}
