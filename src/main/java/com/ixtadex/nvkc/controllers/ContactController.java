/*
 * Reads the contact directory from the local SQLite database through static lookups: one contact
 * by id, the folder tree, the contacts in a folder, and contacts whose name contains a search
 * text. Each public method opens its own readable database from DbHelper, runs its query, maps
 * rows with the private cursorTo helpers, and closes cursor and database before returning. List
 * rows carry only id, name and image; only find also loads email, phone and the key/value
 * properties.
 */
package com.ixtadex.nvkc.controllers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtadex.nvkc.managers.DbHelper;
import com.ixtadex.nvkc.managers.LabgidsApplication;
import com.ixtadex.nvkc.objects.Contact;
import com.ixtadex.nvkc.objects.Folder;
import com.ixtadex.nvkc.objects.KeyValueItem;

import java.util.ArrayList;

public class ContactController {
    /**
     * cursorToContact reads by position, so the order must stay id, name, image, then email and
     * phone at indices 3 and 4.
     */
    private static final String[] CONTACT_COLUMNS = {"contactid", "name", "image", "emailaddress", "phone"};
    /**
     * Holds only indices 0 to 2, so cursors built from it must be mapped with completed false.
     */
    private static final String[] CONTACT_COLUMNS_SHORT = {"contactid", "name", "image"};
    private static final String[] PROPERTIES_COLUMNS = {"name", "value"};
    /**
     * Folders are identified by folderid, which cursorToCategorie maps to Id, with name at index
     * 1.
     */
    private static final String[] CATEGORIE_COLUMNS = {"folderid", "name"};

    public static Contact find(String id) {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("contact", CONTACT_COLUMNS, "contactid = ?", new String[]{id}, null, null, null);
        // On an empty result moveToFirst fails and isAfterLast is true, so an unknown id yields
        // null.
        cursor.moveToFirst();

        Contact obj = null;
        if (!cursor.isAfterLast()) {
            // Passing completed true runs a second query on this db, so this call must come before
            // db.close below.
            obj = cursorToContact(db, cursor, true);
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
        Cursor cursor = db.query("contactfolder", CATEGORIE_COLUMNS, "parentid is null", null, null, null, null);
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
            // A null parent is matched with IS NULL instead of a bound argument; both branches
            // list children in _id order.
            cursor = db.query("contactfolder", CATEGORIE_COLUMNS, "parentid is null", null, null, null, "_id");
        } else {
            cursor = db.query("contactfolder", CATEGORIE_COLUMNS, "parentid=?", new String[]{parentId}, null, null, "_id");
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

    public static ArrayList<Contact> getAllByCategorie(String categorieId) {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = null;

        if (categorieId == null) {
            // A null categorieId lists contacts that have no folder; both branches sort by name.
            cursor = db.query("contact", CONTACT_COLUMNS_SHORT, "folderid is null", null, null, null, "name");
        } else {
            cursor = db.query("contact", CONTACT_COLUMNS_SHORT, "folderid=?", new String[]{categorieId}, null, null, "name");
        }
        cursor.moveToFirst();

        ArrayList<Contact> list = new ArrayList<Contact>();
        while (!cursor.isAfterLast()) {
            Contact obj = cursorToContact(db, cursor, false);
            list.add(obj);
            cursor.moveToNext();
        }

        cursor.close();
        db.close();

        return list;
    }

    public static ArrayList<Contact> getAllByQuery(String query) {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // The text is wrapped in % so it matches anywhere in the name, for example lab becomes
        // %lab%.
        Cursor cursor = db.query("contact", CONTACT_COLUMNS_SHORT, "name LIKE ?", new String[]{"%" + query + "%"}, null, null, "name");
        cursor.moveToFirst();

        ArrayList<Contact> list = new ArrayList<Contact>();
        while (!cursor.isAfterLast()) {
            Contact obj = cursorToContact(db, cursor, false);
            list.add(obj);
            cursor.moveToNext();
        }

        cursor.close();
        db.close();

        return list;
    }

    private static Folder cursorToCategorie(Cursor cursor) {
        Folder obj = new Folder();
        obj.Id = cursor.getString(0);
        obj.Naam = cursor.getString(1);
        return obj;
    }

    /**
     * Only id, name and image are read unless completed is true. With completed true it also
     * queries properties through db, which the caller still owns and must keep open.
     */
    private static Contact cursorToContact(SQLiteDatabase db, Cursor cursor, boolean completed) {
        Contact obj = new Contact();
        obj.Id = cursor.getString(0);
        obj.Naam = cursor.getString(1);
        obj.Afbeelding = cursor.getString(2);
        if (completed) {
            obj.Emailadres = cursor.getString(3);
            obj.Telefoon = cursor.getString(4);
            obj.Properties = getProperties(db, obj.Id);
        }
        return obj;
    }

    /**
     * Loads one contact's key/value rows in _id order and returns null, not an empty list, when
     * there are none. Only its own cursor is closed, because the database belongs to the caller.
     */
    private static ArrayList<KeyValueItem> getProperties(SQLiteDatabase db, String objectId) {
        Cursor cursor = db.query("contactinformation", PROPERTIES_COLUMNS, "contactid=?", new String[]{objectId}, null, null, "_id");
        cursor.moveToFirst();

        if (cursor.isAfterLast()) {
            cursor.close();
            return null;
        }

        ArrayList<KeyValueItem> list = new ArrayList<KeyValueItem>();
        while (!cursor.isAfterLast()) {
            KeyValueItem obj = new KeyValueItem();
            obj.Key = cursor.getString(0);
            obj.Value = cursor.getString(1);
            list.add(obj);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }
}
