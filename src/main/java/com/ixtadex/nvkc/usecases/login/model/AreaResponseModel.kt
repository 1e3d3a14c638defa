/*
 * Gson wrapper whose JSON key Areas holds the list of Area entries.
 */
package com.ixtadex.nvkc.usecases.login.model

import com.google.gson.annotations.SerializedName

data class AreaResponseModel(@SerializedName("Areas")
                             val areas: List<Area>)
