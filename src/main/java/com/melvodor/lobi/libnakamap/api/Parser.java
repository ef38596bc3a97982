package com.melvodor.lobi.libnakamap.api;

public interface Parser {

    /**
     * Implementations cast validResponse without checking; a mismatched type throws
     * ClassCastException.
     */
    abstract Object parse(Object validResponse);
}
