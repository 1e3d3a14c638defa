/*
 * Looks up one vial by vial_id in the local SQLite database and maps it to a Vial object, opening
 * and closing its own database connection on each call.
 */
package com.ixtadex.nvkc.controllers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtadex.nvkc.managers.DbHelper;
import com.ixtadex.nvkc.managers.LabgidsApplication;
import com.ixtadex.nvkc.objects.Vial;

public class VialController {
    private static final String[] VIAL_COLUMNS = {"vial_id", "vial_type", "name", "image"};

    /**
     * Returns the first matching row, or null when no vial has this id; the loop breaks after one
     * row.
     */
    public static Vial find(String id) {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query("vials", VIAL_COLUMNS, "vial_id = ?", new String[] { id }, null, null, null);
        cursor.moveToFirst();
        Vial vial = null;
        while (!cursor.isAfterLast()) {
            vial = cursorToVial(cursor);
            break;
        }
        cursor.close();
        db.close();
        return vial;
    }

    /**
     * Reads columns by position in VIAL_COLUMNS order, so the array and these indexes must change
     * together.
     */
    private static Vial cursorToVial(Cursor cursor) {
        Vial vial = new Vial();
        vial.Id = cursor.getString(0);
        vial.Type = cursor.getString(1);
        vial.Naam = cursor.getString(2);
        vial.Image = cursor.getString(3);
        return vial;
    }
}
