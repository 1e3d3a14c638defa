/*
 * Converts Area to and from database rows using the columns area_id, name and contactid, and looks
 * up an area's contact through ContactController. toArea and toContentValues must use the same
 * column names for a round trip to work.
 */
package com.ixtadex.nvkc.usecases.login.extensions

import android.content.ContentValues
import android.database.Cursor
import com.ixtadex.nvkc.controllers.ContactController
import com.ixtadex.nvkc.objects.Contact
import com.ixtadex.nvkc.usecases.login.model.Area

/**
 * getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks any of these columns.
 */
fun Cursor.toArea(): Area {
    val id: String = getString(getColumnIndexOrThrow("area_id"))
    val name: String = getString(getColumnIndexOrThrow("name"))
    val contactId: String = getString(getColumnIndexOrThrow("contactid"))
    // The constructor order is id, contactId, name, which differs from the order the columns are
    // read.
    return Area(id, contactId, name)
}

fun Area.toContentValues(): ContentValues {
    val values = ContentValues()
    values.put("area_id", id)
    values.put("name", name)
    values.put("contactid", contactId)
    return values
}

fun Area.getContact(): Contact? {
    return ContactController.find(this.contactId)
}
