/*
 * List whose only element is the error message "token not set".
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import java.util.ArrayList;

final class TokenNotSetErrors extends ArrayList<String> {
  TokenNotSetErrors() {
    super();

    add("token not set");
  }
}
