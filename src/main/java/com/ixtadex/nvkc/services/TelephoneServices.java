/*
 * Syncs the lab's phones from the server into the phone table, reads them back as Phone objects,
 * and decides whether a phone's consult line is open now. Column names are built as a base name
 * plus JOIN_OPEN or JOIN_CLOSED, both when writing and when reading, so the two sides must use the
 * same pieces. PhoneArrayAdapter calls phoneOpen for each row.
 */
package com.ixtadex.nvkc.services;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.managers.DbHelper;
import com.ixtadex.nvkc.managers.JsonHelper;
import com.ixtadex.nvkc.managers.LabgidsApplication;
import com.ixtadex.nvkc.objects.Phone;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TelephoneServices {
    private static final String TAG = "TelephoneServices";

    /**
     * These are used only for writing, so their Monday-first order doesn't matter. Phone's own day
     * arrays start at Sunday.
     */
    private static final String[] DAYS = {DbHelper.COLUMN_MONDAY, DbHelper.COLUMN_TUESDAY, DbHelper.COLUMN_WEDNESDAY,
            DbHelper.COLUMN_THURSDAY, DbHelper.COLUMN_FRIDAY, DbHelper.COLUMN_SATURDAY, DbHelper.COLUMN_SUNDAY};

    /**
     * Replaces the stored phones with the server's set for the group. The JSON keys of the opening
     * times are the day's name with Open or Closed, e.g. "MondayOpen".
     */
    public static void updateAll(String groupId) {
        String version = DbHelper.writeAll(TAG, JsonHelper.getFromUrl("Api/v2/Telephone/GetAll?groupId=" + groupId), (db, jsonData) -> {
            // Phones is read before the delete, so a reply without it throws before the table is
            // emptied.
            JSONArray phones = jsonData.getJSONArray("Phones");
            db.delete(DbHelper.TABLE_PHONE, null, null);
            for (int i = 0; i < phones.length(); i++) {
                JSONObject phone = phones.getJSONObject(i);
                ContentValues values = new ContentValues();
                values.put(DbHelper.COLUMN_ID, phone.getString("Id"));
                values.put(DbHelper.COLUMN_NAME, phone.getString("Name"));
                values.put(DbHelper.COLUMN_PHONELAB, JsonHelper.getStringOrNull(phone, "PhoneLab"));
                // The number columns use the same suffixes as the day columns. They are filled
                // from the JSON keys PhoneOpened and PhoneClosed.
                values.put(DbHelper.COLUMN_PHONE + DbHelper.JOIN_OPEN, JsonHelper.getStringOrNull(phone, "PhoneOpened"));
                values.put(DbHelper.COLUMN_PHONE + DbHelper.JOIN_CLOSED, JsonHelper.getStringOrNull(phone, "PhoneClosed"));
                for (String day : DAYS) {
                    // The JSON key is the column name with its first letter upper-cased. For
                    // example, a column "monday" gives "MondayOpen" and "MondayClosed", so each
                    // day column must match the JSON day name apart from that letter.
                    String key = Character.toUpperCase(day.charAt(0)) + day.substring(1);
                    values.put(day + DbHelper.JOIN_OPEN, JsonHelper.getStringOrNull(phone, key + "Open"));
                    values.put(day + DbHelper.JOIN_CLOSED, JsonHelper.getStringOrNull(phone, key + "Closed"));
                }
                // insertOrThrow throws on a rejected row and so ends the callback.
                db.insertOrThrow(DbHelper.TABLE_PHONE, null, values);
            }
        });
        // A null version leaves the stored phone version as it was.
        if (version != null)
            SharedPreferencesController.setPhoneVersion(version);
    }

    /**
     * The phones stored on this device; an empty list when there are none.
     */
    public static List<Phone> getTelephonesFromInternal() {
        // Each call opens its own helper and closes the database before returning. With no
        // columns, selection or order given, all columns and rows come back in SQLite's order.
        SQLiteDatabase db = new DbHelper(LabgidsApplication.getContext()).getReadableDatabase();
        Cursor cursor = db.query(DbHelper.TABLE_PHONE, null, null, null, null, null, null);
        List<Phone> phones = new ArrayList<>();
        // The cursor starts before the first row, so an empty table yields an empty list.
        while (cursor.moveToNext()) {
            Phone phone = new Phone();
            phone.Id = getString(cursor, DbHelper.COLUMN_ID);
            phone.Name = getString(cursor, DbHelper.COLUMN_NAME);
            phone.PhoneLab = getString(cursor, DbHelper.COLUMN_PHONELAB);
            phone.PhoneOpened = getString(cursor, DbHelper.COLUMN_PHONE + DbHelper.JOIN_OPEN);
            phone.PhoneClosed = getString(cursor, DbHelper.COLUMN_PHONE + DbHelper.JOIN_CLOSED);
            phone.MondayOpen = getString(cursor, DbHelper.COLUMN_MONDAY + DbHelper.JOIN_OPEN);
            phone.MondayClosed = getString(cursor, DbHelper.COLUMN_MONDAY + DbHelper.JOIN_CLOSED);
            phone.TuesdayOpen = getString(cursor, DbHelper.COLUMN_TUESDAY + DbHelper.JOIN_OPEN);
            phone.TuesdayClosed = getString(cursor, DbHelper.COLUMN_TUESDAY + DbHelper.JOIN_CLOSED);
            phone.WednesdayOpen = getString(cursor, DbHelper.COLUMN_WEDNESDAY + DbHelper.JOIN_OPEN);
            phone.WednesdayClosed = getString(cursor, DbHelper.COLUMN_WEDNESDAY + DbHelper.JOIN_CLOSED);
            phone.ThursdayOpen = getString(cursor, DbHelper.COLUMN_THURSDAY + DbHelper.JOIN_OPEN);
            phone.ThursdayClosed = getString(cursor, DbHelper.COLUMN_THURSDAY + DbHelper.JOIN_CLOSED);
            phone.FridayOpen = getString(cursor, DbHelper.COLUMN_FRIDAY + DbHelper.JOIN_OPEN);
            phone.FridayClosed = getString(cursor, DbHelper.COLUMN_FRIDAY + DbHelper.JOIN_CLOSED);
            phone.SaturdayOpen = getString(cursor, DbHelper.COLUMN_SATURDAY + DbHelper.JOIN_OPEN);
            phone.SaturdayClosed = getString(cursor, DbHelper.COLUMN_SATURDAY + DbHelper.JOIN_CLOSED);
            phone.SundayOpen = getString(cursor, DbHelper.COLUMN_SUNDAY + DbHelper.JOIN_OPEN);
            phone.SundayClosed = getString(cursor, DbHelper.COLUMN_SUNDAY + DbHelper.JOIN_CLOSED);
            phones.add(phone);
        }
        cursor.close();
        db.close();
        return phones;
    }

    private static String getString(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column name doesn't exist,
        // so a mismatch with the written names fails at once.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * Whether the consult line is open now: from today's opening time up to, not including, its
     * closing time. Throws when today's times are missing or not "HH:mm".
     */
    public static boolean phoneOpen(Phone phone) {
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_WEEK);
        // Minutes since midnight, for example 14:35 gives 875.
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // The range includes the start and excludes the end. With 08:00 (480) to 17:00 (1020),
        // 16:59 is open and 17:00 is not. A range that wraps past midnight, such as 22:00 to
        // 06:00, never matches.
        return minutesOfDay(phone.getOpenTimeForDay(day)) <= minutes && minutes < minutesOfDay(phone.getClosedTimeForDay(day));
    }

    private static int minutesOfDay(String time) {
        // A null time throws NullPointerException and a time without a colon throws
        // ArrayIndexOutOfBoundsException. Single digits also parse, so "8:5" gives 485, and any
        // part after a second colon is ignored.
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
