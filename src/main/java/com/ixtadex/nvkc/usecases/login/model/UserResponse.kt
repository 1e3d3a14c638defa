/*
 * Gson wrapper for the JSON key User. The user field stays null when that key is absent.
 */
package com.ixtadex.nvkc.usecases.login.model

import com.google.gson.annotations.SerializedName

data class UserResponse(@SerializedName("User") val user: UserModel? = null)
