/*
 * Reads malfunction notices from the local SQLite malfunction table: a row count, one notice by
 * id, and the whole list. Each method opens and closes its own readable database through DbHelper.
 * cursorToStoring turns rows into Storing objects and needs a completed flag that matches the
 * projection queried.
 */
package com.ixtadex.nvkc.controllers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtadex.nvkc.managers.DbHelper;
import com.ixtadex.nvkc.managers.LabgidsApplication;
import com.ixtadex.nvkc.objects.Storing;

import java.util.ArrayList;

public class MalfunctionController {
    private static final String[] STORINGEN_COLUMNS = {"_id", "title", "date", "message"};
    /**
     * Unlike the other short projections this one keeps date at index 2, so cursorToStoring can
     * always read it.
     */
    private static final String[] STORINGEN_COLUMNS_SHORT = {"_id", "title", "date"};
    private static final String TAG = "MalfunctionController";

    public static int getCount() {
        int count = 0;

        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery("select count(*) from malfunction", null);
        // count(*) always returns exactly one row, so no empty check is needed; an empty table
        // gives 0.
        cursor.moveToFirst();
        count = cursor.getInt(0);

        cursor.close();
        db.close();

        return count;
    }

    public static Storing find(String storingId) {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query("malfunction", STORINGEN_COLUMNS, "_id=?", new String[]{storingId}, null, null, null);
        cursor.moveToFirst();

        Storing obj = null;
        if (!cursor.isAfterLast()) {
            // Full columns are queried, so completed true is safe here; an unknown id leaves obj
            // null.
            obj = cursorToStoring(cursor, true);
        }

        cursor.close();
        db.close();
        return obj;
    }

    public static ArrayList<Storing> getAll(boolean completed) {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // There is no filter or ordering, so every malfunction row is returned in SQLite's row
        // order.
        Cursor cursor = db.query("malfunction", completed ? STORINGEN_COLUMNS : STORINGEN_COLUMNS_SHORT, null, null, null, null, null);
        cursor.moveToFirst();

        ArrayList<Storing> list = new ArrayList<Storing>();
        while (!cursor.isAfterLast()) {
            Storing obj = cursorToStoring(cursor, completed);
            list.add(obj);
            cursor.moveToNext();
        }

        cursor.close();
        db.close();

        return list;
    }

    private static Storing cursorToStoring(Cursor cursor, boolean completed) {
        Storing obj = new Storing();
        obj.Id = cursor.getString(0);
        obj.Titel = cursor.getString(1);
        obj.Datum = DbHelper.fromJsonDate(TAG, cursor.getString(2));
        // Index 3 exists only in the full projection, so message is read only when completed is
        // true.
        if (completed) {
            obj.Bericht = cursor.getString(3);
        }
        return obj;
    }
}
