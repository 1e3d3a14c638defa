/*
 * Mutable user record read by Gson. Every parameter has a default, so JSON keys that are absent
 * keep null or false.
 */
package com.ixtadex.nvkc.usecases.login.model

import com.google.gson.annotations.SerializedName

data class UserModel(
    @SerializedName("Id") var id: String? = null,
    @SerializedName("Email") var email: String? = null,
    @SerializedName("Activated") var activated: Boolean = false,
    @SerializedName("Disabled") var disabled: Boolean = false
)
