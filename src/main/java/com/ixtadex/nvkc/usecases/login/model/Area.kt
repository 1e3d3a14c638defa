/*
 * Area record read by Gson from the JSON keys Id, ContactId and Name, all nullable.
 */
package com.ixtadex.nvkc.usecases.login.model

import com.google.gson.annotations.SerializedName

data class Area(
    @SerializedName("Id") val id: String?,
    @SerializedName("ContactId") val contactId: String?,
    @SerializedName("Name") val name: String?
)
