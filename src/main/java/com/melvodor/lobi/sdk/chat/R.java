package com.melvodor.lobi.sdk.chat;

public final class R {
}
