/*
 * Gson wrapper holding the disclaimer text from the JSON key Disclaimer.
 */
package com.ixtadex.nvkc.usecases.login.model

import com.google.gson.annotations.SerializedName

data class DisclaimerModel(@SerializedName("Disclaimer")
                         val disclaimer: String)
