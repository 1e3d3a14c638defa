/*
 * Gson wrapper for the JSON key Groups, read into a mutable ArrayList of Group.
 */
package com.ixtadex.nvkc.usecases.login.model

import com.google.gson.annotations.SerializedName
import com.ixtadex.nvkc.objects.Group

data class GroupModel(
    @SerializedName("Groups") val groups: ArrayList<Group>
)
