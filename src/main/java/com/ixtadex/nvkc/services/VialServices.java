/*
 * Downloads a group's vials and rewrites the vial table inside the DbHelper.writeAll callback. The
 * new version is stored only when writeAll returns one.
 */
package com.ixtadex.nvkc.services;

import android.content.ContentValues;

import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.managers.DbHelper;
import com.ixtadex.nvkc.managers.JsonHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class VialServices {
    private static final String TAG = "VialServices";

    public static String getVersion(String groupId) {
        return JsonHelper.getVersion("Api/v2/Vial/GetVersion?groupId=" + groupId);
    }

    /**
     * Replaces the vials with the server's set for the group, then stores its version. Without an
     * answer, or on a malformed one, the stored vials stay.
     */
    public static void updateAll(String groupId) {
        String version = DbHelper.writeAll(TAG, JsonHelper.getFromUrl("Api/v2/Vial/GetAll?groupId=" + groupId), (db, jsonData) -> {
            // The array is read before the delete, so a reply without Vials throws before the
            // table is emptied.
            JSONArray vials = jsonData.getJSONArray("Vials");
            db.delete(DbHelper.TABLE_VIALS, null, null);
            for (int i = 0; i < vials.length(); i++) {
                JSONObject vial = vials.getJSONObject(i);
                ContentValues values = new ContentValues();
                // Only Id is required, and a missing Id throws. Type, Name and Image are stored as
                // null when absent.
                values.put(DbHelper.COLUMN_VIALID, vial.getString("Id"));
                values.put(DbHelper.COLUMN_VIALTYPE, JsonHelper.getStringOrNull(vial, "Type"));
                values.put(DbHelper.COLUMN_NAME, JsonHelper.getStringOrNull(vial, "Name"));
                values.put(DbHelper.COLUMN_IMAGE, JsonHelper.getStringOrNull(vial, "Image"));
                db.insertOrThrow(DbHelper.TABLE_VIALS, null, values);
            }
        });
        // A null version keeps the previous version in the preferences.
        if (version != null)
            SharedPreferencesController.setVialsVersie(version);
    }
}
