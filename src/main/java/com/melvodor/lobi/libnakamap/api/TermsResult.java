/*
 * Holder for the terms string read by TermsParser.
 */
package com.melvodor.lobi.libnakamap.api;

public final class TermsResult {

    public final String terms;

    public TermsResult(final String terms) {
        this.terms = terms;
    }
}
