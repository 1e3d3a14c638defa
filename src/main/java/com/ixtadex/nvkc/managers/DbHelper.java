/*
 * Defines the SQLite schema of labgids.db as table and column name constants plus create
 * statements, and creates and upgrades it through SQLiteOpenHelper. onCreate builds all nineteen
 * tables. onUpgrade, depending on the old version, either drops everything, resets shared
 * preferences and rebuilds, or rebuilds only the provision tables. writeAll is the shared path for
 * storing server JSON: a JsonWriter fills tables inside one transaction, and the data set's
 * version is returned only after commit. fromJsonDate turns the server's date text into a Date.
 */
package com.ixtadex.nvkc.managers;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import com.ixtadex.nvkc.controllers.SharedPreferencesController;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A renamed constant changes both the create statement and every query that uses it, but an
 * installed database keeps the old column until an upgrade drops and recreates that table.
 */
public class DbHelper extends SQLiteOpenHelper {

    /**
     * Same text as BaseColumns._ID, so tables created with either constant have the same key
     * column name.
     */
    public static final String COLUMN_ID = "_id";

    /**
     * One default block value in text and int form; the two must stay equal.
     */
    public static final String DEFAULT_BLOCK_VALUE = "1";
    public static final int DEFAULT_BLOCK_INT_VALUE = 1;
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_MESSAGE = "message";

    /**
     * Required in the folder tables and nullable in the news, information, provision and contact
     * tables.
     */
    public static final String COLUMN_FOLDERID = "folderid";



    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_VALUE = "value";

    public static final String TABLE_MALFUNCTION = "malfunction";
    /**
     * Columns declared "string" get SQLite's NUMERIC affinity, so text such as "42" is stored as
     * the integer 42.
     */
    private static final String DATABASE_CREATE_MALFUNCTION = "create table if not exists " + TABLE_MALFUNCTION + "(" +
            COLUMN_ID + " integer primary key autoincrement, " +
            COLUMN_TITLE + " string not null, " +
            COLUMN_DATE + " string, " +
            COLUMN_MESSAGE + " string not null " +
            ");";

    public static final String TABLE_NEWS = "news";
    private static final String DATABASE_CREATE_NEWS = "create table if not exists " + TABLE_NEWS + "(" +
            COLUMN_ID + " integer primary key autoincrement, " +
            COLUMN_FOLDERID + " string, " +
            COLUMN_TITLE + " string not null, " +
            COLUMN_DATE + " string, " +
            COLUMN_MESSAGE + " string not null " +
            ");";

    /**
     * The news, information, provision and contact folder tables share one layout: a required
     * integer block, a required folderid, an optional parentid and a required name.
     */
    public static final String TABLE_NEWSFOLDER = "newsfolder";
    public static final String COLUMN_BLOCK = "block";
    public static final String COLUMN_PARENTID = "parentid";
    private static final String DATABASE_CREATE_NEWSFOLDER = "create table if not exists " + TABLE_NEWSFOLDER + "(" +
            BaseColumns._ID + " integer primary key autoincrement, " +
            COLUMN_BLOCK + " integer not null, " +
            COLUMN_FOLDERID + " string not null, " +
            COLUMN_PARENTID + " string, " +
            COLUMN_NAME + " string not null " +
            ");";

    public static final String TABLE_INFORMATION = "information";
    private static final String DATABASE_CREATE_INFORMATION = "create table if not exists " + TABLE_INFORMATION + "(" +
            COLUMN_ID + " integer primary key autoincrement, " +
            COLUMN_FOLDERID + " string, " +
            COLUMN_TITLE + " string not null, " +
            COLUMN_DATE + " string, " +
            COLUMN_MESSAGE + " string not null " +
            ");";

    public static final String TABLE_INFORMATIONFOLDER = "informationfolder";
    private static final String DATABASE_CREATE_INFORMATIONFOLDER = "create table if not exists " + TABLE_INFORMATIONFOLDER + "(" +
            BaseColumns._ID + " integer primary key autoincrement, " +
            COLUMN_BLOCK + " integer not null, " +
            COLUMN_FOLDERID + " string not null, " +
            COLUMN_PARENTID + " string, " +
            COLUMN_NAME + " string not null " +
            ");";

    public static final String TABLE_PROVISIONFOLDER = "provisionfolder";
    private static final String DATABASE_CREATE_PROVISIONFOLDER = "create table if not exists " + TABLE_PROVISIONFOLDER + "(" +
            BaseColumns._ID + " integer primary key autoincrement, " +
            COLUMN_BLOCK + " integer not null, " +
            COLUMN_FOLDERID + " string not null, " +
            COLUMN_PARENTID + " string, " +
            COLUMN_NAME + " string not null " +
            ");";

    public static final String TABLE_PROVISION = "provision";
    public static final String COLUMN_PROVISIONID = "provisionid";
    public static final String COLUMN_PARAMETER = "parameter";
    public static final String COLUMN_UID = "uid";
    public static final String COLUMN_LOINC = "loinc";
    public static final String COLUMN_MATERIAL = "material";
    public static final String COLUMN_COLLECTIONCONDITIONS = "collection_conditions";
    public static final String COLUMN_FACTORLABEL = "factorlabel";
    public static final String COLUMN_DIFFERENCE = "difference";
    public static final String COLUMN_CAP_COLOR = "kleur_dop";
    public static final String COLUMN_FACTOR = "factor";
    public static final String COLUMN_VIALID = "vial_id";
    public static final String COLUMN_VIAL_COLOR = "color_vial";
    public static final String COLUMN_AREAID = "area_id";
    public static final String COLUMN_VIALTYPE = "vial_type";


    /**
     * factor and difference are real and kleur_dop is integer, the rest are strings; only
     * provisionid and parameter are required.
     */
    private static final String DATABASE_CREATE_PROVISION = "create table if not exists " + TABLE_PROVISION + "(" +
            BaseColumns._ID + " integer primary key autoincrement, " +
            COLUMN_FOLDERID + " string, " +
            COLUMN_FACTOR + " real, " +
            COLUMN_FACTORLABEL + " string, " +
            COLUMN_PROVISIONID + " string not null, " +
            COLUMN_PARAMETER + " string not null, " +
            COLUMN_CAP_COLOR + " integer, " +
            COLUMN_UID + " string, " +
            COLUMN_LOINC + " string, " +
            COLUMN_VIALID + " string, " +
            COLUMN_AREAID + " string, " +
            COLUMN_VIALTYPE + " string, " +
            COLUMN_MATERIAL+ " string, " +
            COLUMN_COLLECTIONCONDITIONS + " string, " +
            COLUMN_DIFFERENCE + " real," +
            COLUMN_VIAL_COLOR +" string " +
            ");";

    /**
     * This table and the attachment, reference range and volumes tables each hold a required
     * provisionid text column. No foreign key is declared, so SQLite does not check that a
     * matching provision row exists.
     */
    public static final String TABLE_PROVISIONINFORMATION = "provisioninformation";
    private static final String DATABASE_CREATE_PROVISIONINFORMATION = "create table if not exists " + TABLE_PROVISIONINFORMATION + "(" +
            COLUMN_ID + " integer primary key autoincrement, " +
            COLUMN_PROVISIONID + " string not null, " +
            COLUMN_NAME + " string not null, " +
            COLUMN_VALUE + " string not null " +
            ");";

    public static final String TABLE_PROVISIONATTACHMENT = "provisionattachment";
    public static final String COLUMN_URL = "url";
    private static final String DATABASE_CREATE_PROVISIONATTACHMENT = "create table if not exists " + TABLE_PROVISIONATTACHMENT + "(" +
            COLUMN_ID + " integer primary key autoincrement, " +
            COLUMN_PROVISIONID + " string not null, " +
            COLUMN_NAME + " string not null, " +
            COLUMN_URL + " string not null " +
            ");";

    public static final String TABLE_PROVISIONREFERENCERANGE = "provisionreferencerange";
    public static final String COLUMN_NOTE = "note";
    private static final String DATABASE_CREATE_PROVISIONREFERENCERANGE = "create table if not exists " + TABLE_PROVISIONREFERENCERANGE + "(" +
            COLUMN_ID + " integer primary key autoincrement, " +
            COLUMN_PROVISIONID + " string not null, " +
            COLUMN_NOTE + " string, " +
            COLUMN_VALUE + " string not null " +
            ");";

    public static final String TABLE_PROVISIONVOLUMES = "provisionvolumes";
    /**
     * Named ordervalue and keyvalue because ORDER and KEY are SQL keywords; these names need no
     * quoting.
     */
    public static final String COLUMN_ORDER = "ordervalue";
    public static final String COLUMN_KEY = "keyvalue";

    private static final String DATABASE_CREATE_PROVISIONVOLUMES = "create table if not exists " + TABLE_PROVISIONVOLUMES + "(" +
            COLUMN_ID + " integer primary key autoincrement, " +
            COLUMN_PROVISIONID + " string not null, " +
            COLUMN_KEY + " string not null, " +
            COLUMN_VALUE + " string not null, " +
            COLUMN_ORDER + " integer " +
            ");";

    public static final String TABLE_CONTACTFOLDER = "contactfolder";
    private static final String DATABASE_CREATE_CONTACTFOLDER = "create table if not exists " + TABLE_CONTACTFOLDER + "(" +
            COLUMN_ID + " integer primary key autoincrement, " +
            COLUMN_BLOCK + " integer not null, " +
            COLUMN_FOLDERID + " string not null, " +
            COLUMN_PARENTID + " string, " +
            COLUMN_NAME + " string not null " +
            ");";

    public static final String TABLE_CONTACT = "contact";
    public static final String COLUMN_IMAGE = "image";
    public static final String COLUMN_EMAILADDRESS = "emailaddress";
    public static final String COLUMN_CONTACTID = "contactid";
    public static final String COLUMN_PHONE = "phone";

    /**
     * phone is varchar(20), which gives TEXT affinity, so a leading zero or plus sign is kept.
     * SQLite does not enforce the 20-character length.
     */
    private static final String DATABASE_CREATE_CONTACT = "create table if not exists " + TABLE_CONTACT + "(" +
            COLUMN_ID + " integer primary key autoincrement, " +
            COLUMN_IMAGE + " string, " +
            COLUMN_FOLDERID + " string, " +
            COLUMN_EMAILADDRESS + " string, " +
            COLUMN_CONTACTID + " string not null, " +
            COLUMN_NAME + " string not null, " +
            COLUMN_PHONE + " varchar(20)" +
            ");";

    public static final String TABLE_CONTACTINFORMATION = "contactinformation";
    private static final String DATABASE_CREATE_CONTACTINFORMATION = "create table if not exists " + TABLE_CONTACTINFORMATION + "(" +
            COLUMN_ID + " integer primary key autoincrement, " +
            COLUMN_CONTACTID + " string not null, " +
            COLUMN_NAME + " string not null, " +
            COLUMN_VALUE + " string not null " +
            ");";

    public static final String TABLE_AREA = "area";
    /**
     * Every column is required. An upgrade from version 8 or 9 creates this table but does not
     * drop it.
     */
    private static final String DATABASE_CREATE_AREA = "create table if not exists " + TABLE_AREA + "(" +
            COLUMN_ID + " integer primary key autoincrement, " +
            COLUMN_AREAID + " string not null, " +
            COLUMN_NAME + " string not null, " +
            COLUMN_CONTACTID + " string not null " +
            ");";

    public static final String TABLE_VIALS = "vials";

    private static final String DATABASE_CREATE_VIALS = "create table if not exists " + TABLE_VIALS + "(" +
            COLUMN_ID + " integer primary key autoincrement, " +
            COLUMN_VIALID + " string, " +
            COLUMN_VIALTYPE + " string, " +
            COLUMN_NAME + " string, " +
            COLUMN_IMAGE + " string" +
            ");";

    /**
     * The brackets quote the name because GROUP is an SQL keyword. SQLite accepts [name] quoting,
     * and every statement that uses this constant gets the brackets with it.
     */
    public static final String TABLE_GROUP = "[group]";

    /**
     * Here _id is a text primary key without autoincrement, as in the phone and lab tables, so
     * each insert must supply it and a duplicate id is rejected.
     */
    private static final String DATABASE_CREATE_GROUP = "create table if not exists " + TABLE_GROUP + "(" +
            COLUMN_ID + " string primary key, " +
            COLUMN_NAME + " string not null" +
            ");";

    public static final String TABLE_PHONE = "phone";
    public static final String COLUMN_PHONELAB = "phonelab";
    public static final String JOIN_OPEN = "open";
    public static final String JOIN_CLOSED = "closed";
    public static final String COLUMN_MONDAY = "monday";
    public static final String COLUMN_TUESDAY = "tuesday";
    public static final String COLUMN_WEDNESDAY = "wednesday";
    public static final String COLUMN_THURSDAY = "thursday";
    public static final String COLUMN_FRIDAY = "friday";
    public static final String COLUMN_SATURDAY = "saturday";
    public static final String COLUMN_SUNDAY = "sunday";

    /**
     * Column names are built by concatenation, for example COLUMN_MONDAY + JOIN_OPEN gives
     * "mondayopen" and COLUMN_PHONE + JOIN_CLOSED gives "phoneclosed". Queries must build the
     * names the same way.
     */
    private static final String DATABASE_CREATE_PHONE = "create table if not exists " + TABLE_PHONE + "(" +
            COLUMN_ID + " string primary key, " +
            COLUMN_NAME + " string not null, " +
            COLUMN_PHONELAB + " varchar(20), " +
            COLUMN_PHONE + JOIN_OPEN + " varchar(20), " +
            COLUMN_PHONE + JOIN_CLOSED + " varchar(20), " +
            COLUMN_MONDAY + JOIN_OPEN + " string, " +
            COLUMN_MONDAY + JOIN_CLOSED + " string, " +
            COLUMN_TUESDAY + JOIN_OPEN + " string, " +
            COLUMN_TUESDAY + JOIN_CLOSED + " string, " +
            COLUMN_WEDNESDAY + JOIN_OPEN + " string, " +
            COLUMN_WEDNESDAY + JOIN_CLOSED + " string, " +
            COLUMN_THURSDAY + JOIN_OPEN + " string, " +
            COLUMN_THURSDAY + JOIN_CLOSED + " string, " +
            COLUMN_FRIDAY + JOIN_OPEN + " string, " +
            COLUMN_FRIDAY + JOIN_CLOSED + " string, " +
            COLUMN_SATURDAY + JOIN_OPEN + " string, " +
            COLUMN_SATURDAY + JOIN_CLOSED + " string, " +
            COLUMN_SUNDAY + JOIN_OPEN + " string, " +
            COLUMN_SUNDAY + JOIN_CLOSED + " string " +
            ");";

    public static final String TABLE_LAB = "lab";
    public static final String COLUMN_LABNAME = "labname";
    public static final String COLUMN_APPNAME = "appname";
    public static final String COLUMN_SERVICEURL = "serviceurl";
    public static final String COLUMN_FEEDBACK_EMAIL = "feedback_email";
    public static final String COLUMN_FEEDBACK_EMAIL_CC = "feedback_email_CC";
    public static final String COLUMN_MAIN_COLOR = "main_color";
    public static final String COLUMN_WARNING_COLOR = "warning_color";

    public static final String COLUMN_SHOW_PUBLIC = "show_public";

    /**
     * show_public is the only column with a default, 0. feedback_email_CC is the only optional
     * column.
     */
    private static final String DATABASE_CREATE_LAB = "create table if not exists " + TABLE_LAB + "(" +
            COLUMN_ID + " string primary key, " +
            COLUMN_LABNAME + " string not null, " +
            COLUMN_APPNAME + " string not null, " +
            COLUMN_SERVICEURL + " string not null, " +
            COLUMN_FEEDBACK_EMAIL + " string not null, " +
            COLUMN_FEEDBACK_EMAIL_CC + " string, " +
            COLUMN_SHOW_PUBLIC + " integer default 0, " +
            COLUMN_MAIN_COLOR + " string not null, " +
            COLUMN_WARNING_COLOR + " string not null " +
            ");";

    private static final String DATABASE_NAME = "labgids.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version on the
     * next open, so onUpgrade's branches must cover the new number.
     */
    private static final int DATABASE_VERSION = 10;


    /**
     * The file is not opened here: SQLiteOpenHelper creates or upgrades it on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE_AREA);
        database.execSQL(DATABASE_CREATE_CONTACT);
        database.execSQL(DATABASE_CREATE_CONTACTFOLDER);
        database.execSQL(DATABASE_CREATE_CONTACTINFORMATION);
        database.execSQL(DATABASE_CREATE_PROVISION);
        database.execSQL(DATABASE_CREATE_PROVISIONATTACHMENT);
        database.execSQL(DATABASE_CREATE_PROVISIONFOLDER);
        database.execSQL(DATABASE_CREATE_PROVISIONINFORMATION);
        database.execSQL(DATABASE_CREATE_PROVISIONREFERENCERANGE);
        database.execSQL(DATABASE_CREATE_PROVISIONVOLUMES);
        database.execSQL(DATABASE_CREATE_VIALS);
        database.execSQL(DATABASE_CREATE_INFORMATION);
        database.execSQL(DATABASE_CREATE_INFORMATIONFOLDER);
        database.execSQL(DATABASE_CREATE_NEWS);
        database.execSQL(DATABASE_CREATE_NEWSFOLDER);
        database.execSQL(DATABASE_CREATE_MALFUNCTION);
        database.execSQL(DATABASE_CREATE_GROUP);
        database.execSQL(DATABASE_CREATE_PHONE);
        database.execSQL(DATABASE_CREATE_LAB);
    }

    /**
     * Drops the same nineteen tables onCreate creates. A table added to onCreate must be added
     * here too, or a full rebuild leaves its old rows and layout in place.
     */
    private void dropTables(SQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_AREA);

        database.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACT);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTFOLDER);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTINFORMATION);

        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PROVISION);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PROVISIONATTACHMENT);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PROVISIONFOLDER);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PROVISIONINFORMATION);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PROVISIONREFERENCERANGE);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PROVISIONVOLUMES);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_VIALS);

        database.execSQL("DROP TABLE IF EXISTS " + TABLE_INFORMATION);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_INFORMATIONFOLDER);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWSFOLDER);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_MALFUNCTION);

        database.execSQL("DROP TABLE IF EXISTS " + TABLE_GROUP);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PHONE);

        database.execSQL("DROP TABLE IF EXISTS " + TABLE_LAB);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Log.v("DB", "Upgrading database");
        if (oldVersion < 8) {
            dropTables(database);
            SharedPreferencesController.reset();
            onCreate(database);
            // Without this return the provision tables would be rebuilt a second time right after
            // onCreate, since an old version below 8 is also below 10.
            return;
        }

        if(oldVersion < 10){
            resetProvisionTables(database);
            database.execSQL(DATABASE_CREATE_AREA);
        }

    }

    /**
     * Covers provision, its four detail tables and provisionfolder, but not vials or area. It
     * drops before creating, so the tables come back empty with the current layout.
     */
    private void resetProvisionTables(SQLiteDatabase database){
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PROVISION);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PROVISIONATTACHMENT);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PROVISIONFOLDER);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PROVISIONINFORMATION);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PROVISIONREFERENCERANGE);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PROVISIONVOLUMES);

        database.execSQL(DATABASE_CREATE_PROVISION);
        database.execSQL(DATABASE_CREATE_PROVISIONATTACHMENT);
        database.execSQL(DATABASE_CREATE_PROVISIONFOLDER);
        database.execSQL(DATABASE_CREATE_PROVISIONINFORMATION);
        database.execSQL(DATABASE_CREATE_PROVISIONREFERENCERANGE);
        database.execSQL(DATABASE_CREATE_PROVISIONVOLUMES);

        // The stored version is overwritten only after the tables are emptied, so it no longer
        // names the data set that was just removed.
        SharedPreferencesController.setReferentiesVersie("invalid");
    }


    /**
     * Writes one data set from the server's JSON into the database.
     */
    public interface JsonWriter {
        /**
         * Runs inside writeAll's transaction on the db it passes. Throwing JSONException or
         * SQLException rolls back every row already written in this call.
         */
        void write(SQLiteDatabase db, JSONObject jsonData) throws JSONException;
    }

    /**
     * Runs writer over jsonData in one transaction. Returns jsonData's "Version" when all of it
     * was written, or null when jsonData is null or the writer fails; nothing changes then.
     */
    public static String writeAll(String TAG, JSONObject jsonData, JsonWriter writer) {
        if (jsonData == null)
            return null;

        // Each call opens its own helper and connection and closes them in finally. When a version
        // is returned, the transaction has already been ended and committed.
        SQLiteDatabase db = new DbHelper(LabgidsApplication.getContext()).getWritableDatabase();
        db.beginTransaction();
        try {
            // Version is read first, so a data set without it fails before the writer touches any
            // table.
            String version = jsonData.getString("Version");
            writer.write(db, jsonData);
            // Only this mark makes endTransaction commit. An exception before it leaves the
            // transaction unmarked, so endTransaction in finally rolls back. Other exception types
            // are not caught here, but finally still rolls back and closes before they propagate.
            db.setTransactionSuccessful();
            return version;
        } catch (JSONException | SQLException e) {
            Log.e(TAG, e.getMessage());
            return null;
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public static Date fromJsonDate(String TAG, String jsonDateString) {
        // A new SimpleDateFormat per call means no instance is shared between threads.
        SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault());
        try {
            // SimpleDateFormat reads every fraction digit as milliseconds, so the fraction is cut
            // to its first three digits.
            return inputDate.parse(jsonDateString.replaceFirst("(\\.\\d{3})\\d{4}", "$1"));
        } catch (ParseException e) {
            Log.e(TAG, e.toString());
            // Callers get null for text that does not fit the pattern and must handle it.
            return null;
        }
    }

}
