/*
 * Downloads a group's contact folders, contacts and their properties and rewrites the local tables
 * inside the callback given to DbHelper.writeAll. That callback receives the database and the
 * parsed answer. The version is stored only when writeAll returns one.
 */
package com.ixtadex.nvkc.services;

import android.content.ContentValues;

import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.managers.DbHelper;
import com.ixtadex.nvkc.managers.JsonHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactServices {
    private static final String TAG = "ContactServices";

    public static String getVersion(String groupId) {
        // groupId goes into the query as given.
        return JsonHelper.getVersion("Api/v2/Contact/GetVersion?groupId=" + groupId);
    }

    /**
     * Replaces the contact folders, contacts and their properties with the server's set for the
     * group, then stores its version.
     */
    public static void updateAll(String groupId) {
        String version = DbHelper.writeAll(TAG, JsonHelper.getFromUrl("Api/v2/Contact/GetAll?groupId=" + groupId), (db, jsonData) -> {
            // Both arrays are read before anything is deleted, so a reply missing Contacts or
            // Folders throws before any table changes.
            JSONArray contacts = jsonData.getJSONArray("Contacts");
            InformationServices.writeFolders(db, DbHelper.TABLE_CONTACTFOLDER, jsonData.getJSONArray("Folders"));
            // Both tables are emptied before the loop, so a contact absent from the new set
            // disappears along with its properties.
            db.delete(DbHelper.TABLE_CONTACT, null, null);
            db.delete(DbHelper.TABLE_CONTACTINFORMATION, null, null);
            for (int i = 0; i < contacts.length(); i++) {
                JSONObject contact = contacts.getJSONObject(i);
                String contactId = contact.getString("Id");
                ContentValues values = new ContentValues();
                values.put(DbHelper.COLUMN_CONTACTID, contactId);
                // Id and Name use getString and throw JSONException when missing. The optional
                // fields are stored as null.
                values.put(DbHelper.COLUMN_FOLDERID, JsonHelper.getStringOrNull(contact, "FolderId"));
                values.put(DbHelper.COLUMN_NAME, contact.getString("Name"));
                values.put(DbHelper.COLUMN_EMAILADDRESS, JsonHelper.getStringOrNull(contact, "Email"));
                values.put(DbHelper.COLUMN_PHONE, JsonHelper.getStringOrNull(contact, "Phone"));
                values.put(DbHelper.COLUMN_IMAGE, JsonHelper.getStringOrNull(contact, "Image"));
                // insertOrThrow throws instead of returning -1, so one bad row ends the callback.
                db.insertOrThrow(DbHelper.TABLE_CONTACT, null, values);

                // optJSONArray returns null when the key is absent. The loop condition checks for
                // null, so such a contact simply gets no property rows.
                JSONArray informations = contact.optJSONArray("Informations");
                for (int j = 0; informations != null && j < informations.length(); j++) {
                    JSONObject information = informations.getJSONObject(j);
                    ContentValues property = new ContentValues();
                    property.put(DbHelper.COLUMN_CONTACTID, contactId);
                    property.put(DbHelper.COLUMN_NAME, information.getString("Name"));
                    property.put(DbHelper.COLUMN_VALUE, information.getString("Value"));
                    db.insertOrThrow(DbHelper.TABLE_CONTACTINFORMATION, null, property);
                }
            }
        });
        // A null version leaves the stored version unchanged.
        if (version != null)
            SharedPreferencesController.setContactenVersie(version);
    }
}
