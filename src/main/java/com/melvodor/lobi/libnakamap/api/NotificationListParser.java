/*
 * Turns a JSONArray of notification objects into a NotificationList through one shared instance.
 * Unlike the object-based parsers here, parse casts its argument to JSONArray, and no error key is
 * checked.
 */
package com.melvodor.lobi.libnakamap.api;

import java.util.ArrayList;
import java.util.List;

import com.melvodor.lobi.libnakamap.utils.Logger;
import com.melvodor.lobi.libnakamap.value.NotificationValue;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通知一覧のパーサー
 *
 */
public final class NotificationListParser implements Parser {

    private static final NotificationListParser INSTANCE = new NotificationListParser();

    private NotificationListParser() {

    }

    /**
     * インスタンスを取得します。
     *
     * @return インスタンス
     */
    public static NotificationListParser getInstance() {
        return INSTANCE;
    }

    /**
     * 通知一覧をパースします。
     *
     * @param array 対象となるJSONArray
     * @return 最終的な通知一覧
     */
    public NotificationList parseNotifications(final JSONArray array) {
        List notifications = new ArrayList();
        // Non-object entries are skipped, so an array of two objects and one string gives two
        // notifications; a null array throws NullPointerException.
        for (int i = 0, len = array.length(); i < len; i++) {
            JSONObject json = array.optJSONObject(i);
            if (json == null) {
                continue;
            }

            // Each kept entry is logged under the API tag before it is wrapped.
            Logger.log("API", "notification " + json.toString());

            notifications.add(new NotificationValue(json));
        }

        return new NotificationList(notifications);
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseNotifications( (JSONArray)validResponse);
    }
}
