/*
 * Reads and writes Lab rows in the "lab" SQLite table through a companion object. A single
 * DbHelper is shared by all calls, while each method opens a database and closes it before
 * returning. cursorToLab reads columns by position and getContentValues writes them by name, so
 * COLUMNS, the cursor indexes and the keys must change together. Empty colour strings come back as
 * null.
 */
package com.ixtadex.nvkc.managers

import android.content.ContentValues
import android.database.Cursor
import com.ixtadex.nvkc.objects.Lab

class LabDBHelper {
    companion object {
        private const val TABLE = "lab"
        /**
         * The position of each name here is the index cursorToLab passes to getString or getInt (0
         * to 8).
         */
        private val COLUMNS = arrayOf(
                "_id",
                "labname",
                "appname",
                "serviceurl",
                "feedback_email",
                "feedback_email_CC",
                "show_public",
                "main_color",
                "warning_color"
        )
        /**
         * Created when the companion first loads, so the application context must already be
         * available.
         */
        private val dbHelper = DbHelper(LabgidsApplication.getContext())

        /**
         * Used as LabDBHelper[id]. It never returns null: an unknown id gives an empty Lab().
         */
        operator fun get(id: String): Lab {
            val database = dbHelper.readableDatabase
            val cursor = database.query(TABLE, COLUMNS, "_id = ?", arrayOf(id), null, null, null)
            cursor.moveToFirst()

            var lab = Lab()
            if (!cursor.isAfterLast)
                lab = cursorToLab(cursor)

            cursor.close()
            database.close()

            return lab
        }

        /**
         * Walks every row from first to last; an empty table gives an empty list.
         */
        fun getAll(): List<Lab> {
            val database = dbHelper.readableDatabase
            val cursor = database.query(TABLE, COLUMNS, null, null, null, null, null)
            cursor.moveToFirst()

            val labs: MutableList<Lab> = ArrayList()
            while (!cursor.isAfterLast) {
                val lab = cursorToLab(cursor)
                labs.add(lab)
                cursor.moveToNext()
            }

            cursor.close()
            database.close()

            return labs
        }

        /**
         * Inserts one row built by getContentValues and closes the database.
         */
        fun put(lab: Lab) {
            val database = dbHelper.readableDatabase
            val contentValues = getContentValues(lab)
            database.insert(TABLE, null, contentValues)
            database.close()
        }

        /**
         * Uses one open database for all inserts and keeps existing rows; call removeAll first to
         * replace the table.
         */
        fun putAll(labs: List<Lab>) {
            val database = dbHelper.writableDatabase
            for (lab in labs) {
                val contentValues = getContentValues(lab)
                database.insert(TABLE, null, contentValues)
            }
            database.close()
        }

        /**
         * Only lab.id is used to pick the row.
         */
        fun remove(lab: Lab) {
            val database = dbHelper.writableDatabase
            database.delete(TABLE, "_id = ?", arrayOf(lab.id))
            database.close()
        }

        fun removeAll() {
            val database = dbHelper.writableDatabase
            database.delete(TABLE, null, null)
            database.close()
        }

        private fun getContentValues(lab: Lab): ContentValues {
            val contentValues = ContentValues()
            contentValues.put("_id", lab.id)
            contentValues.put("labname", lab.labName)
            contentValues.put("appname", lab.appName)
            contentValues.put("serviceurl", lab.serviceUrl)
            contentValues.put("feedback_email", lab.feedbackEmail)
            contentValues.put("feedback_email_CC", lab.feedbackEmailCC)
            // The Boolean is stored as 1 or 0, which cursorToLab turns back into true only for 1.
            contentValues.put("show_public", lab.showPublic)
            contentValues.put("main_color", lab.mainColor)
            contentValues.put("warning_color", lab.warningColor)
            return contentValues
        }

        private fun cursorToLab(cursor: Cursor): Lab {
            val lab = Lab()
            lab.id = cursor.getString(0)
            lab.labName = cursor.getString(1)
            lab.appName = cursor.getString(2)
            lab.serviceUrl = cursor.getString(3)
            lab.feedbackEmail = cursor.getString(4)
            lab.feedbackEmailCC = cursor.getString(5)
            // Any stored value other than 1 reads as false.
            lab.showPublic = cursor.getInt(6) == 1
            val mainColor = cursor.getString(7)
            // A stored "" becomes null, while a stored "#FF0000" is kept unchanged.
            lab.mainColor = if (mainColor == "") null else mainColor
            val warningColor = cursor.getString(8)
            lab.warningColor = if (warningColor == "") null else warningColor
            return lab
        }
    }
}
