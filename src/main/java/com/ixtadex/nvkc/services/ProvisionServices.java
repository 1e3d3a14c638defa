/*
 * Replaces the locally stored provision catalogue for one group with a full download from the
 * server. getVersion asks the server for the current catalogue version. updateAll fetches
 * everything and, inside one SQLite transaction, empties the six provision tables and refills them
 * from the JSON: folders first, then each ReferenceRanges entry followed by its volume, reference
 * value, information and attachment rows, all keyed by that entry's Id. The reference version kept
 * through SharedPreferencesController is cleared at the start and written again only after the
 * commit.
 */
package com.ixtadex.nvkc.services;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.managers.DbHelper;
import com.ixtadex.nvkc.managers.JsonHelper;
import com.ixtadex.nvkc.managers.LabgidsApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvisionServices {
    private static final String TAG = "ProvisionServices";

    /**
     * Builds the relative query path for the given group and returns whatever
     * JsonHelper.getVersion reports for it; the group id is appended to the query exactly as
     * passed in.
     */
    public static String getVersion(String groupId) {
        return JsonHelper.getVersion("Api/v2/Provision/GetVersion?groupId=" + groupId);
    }

    /**
     * When the download yields null, nothing is touched and the existing rows and stored version
     * stay as they were. Otherwise every provision table is rewritten, and a JSONException rolls
     * the tables back and is logged.
     */
    public static void updateAll(String groupId) {
        JSONObject jsonData = JsonHelper.getFromUrl("Api/v2/Provision/GetAll?groupId=" + groupId);
        if (jsonData == null)
            return;

        // A fresh helper and writable connection are opened on each call; the finally block closes
        // the connection whether the update commits or fails with a JSONException.
        DbHelper databaseHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        try {
            // The deletes and inserts run in one transaction, so a failure part way through rolls
            // back to the rows that were there before.
            db.beginTransaction();
            db.delete("provision", null, null);
            db.delete("provisionfolder", null, null);
            db.delete("provisionattachment", null, null);
            db.delete("provisioninformation", null, null);
            db.delete("provisionreferencerange", null, null);
            db.delete("provisionvolumes", null, null);

            // Cleared before any insert and set again only after endTransaction at the end of the
            // try, so a JSONException anywhere in between leaves no version stored, even though
            // the old rows come back.
            SharedPreferencesController.setReferentiesVersie(null);

            // getString throws JSONException when Version is missing, and that rolls back the
            // deletes just made.
            String version = jsonData.getString("Version");

            // When either array is missing, the tables stay empty, yet the transaction still
            // commits and the version is stored.
            if (jsonData.has("Folders") && jsonData.has("ReferenceRanges")) {
                JSONArray folders = jsonData.getJSONArray("Folders");
                JSONArray referenceRanges = jsonData.getJSONArray("ReferenceRanges");

                if (folders != null && referenceRanges != null) {
                    // All inserts run in the one transaction. Batching them avoids a commit per
                    // row, and a JSONException part way through rolls every insert back.
                    SQLiteStatement folderStmt = db.compileStatement("INSERT INTO provisionfolder (folderid,block,name,parentid" +
                            ") VALUES (?,?,?,?);");

                    for (int i = 0; i < folders.length(); i++) {
                        JSONObject folder = folders.getJSONObject(i);

                        // clearBindings resets every parameter to NULL, so a folder without
                        // ParentId gets a NULL parentid instead of the previous folder's value.
                        folderStmt.clearBindings();
                        folderStmt.bindString(1, folder.getString("Id"));
                        // Every folder row gets the same fixed block value from DbHelper.
                        folderStmt.bindString(2, DbHelper.DEFAULT_BLOCK_VALUE);
                        folderStmt.bindString(3, folder.getString("Name"));
                        if (!folder.isNull("ParentId"))
                            folderStmt.bindString(4, folder.getString("ParentId"));

                        folderStmt.execute();
                    }
                    folderStmt.close();

                    // One compiled statement per table is reused for every row. Each child table
                    // is linked to its provision by the Id string, not by a row id.
                    SQLiteStatement provisionStmt = db.compileStatement("INSERT INTO provision (folderid,factor,factorlabel,parameter,provisionid,difference,kleur_dop,uid,loinc,vial_id," +
                            "area_id,vial_type,material,collection_conditions,color_vial) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");

                    SQLiteStatement volumesStmt = db.compileStatement("INSERT INTO provisionvolumes (provisionid,keyvalue,value,ordervalue) VALUES (?,?,?,?);");
                    SQLiteStatement referenceRangeStmt = db.compileStatement("INSERT INTO provisionreferencerange (provisionid,note,value) VALUES (?,?,?);");
                    SQLiteStatement informationStmt = db.compileStatement("INSERT INTO provisioninformation (provisionid,name,value) VALUES (?,?,?);");
                    SQLiteStatement attachmentStmt = db.compileStatement("INSERT INTO provisionattachment (provisionid,name,url) VALUES (?,?,?);");

                    for (int i = 0; i < referenceRanges.length(); i++) {
                        JSONObject refRangeProvision = referenceRanges.getJSONObject(i);
                        String provisionId = refRangeProvision.getString("Id");

                        provisionStmt.clearBindings();
                        provisionStmt.bindString(1, refRangeProvision.getString("FolderId"));

                        // Without a Factor, column 3 stays NULL from clearBindings. With one, the
                        // label joins both parts with a semicolon, so FactorLabel1 "x" and
                        // FactorLabel2 "y" give "x;y". If either part is null, the label is NULL.
                        if (!refRangeProvision.isNull("Factor")) {
                            provisionStmt.bindDouble(2, refRangeProvision.getDouble("Factor"));
                            if (!refRangeProvision.isNull("FactorLabel1") && !refRangeProvision.isNull("FactorLabel2")) {
                                provisionStmt.bindString(3, refRangeProvision.getString("FactorLabel1") + ";" + refRangeProvision.getString("FactorLabel2"));
                            } else {
                                provisionStmt.bindNull(3);
                            }
                        } else {
                            provisionStmt.bindNull(2);
                        }

                        provisionStmt.bindString(4, refRangeProvision.getString("Name"));

                        provisionStmt.bindString(5, provisionId);
                        // Significance is stored in the difference column; getDouble also accepts
                        // a numeric string.
                        if (!refRangeProvision.isNull("Significance"))
                            provisionStmt.bindDouble(6, refRangeProvision.getDouble("Significance"));
                        else
                            provisionStmt.bindNull(6);
                        // kleur_dop is written as NULL for every row.
                        provisionStmt.bindNull(7);

                        // Additional fields

                        if(refRangeProvision.isNull("ColorVial"))
                            provisionStmt.bindNull(14);
                        else
                            provisionStmt.bindString(15, String.valueOf(refRangeProvision.getInt("ColorVial")));

                        if(refRangeProvision.isNull("UID"))
                            provisionStmt.bindNull(8);
                        else
                            provisionStmt.bindString(8, refRangeProvision.getString("UID"));

                        if(refRangeProvision.isNull("LOINC"))
                            provisionStmt.bindNull(9);
                        else
                            provisionStmt.bindString(9, refRangeProvision.getString("LOINC"));

                        if(refRangeProvision.isNull("VialId"))
                            provisionStmt.bindNull(10);
                        else
                            provisionStmt.bindString(10, refRangeProvision.getString("VialId"));

                        if(refRangeProvision.isNull("AreaId"))
                            provisionStmt.bindNull(11);
                        else
                            provisionStmt.bindString(11, refRangeProvision.getString("AreaId"));

                        if(refRangeProvision.isNull("VialType"))
                            provisionStmt.bindNull(12);
                        else
                            provisionStmt.bindString(12, refRangeProvision.getString("VialType"));

                        if(refRangeProvision.isNull("Material"))
                            provisionStmt.bindNull(13);
                        else
                            provisionStmt.bindString(13, refRangeProvision.getString("Material"));

                        if(refRangeProvision.isNull("CollectionConditions"))
                            provisionStmt.bindNull(14);
                        else
                            provisionStmt.bindString(14, refRangeProvision.getString("CollectionConditions"));

                        // The provision row goes in before its child rows, which all reuse
                        // provisionId from this same entry.
                        provisionStmt.execute();

                        // Each of the four child arrays is optional, and a missing key skips that
                        // table for this entry. has() is still true for an explicit JSON null, and
                        // getJSONArray then throws, which rolls the whole update back.
                        JSONArray volumes = null;
                        if (refRangeProvision.has("CollectionVolumes")) {
                            volumes = refRangeProvision.getJSONArray("CollectionVolumes");
                        }
                        if (volumes != null) {
                            for (int j = 0; j < volumes.length(); j++) {
                                JSONObject volume = volumes.getJSONObject(j);

                                volumesStmt.clearBindings();
                                volumesStmt.bindString(1, provisionId);

                                // Key, Value and Order are each optional; an absent or null one
                                // leaves its column NULL through clearBindings. Order is read with
                                // getInt, so a value that is not a number throws and rolls back.
                                if (!volume.isNull("Key"))
                                    volumesStmt.bindString(2, volume.getString("Key"));
                                if (!volume.isNull("Value"))
                                    volumesStmt.bindString(3, volume.getString("Value"));
                                if (!volume.isNull("Order"))
                                    volumesStmt.bindLong(4, volume.getInt("Order"));

                                volumesStmt.execute();
                            }
                        }

                        JSONArray referenceRangeProvisionValues = null;
                        if (refRangeProvision.has("Values")) {
                            referenceRangeProvisionValues = refRangeProvision.getJSONArray("Values");
                        }
                        if (referenceRangeProvisionValues != null) {
                            for (int j = 0; j < referenceRangeProvisionValues.length(); j++) {
                                JSONObject refRangeProvisionValue = referenceRangeProvisionValues.getJSONObject(j);

                                referenceRangeStmt.clearBindings();
                                referenceRangeStmt.bindString(1, provisionId);

                                if (!refRangeProvisionValue.isNull("Note"))
                                    referenceRangeStmt.bindString(2, refRangeProvisionValue.getString("Note"));
                                if (!refRangeProvisionValue.isNull("Value"))
                                    referenceRangeStmt.bindString(3, refRangeProvisionValue.getString("Value"));

                                referenceRangeStmt.execute();
                            }
                        }

                        JSONArray informations = null;
                        if (refRangeProvision.has("Informations")) {
                            informations = refRangeProvision.getJSONArray("Informations");
                        }
                        if (informations != null) {
                            for (int j = 0; j < informations.length(); j++) {
                                JSONObject information = informations.getJSONObject(j);

                                informationStmt.clearBindings();
                                informationStmt.bindString(1, provisionId);

                                // Unlike volumes and reference values, Name and Value are required
                                // here, and a missing one makes getString throw, which rolls back
                                // the whole update.
                                informationStmt.bindString(2, information.getString("Name"));
                                informationStmt.bindString(3, information.getString("Value"));

                                informationStmt.execute();
                            }
                        }

                        JSONArray attachments = null;
                        if (refRangeProvision.has("Attachments")) {
                            attachments = refRangeProvision.getJSONArray("Attachments");
                        }
                        if (attachments != null) {
                            for (int j = 0; j < attachments.length(); j++) {
                                JSONObject attachment = attachments.getJSONObject(j);

                                attachmentStmt.clearBindings();
                                attachmentStmt.bindString(1, provisionId);

                                // Name and Url are required in the same way as for information
                                // rows.
                                attachmentStmt.bindString(2, attachment.getString("Name"));
                                attachmentStmt.bindString(3, attachment.getString("Url"));

                                attachmentStmt.execute();
                            }
                        }
                    }
                    provisionStmt.close();
                    volumesStmt.close();
                    referenceRangeStmt.close();
                    informationStmt.close();
                    attachmentStmt.close();
                }
            }

            // endTransaction commits only because success was marked first; ending without this
            // call would undo every delete and insert.
            db.setTransactionSuccessful();
            db.endTransaction();

            // Set only after the commit, so a stored version always belongs to rows that were
            // actually committed.
            SharedPreferencesController.setReferentiesVersie(version);
        } catch (JSONException e) {
            // Ending without setTransactionSuccessful rolls the deletes and inserts back.
            if (db.inTransaction())
                db.endTransaction();
            Log.e(TAG, e.getMessage());
        } finally {
            db.close();
        }
    }
}
