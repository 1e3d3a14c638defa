/*
 * Reads information articles and their folder hierarchy from the local SQLite database through
 * static queries. Each public method opens a readable database through DbHelper, queries the
 * information or informationfolder table, converts rows with cursorToInformatie or
 * cursorToCategorie, and closes cursor and database before returning. A completed flag chooses
 * between the full column set, which adds date, message and folder id, and a short set of id and
 * title only. The converter must receive the same flag, so it never reads columns the cursor
 * lacks.
 */
package com.ixtadex.nvkc.controllers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtadex.nvkc.managers.DbHelper;
import com.ixtadex.nvkc.managers.LabgidsApplication;
import com.ixtadex.nvkc.objects.Folder;
import com.ixtadex.nvkc.objects.Informatie;

import java.util.ArrayList;

public class InformationController {
    /**
     * Passed to DbHelper.fromJsonDate together with each date string.
     */
    private static final String TAG = "InformationController";

    /**
     * cursorToInformatie reads these by position: 0 id, 1 title, 2 date, 3 message, 4 folderid.
     */
    private static final String[] INFORMATIE_COLUMNS = {"_id", "title", "date", "message", "folderid"};
    private static final String[] INFORMATIE_COLUMNS_SHORT = {"_id", "title"};
    /**
     * Positions used by cursorToCategorie: 0 folderid as Id, 1 block as integer Blok, 2 name.
     */
    private static final String[] CATEGORIE_COLUMNS = {"folderid", "block", "name"};

    public static Informatie find(String informatieId) {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query("information", INFORMATIE_COLUMNS, "_id=?", new String[]{informatieId}, null, null, null);
        // An unknown id gives an empty cursor, so find returns null.
        cursor.moveToFirst();

        Informatie obj = null;
        if (!cursor.isAfterLast()) {
            obj = cursorToInformatie(cursor, true);
        }

        cursor.close();
        db.close();
        return obj;
    }

    public static Folder getRootCategorie() {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Without an ordering, several parentless folders leave the chosen root to SQLite's row
        // order.
        Cursor cursor = db.query("informationfolder", CATEGORIE_COLUMNS, "parentid is null", null, null, null, null);
        cursor.moveToFirst();

        Folder obj = null;
        if (!cursor.isAfterLast()) {
            obj = cursorToCategorie(cursor);
        }

        cursor.close();
        db.close();
        return obj;
    }

    public static ArrayList<Folder> getAllCategorieByParent(String parentId) {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = null;
        if (parentId == null) {
            // Sorted by block first and by _id within a block, so a folder with block 1 precedes
            // one with block 2 whatever its _id.
            cursor = db.query("informationfolder", CATEGORIE_COLUMNS, "parentid is null", null, null, null, "block, _id");
        } else {
            cursor = db.query("informationfolder", CATEGORIE_COLUMNS, "parentid=?", new String[]{parentId}, null, null, "block, _id");
        }
        cursor.moveToFirst();

        ArrayList<Folder> list = new ArrayList<Folder>();
        while (!cursor.isAfterLast()) {
            Folder obj = cursorToCategorie(cursor);
            list.add(obj);
            cursor.moveToNext();
        }

        cursor.close();
        db.close();

        return list;
    }

    public static ArrayList<Informatie> getAllByCategorie(String categorieId, boolean completed) {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = null;
        // This projection and the flag passed to cursorToInformatie below must agree, since the
        // short projection has only indices 0 and 1.
        String[] columns = completed ? INFORMATIE_COLUMNS : INFORMATIE_COLUMNS_SHORT;
        if (categorieId == null) {
            cursor = db.query("information", columns, "folderid is null", null, null, null, null);
        } else {
            cursor = db.query("information", columns, "folderid=?", new String[]{categorieId}, null, null, null);
        }
        cursor.moveToFirst();

        ArrayList<Informatie> list = new ArrayList<Informatie>();
        while (!cursor.isAfterLast()) {
            Informatie obj = cursorToInformatie(cursor, completed);
            list.add(obj);
            cursor.moveToNext();
        }

        cursor.close();
        db.close();

        return list;
    }

    public static ArrayList<Informatie> getAllByQuery(String query) {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Only titles are searched, with % on both sides so the text matches anywhere; rows come
        // back short and in no requested order.
        Cursor cursor = db.query("information", INFORMATIE_COLUMNS_SHORT, "title LIKE ?", new String[]{"%" + query + "%"}, null, null, null);
        cursor.moveToFirst();

        ArrayList<Informatie> list = new ArrayList<Informatie>();
        while (!cursor.isAfterLast()) {
            Informatie obj = cursorToInformatie(cursor, false);
            list.add(obj);
            cursor.moveToNext();
        }

        cursor.close();
        db.close();

        return list;
    }

    /**
     * Only id and title are read unless completed is true, and then the date text is converted by
     * DbHelper.fromJsonDate.
     */
    private static Informatie cursorToInformatie(Cursor cursor, boolean completed) {
        Informatie obj = new Informatie();
        obj.Id = cursor.getString(0);
        obj.Titel = cursor.getString(1);
        if (completed) {
            obj.Datum = DbHelper.fromJsonDate(TAG, cursor.getString(2));
            obj.Bericht = cursor.getString(3);
            obj.CategorieId = cursor.getString(4);
        }
        return obj;
    }

    private static Folder cursorToCategorie(Cursor cursor) {
        Folder obj = new Folder();
        obj.Id = cursor.getString(0);
        obj.Blok = cursor.getInt(1);
        obj.Naam = cursor.getString(2);
        return obj;
    }
}
