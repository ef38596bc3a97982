/*
 * List whose only element is the error message "invalid token.".
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import java.util.ArrayList;

final class InvalidTokenErrors extends ArrayList<String> {
  InvalidTokenErrors() {
    super();

    add("invalid token.");
  }
}
