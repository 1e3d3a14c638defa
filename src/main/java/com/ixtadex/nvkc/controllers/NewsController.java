/*
 * Reads news items and their folders from the local SQLite news and newsfolder tables. Each public
 * method opens a readable database through DbHelper, runs one query, converts rows with
 * cursorToMelding or cursorToCategorie, and closes cursor and database before returning. Both news
 * projections include the date, so every Melding gets Datum; message and folder id are filled only
 * when completed is true and the full projection was queried.
 */
package com.ixtadex.nvkc.controllers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtadex.nvkc.managers.DbHelper;
import com.ixtadex.nvkc.managers.LabgidsApplication;
import com.ixtadex.nvkc.objects.Folder;
import com.ixtadex.nvkc.objects.Melding;

import java.util.ArrayList;

public class NewsController {
    private static final String TAG = "NewsController";

    /**
     * cursorToMelding relies on this order: 0 id, 1 title, 2 date, 3 message, 4 folderid.
     */
    private static final String[] MELDING_COLUMNS = {"_id", "title", "date", "message", "folderid"};
    private static final String[] MELDING_COLUMNS_SHORT = {"_id", "title", "date"};
    /**
     * cursorToCategorie maps 0 folderid to Id, 1 block to integer Blok and 2 name to Naam.
     */
    private static final String[] CATEGORIE_COLUMNS = {"folderid", "block", "name"};

    public static Melding find(String meldingId) {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query("news", MELDING_COLUMNS, "_id=?", new String[]{meldingId}, null, null, null);
        // An unknown id gives an empty cursor and find returns null.
        cursor.moveToFirst();

        Melding obj = null;
        if (!cursor.isAfterLast()) {
            obj = cursorToMelding(cursor, true);
        }

        cursor.close();
        db.close();
        return obj;
    }

    public static Folder getRootCategorie() {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // No ordering is given, so with several parentless folders the one returned depends on
        // SQLite's row order.
        Cursor cursor = db.query("newsfolder", CATEGORIE_COLUMNS, "parentid is null", null, null, null, null);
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
            // Folders are sorted by block, then by _id within the same block.
            cursor = db.query("newsfolder", CATEGORIE_COLUMNS, "parentid is null", null, null, null, "block, _id");
        } else {
            cursor = db.query("newsfolder", CATEGORIE_COLUMNS, "parentid=?", new String[]{parentId}, null, null, "block, _id");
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

    public static ArrayList<Melding> getAllByCategorie(String categorieId, boolean completed) {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = null;
        String[] columns = completed ? MELDING_COLUMNS : MELDING_COLUMNS_SHORT;
        if (categorieId == null) {
            // Items without a folder come back in no requested order, while items of a given
            // folder are sorted by the date column descending.
            cursor = db.query("news", columns, "folderid is null", null, null, null, null);
        } else {
            cursor = db.query("news", columns, "folderid=?", new String[]{categorieId}, null, null, "date DESC");
        }
        cursor.moveToFirst();

        ArrayList<Melding> list = new ArrayList<Melding>();
        while (!cursor.isAfterLast()) {
            Melding obj = cursorToMelding(cursor, completed);
            list.add(obj);
            cursor.moveToNext();
        }

        cursor.close();
        db.close();

        return list;
    }

    public static ArrayList<Melding> getAllByQuery(String query) {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Matches the text anywhere in the title by wrapping it in %; only id, title and date are
        // fetched, so conversion uses completed false.
        Cursor cursor = db.query("news", MELDING_COLUMNS_SHORT, "title LIKE ?", new String[]{"%" + query + "%"}, null, null, null);
        cursor.moveToFirst();

        ArrayList<Melding> list = new ArrayList<Melding>();
        while (!cursor.isAfterLast()) {
            Melding obj = cursorToMelding(cursor, false);
            list.add(obj);
            cursor.moveToNext();
        }

        cursor.close();
        db.close();

        return list;
    }

    private static Melding cursorToMelding(Cursor cursor, boolean completed) {
        Melding obj = new Melding();
        obj.Id = cursor.getString(0);
        obj.Titel = cursor.getString(1);
        // Read in both modes because index 2 is date in each projection; conversion goes through
        // DbHelper.fromJsonDate with this class's TAG.
        obj.Datum = DbHelper.fromJsonDate(TAG, cursor.getString(2));
        if (completed) {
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
