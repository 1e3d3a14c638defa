/*
 * Gson wrapper for the JSON key Domains, a list of domain strings.
 */
package com.ixtadex.nvkc.usecases.login.model

import com.google.gson.annotations.SerializedName

data class DomainModel(
    @SerializedName("Domains") val domains: List<String>
)
