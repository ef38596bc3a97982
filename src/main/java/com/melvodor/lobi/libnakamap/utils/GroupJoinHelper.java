package com.melvodor.lobi.libnakamap.utils;

/**
 * Membership helpers; here only the community's join(name). Helper "chat"'s fuller class of the
 * same name replaces this one.
 */
public final class GroupJoinHelper {

    private GroupJoinHelper() {
    }

    public static void join(String groupName) {
        Logger2.debug("lobi-sdk", "[join] " + groupName);
    }
}
