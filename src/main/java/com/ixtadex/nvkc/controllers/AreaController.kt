/*
 * Keeps Area records in the local "area" SQLite table and maps rows with the toArea and
 * toContentValues extensions. putAll replaces the whole table, and find reads one row by area_id.
 * Each call builds its own DbHelper and closes the database before it returns.
 */
package com.ixtadex.nvkc.controllers

import com.ixtadex.nvkc.managers.DbHelper
import com.ixtadex.nvkc.managers.LabgidsApplication
import com.ixtadex.nvkc.usecases.login.extensions.toArea
import com.ixtadex.nvkc.usecases.login.extensions.toContentValues
import com.ixtadex.nvkc.usecases.login.model.Area

object AreaController {
    private val AREA_COLUMNS = arrayOf(
            "area_id",
            "name",
            "contactid"
    )

    fun find(id: String): Area? {
        var area: Area? = null
        val dbHelper = DbHelper(LabgidsApplication.getContext())
        val database = dbHelper.readableDatabase
        val cursor = database.query("area", AREA_COLUMNS, "area_id = ?", arrayOf(id), null, null, null)
        // When nothing matches, the cursor is already past the last row, so find returns null.
        cursor.moveToFirst()
        if (!cursor.isAfterLast) {
            area = cursor.toArea()
        }
        cursor.close()
        database.close()
        return area
    }

    fun putAll(areas: List<Area>?) {
        val dbHelper = DbHelper(LabgidsApplication.getContext())
        val database = dbHelper.writableDatabase
        // The table is always emptied first, so a null or empty list leaves it empty.
        database.delete("area", null, null)
        areas?.forEach { area ->
            database.insert("area", null, area.toContentValues())
        }
        database.close()
    }
}
