package com.ixtadex.nvkc.services;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.managers.DbHelper;
import com.ixtadex.nvkc.managers.JsonHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InformationServices {
    private static final String TAG = "InformationServices";

    public static String getVersion(String groupId) {
        return JsonHelper.getVersion("Api/v2/Information/GetVersion?groupId=" + groupId);
    }

    /**
     * Replaces the information folders and items with the server's set for the group, then
     * stores its version. email is the user's address, or "Patiënt" for the public user.
     */
    public static void updateAll(String groupId, String email) {
        String version = DbHelper.writeAll(TAG, JsonHelper.getFromUrl("Api/v2/Information/GetAll?groupId=" + groupId + "&email=" + JsonHelper.urlEncode(email)),
                (db, jsonData) -> writeFoldersAndItems(db, jsonData, DbHelper.TABLE_INFORMATIONFOLDER, DbHelper.TABLE_INFORMATION));
        if (version != null)
            SharedPreferencesController.setInformatieVersie(version);
    }

    /**
     * Replaces the rows of a data set of folders and dated items (information or news).
     */
    static void writeFoldersAndItems(SQLiteDatabase db, JSONObject jsonData, String folderTable, String itemTable) throws JSONException {
        JSONArray items = jsonData.getJSONArray("Items");
        writeFolders(db, folderTable, jsonData.getJSONArray("Folders"));
        db.delete(itemTable, null, null);
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            ContentValues values = new ContentValues();
            values.put(DbHelper.COLUMN_FOLDERID, item.getString("FolderId"));
            values.put(DbHelper.COLUMN_TITLE, item.getString("Title"));
            values.put(DbHelper.COLUMN_DATE, item.getString("Date"));
            values.put(DbHelper.COLUMN_MESSAGE, item.getString("Message"));
            db.insertOrThrow(itemTable, null, values);
        }
    }

    /**
     * Replaces the rows of folderTable with folders; a folder without ParentId is a root.
     */
    static void writeFolders(SQLiteDatabase db, String folderTable, JSONArray folders) throws JSONException {
        db.delete(folderTable, null, null);
        for (int i = 0; i < folders.length(); i++) {
            JSONObject folder = folders.getJSONObject(i);
            ContentValues values = new ContentValues();
            values.put(DbHelper.COLUMN_FOLDERID, folder.getString("Id"));
            values.put(DbHelper.COLUMN_BLOCK, DbHelper.DEFAULT_BLOCK_INT_VALUE);
            values.put(DbHelper.COLUMN_NAME, folder.getString("Name"));
            values.put(DbHelper.COLUMN_PARENTID, JsonHelper.getStringOrNull(folder, "ParentId"));
            db.insertOrThrow(folderTable, null, values);
        }
    }
}
