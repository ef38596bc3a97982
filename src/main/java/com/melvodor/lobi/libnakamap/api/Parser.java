/*
 * Generic contract that each parser here implements in raw form, taking and returning Object.
 */
package com.melvodor.lobi.libnakamap.api;

public interface Parser<T, S> {

    abstract T parse(S validResponse);
}
