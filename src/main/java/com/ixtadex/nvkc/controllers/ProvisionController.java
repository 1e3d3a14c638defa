/*
 * Reads provisions and their folder tree from the local SQLite database and turns rows into Folder
 * and Provision objects. Every public method opens its own readable database through DbHelper and
 * runs its query. It maps each row through cursorToCategorie or cursorToReferentie, then closes
 * the cursor and the database before returning. List queries build light Provision objects from
 * the short column set. find builds a full one and, with the same open database, loads its
 * volumes, attachments, properties and reference values from four related tables, so those child
 * lookups must run before db.close().
 */
package com.ixtadex.nvkc.controllers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtadex.nvkc.managers.DbHelper;
import com.ixtadex.nvkc.managers.LabgidsApplication;
import com.ixtadex.nvkc.objects.Folder;
import com.ixtadex.nvkc.objects.KeyValueItem;
import com.ixtadex.nvkc.objects.Provision;
import com.ixtadex.nvkc.objects.ReferentieWaarde;
import com.ixtadex.nvkc.objects.Volume;

import java.util.ArrayList;

public class ProvisionController {

    private static final String TAG = "ProvisionController";

    /**
     * Column order matters: cursorToCategorie reads these by index, so folderid becomes Folder.Id,
     * block becomes Blok and name becomes Naam.
     */
    private static final String[] CATEGORIE_COLUMNS = {"folderid", "block", "name"};
    /**
     * Indexes 0 to 13 here are the positions cursorToReferentie reads when extra is true; adding
     * or moving a column shifts every index after it.
     */
    private static final String[] REFERENTIE_COLUMNS= {"provisionid", "parameter", "difference", "factor", "factorlabel", "kleur_dop", "loinc", "vial_id", "area_id", "vial_type", "material", "collection_conditions", "uid", "color_vial"};
    /**
     * Used by the list queries; its first two columns match the full set, so cursorToReferentie
     * with extra false reads indices 0 and 1 the same way and takes the color from index 2.
     */
    private static final String[] REFERENTIE_COLUMNS_SHORT = {"provisionid", "parameter", "color_vial"};
    private static final String[] BIJLAGE_COLUMNS= {"name", "url"};
    private static final String[] PROPERTIES_COLUMNS= {"name", "value"};
    private static final String[] WAARDES_COLUMNS = {"note", "value"};
    private static final String[] VOLUMES_COLUMNS= {"keyvalue", "value", "ordervalue"};

    /**
     * Returns the full provision whose provisionid equals id, or null when no row matches. The
     * loop runs at most once, mapping the first row and breaking, so with duplicate ids only the
     * first returned row is used.
     */
    public static Provision find(String id)
    {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query("provision", REFERENTIE_COLUMNS, "provisionid = ?", new String[] {id}, null, null, null);
        cursor.moveToFirst();
        Provision provision = null;
        while (!cursor.isAfterLast()) {
            // extra is true, so the child tables are read here while db is still open.
            provision = cursorToReferentie(db, cursor, true);
            break;
        }
        cursor.close();
        db.close();
        return provision;
    }
    /**
     * Returns the first folder without a parent, or null if there is none. No ordering is given,
     * so with several root folders the one returned depends on SQLite's row order.
     */
    public static Folder getRootCategorie()
    {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query("provisionfolder", CATEGORIE_COLUMNS, "parentid is null", null, null, null, null);

        cursor.moveToFirst();
        Folder folder = null;
        while (!cursor.isAfterLast()) {
            folder = cursorToCategorie(cursor);
            break;
        }
        cursor.close();

        db.close();

        return folder;
    }
    /**
     * Lists the child folders of parent, or the root folders when parent is null. Results are
     * sorted by block and then by _id, so folders in the same block keep _id order. An empty list,
     * never null, is returned when nothing matches.
     */
    public static ArrayList<Folder> getAllCategorieByParent(String parent)
    {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor;
        // The null case needs its own IS NULL clause, because a parentid=? comparison can never
        // match a NULL column.
        if(parent == null)
        {
            cursor = db.query("provisionfolder", CATEGORIE_COLUMNS, "parentid is null", null, null, null, "block, _id");
        }
        else
        {
            cursor = db.query("provisionfolder", CATEGORIE_COLUMNS, "parentid=?", new String[] {parent}, null, null, "block, _id");
        }
        cursor.moveToFirst();
        ArrayList<Folder> categories = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            Folder categorie = cursorToCategorie(cursor);
            categories.add(categorie);
            cursor.moveToNext();
        }
        cursor.close();

        db.close();

        return categories;
    }
    /**
     * Lists light provisions in a folder, or those with no folder when categorie is null, ordered
     * by _id. Only Id, Parameter and ColorVial are filled; the child lists stay unset.
     */
    public static ArrayList<Provision> getAllByCategorie(String categorie)
    {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor;
        if(categorie == null) {
            cursor = db.query("provision", REFERENTIE_COLUMNS_SHORT, "folderid is null", null, null, null, "_id");
        }
        else {
            cursor = db.query("provision", REFERENTIE_COLUMNS_SHORT, "folderid=?", new String[]{categorie}, null, null, "_id");
        }
        cursor.moveToFirst();
        ArrayList<Provision> referenties = new ArrayList<Provision>();
        while (!cursor.isAfterLast()) {
            Provision referentie = cursorToReferentie(db, cursor, false);
            referenties.add(referentie);
            cursor.moveToNext();
        }
        cursor.close();

        db.close();

        return referenties;
    }

    /**
     * Case-insensitive substring search over the parameter name, id, uid, property values and
     * reference range values. query must not be null, since it is lowercased first. For query "Na"
     * the pattern becomes "%na%", so a parameter "Natrium" or a property value "zie natrium" both
     * match.
     */
    public static ArrayList<Provision> getAllByQuery(String query) {
        DbHelper dbHelper = new DbHelper(LabgidsApplication.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String likePattern = "%"+query.toLowerCase()+"%";
        // The LEFT JOINs yield one row per joined property and range value, and GROUP BY collapses
        // them to one row per provision. The three selected columns follow the short set's order,
        // so cursorToReferentie can read them with extra false.
        Cursor cursor = db.rawQuery("SELECT provision.provisionid" +
                ", provision.parameter" +
                ", provision.color_vial" +
                " FROM provision" +
                " LEFT JOIN provisioninformation" +
                " ON provisioninformation.provisionid=provision.provisionid" +
                " LEFT JOIN provisionreferencerange" +
                " ON provisionreferencerange.provisionid=provision.provisionid" +
                " WHERE LOWER(provision.parameter) LIKE ?" +
                " OR LOWER(provisioninformation.value) LIKE ?" +
                " OR LOWER(provisionreferencerange.value) LIKE ?" +
                " OR LOWER(provision.provisionid) LIKE ?" +
                " OR LOWER(provision.uid) LIKE ?" +
                " GROUP BY provision.provisionid" +
                " ORDER BY LOWER(provision.parameter)",
                new String[] {likePattern, likePattern, likePattern, likePattern, likePattern});
        cursor.moveToFirst();
        ArrayList<Provision> referenties = new ArrayList<Provision>();
        while (!cursor.isAfterLast()) {
            Provision referentie = cursorToReferentie(db, cursor, false);
            referenties.add(referentie);
            cursor.moveToNext();
        }
        cursor.close();

        db.close();

        return referenties;
    }

    /**
     * Maps a provisionfolder row read with CATEGORIE_COLUMNS; the cursor must already be
     * positioned on a row.
     */
    private static Folder cursorToCategorie(Cursor cursor) {
        Folder categorie = new Folder();
        categorie.Id = cursor.getString(0);
        categorie.Blok = cursor.getInt(1);
        categorie.Naam = cursor.getString(2);
        return categorie;
    }
    /**
     * Builds a Provision from the current row. With extra false only Id, Parameter and ColorVial
     * are set. With extra true the full REFERENTIE_COLUMNS layout is expected, and four more
     * queries through the same db fill Volumes, Bijlagen, Properties and Waardes.
     */
    private static Provision cursorToReferentie(SQLiteDatabase db, Cursor cursor, boolean extra) {
        Provision referentie = new Provision();
        referentie.Id = cursor.getString(0);
        referentie.Parameter = cursor.getString(1);
        if(extra) {
            Double verschil = cursor.getDouble(2);
            Double factor = cursor.getDouble(3);
            String factorLabel = cursor.getString(4);
            String loinc = cursor.getString(6);
            String vial = cursor.getString(7);
            String area = cursor.getString(8);
            String vialType = cursor.getString(9);
            String material = cursor.getString(10);
            String conditions = cursor.getString(11);
            String uid = cursor.getString(12);
            // Zero or negative difference and factor values are stored as null, so a factor of 0
            // ends up as no factor at all.
            referentie.Verschil = verschil > 0 ? verschil:null;
            referentie.Factor = factor > 0 ? factor:null;
            // The label is a semicolon-separated list: "mmol/L;mg/dL" becomes a two-element array.
            referentie.FactorLabel = factorLabel != null ? factorLabel.split(";"):null;
            referentie.KleurDop = cursor.getInt(5);
            referentie.Uid = uid;
            referentie.Loinc = loinc;
            referentie.VialId = vial;
            referentie.AreaId = area;
            referentie.VialType = vialType;
            referentie.Material = material;
            referentie.Condities = conditions;
            referentie.Volumes = getVolumes(db, referentie.Id);
            referentie.Bijlagen = getBijlagen(db, referentie.Id);
            referentie.Properties = getProperties(db, referentie.Id);
            referentie.Waardes = getWaardes(db, referentie.Id);
        }

        // The color column is the last one of the full column set and the third of the short set
        Integer color;
        // Any parse failure, including a missing or non-numeric value, leaves ColorVial null
        // rather than failing the whole row. For example, "255" becomes 255, while "red" becomes
        // null.
        try {
            color = Integer.parseInt(cursor.getString(extra ? 13:2));
        }
        catch(Exception ex) {color = null;}

        referentie.ColorVial = color;
        return referentie;
    }
    /**
     * Returns attachments for a provision as name/url pairs sorted by name. It returns null, not
     * an empty list, when there are none, so callers must check for null.
     */
    private static ArrayList<KeyValueItem> getBijlagen(SQLiteDatabase db, String id) {
        Cursor cursor = db.query("provisionattachment", BIJLAGE_COLUMNS, "provisionid=?", new String[] { id }, null, null, "name");
        cursor.moveToFirst();
        if (cursor.isAfterLast()) {
            cursor.close();
            return null;
        }
        ArrayList<KeyValueItem> keyValues = new ArrayList<KeyValueItem>();
        while (!cursor.isAfterLast()) {
            KeyValueItem keyValue = new KeyValueItem();
            keyValue.Key = cursor.getString(0);
            keyValue.Value = cursor.getString(1);
            keyValues.add(keyValue);
            cursor.moveToNext();
        }
        cursor.close();
        return keyValues;
    }
    /**
     * Returns property name/value pairs in _id order; like getBijlagen, it gives null when the
     * provision has none.
     */
    private static ArrayList<KeyValueItem> getProperties(SQLiteDatabase db, String id) {
        Cursor cursor = db.query("provisioninformation", PROPERTIES_COLUMNS, "provisionid=?", new String[] { id }, null, null, "_id");
        cursor.moveToFirst();
        if (cursor.isAfterLast()) {
            cursor.close();
            return null;
        }
        ArrayList<KeyValueItem> keyValues = new ArrayList<KeyValueItem>();
        while (!cursor.isAfterLast()) {
            KeyValueItem keyValue = new KeyValueItem();
            keyValue.Key = cursor.getString(0);
            keyValue.Value = cursor.getString(1);
            keyValues.add(keyValue);
            cursor.moveToNext();
        }
        cursor.close();
        return keyValues;
    }
    /**
     * Returns reference values with their note, in _id order. Unlike getBijlagen, an empty result
     * gives an empty list.
     */
    private static ArrayList<ReferentieWaarde> getWaardes(SQLiteDatabase db, String id) {
        Cursor cursor = db.query("provisionreferencerange", WAARDES_COLUMNS, "provisionid=?", new String[] { id }, null, null, "_id");
        cursor.moveToFirst();
        ArrayList<ReferentieWaarde> referentieWaardes = new ArrayList<ReferentieWaarde>();
        while (!cursor.isAfterLast()) {
            ReferentieWaarde waarde = new ReferentieWaarde();
            waarde.Opmerking = cursor.getString(0);
            waarde.Waarde = cursor.getString(1);
            referentieWaardes.add(waarde);
            cursor.moveToNext();
        }
        cursor.close();
        return referentieWaardes;
    }
    private static ArrayList<Volume> getVolumes(SQLiteDatabase db, String id) {
        // Rows come highest _id first; ordervalue is copied into Volume.Order but not used for
        // sorting here. An empty result gives an empty list.
        Cursor cursor = db.query("provisionvolumes", VOLUMES_COLUMNS, "provisionid=?", new String[] { id }, null, null, "_id DESC");
        cursor.moveToFirst();
        ArrayList<Volume> volumes = new ArrayList<Volume>();
        while (!cursor.isAfterLast()) {
            Volume volume = new Volume();
            volume.Key = cursor.getString(0);
            volume.Value = cursor.getString(1);
            volume.Order = cursor.getInt(2);
            volumes.add(volume);
            cursor.moveToNext();
        }
        cursor.close();
        return volumes;
    }
}
