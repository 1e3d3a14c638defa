/*
 * Downloads a group's malfunction notices and rewrites the malfunction table inside the
 * DbHelper.writeAll callback. The new version is stored only when writeAll returns one.
 */
package com.ixtadex.nvkc.services;

import android.content.ContentValues;

import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.managers.DbHelper;
import com.ixtadex.nvkc.managers.JsonHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class MalfunctionServices {
    private static final String TAG = "MalfunctionServices";

    public static String getVersion(String groupId) {
        return JsonHelper.getVersion("Api/v2/Malfunction/GetVersion?groupId=" + groupId);
    }

    /**
     * Replaces the malfunctions with the server's set for the group, then stores its version.
     * Dates are kept as the server writes them (see DbHelper.fromJsonDate).
     */
    public static void updateAll(String groupId) {
        String version = DbHelper.writeAll(TAG, JsonHelper.getFromUrl("Api/v2/Malfunction/GetAll?groupId=" + groupId), (db, jsonData) -> {
            // The array is read before the delete, so a reply without Malfunctions throws before
            // the table is emptied.
            JSONArray malfunctions = jsonData.getJSONArray("Malfunctions");
            db.delete(DbHelper.TABLE_MALFUNCTION, null, null);
            for (int i = 0; i < malfunctions.length(); i++) {
                JSONObject malfunction = malfunctions.getJSONObject(i);
                ContentValues values = new ContentValues();
                // Title, Date and Message are all required. A missing key throws JSONException,
                // and insertOrThrow fails on a rejected row.
                values.put(DbHelper.COLUMN_TITLE, malfunction.getString("Title"));
                values.put(DbHelper.COLUMN_DATE, malfunction.getString("Date"));
                values.put(DbHelper.COLUMN_MESSAGE, malfunction.getString("Message"));
                db.insertOrThrow(DbHelper.TABLE_MALFUNCTION, null, values);
            }
        });
        // A null version keeps the previous version in the preferences.
        if (version != null)
            SharedPreferencesController.setStoringenVersie(version);
    }
}
