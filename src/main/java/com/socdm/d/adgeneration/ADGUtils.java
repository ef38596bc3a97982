package com.socdm.d.adgeneration;

public class ADGUtils {
}
