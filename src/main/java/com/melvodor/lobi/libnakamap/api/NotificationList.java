/*
 * Holds the NotificationValue list built by NotificationListParser; the constructor keeps the
 * given list reference rather than copying it.
 */
package com.melvodor.lobi.libnakamap.api;

import java.util.List;

/**
 * 通知一覧
 *
 */
public final class NotificationList {

    /**
     * 通知一覧
     */
    public final List notifications;

    /**
     * コンストラクタ
     *
     * @param notifications 通知一覧
     */
    public NotificationList(final List notifications) {
        this.notifications = notifications;
    }
}
