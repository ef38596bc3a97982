package com.melvodor.lobi.libnakamap.api;

/**
 * APIのレスポンス
 */

public class Responses {
}
