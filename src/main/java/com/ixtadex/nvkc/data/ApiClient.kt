/*
 * Builds a Retrofit implementation of ApiController that uses the services URL from string
 * resources, a lenient Gson converter and a default OkHttp client.
 */
package com.ixtadex.nvkc.data

import com.google.gson.GsonBuilder
import com.ixtadex.nvkc.main.R
import com.ixtadex.nvkc.managers.LabgidsApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    /**
     * Read fresh from resources each time; Retrofit needs it to end with "/".
     */
    val BASE_URL: String
        get() = LabgidsApplication.getContext().resources.getString(R.string.servicesUrl)

    /**
     * Each read builds a new Gson, OkHttpClient and Retrofit, so callers should keep the result.
     */
    val controller: ApiController
        get() {
            val gson = GsonBuilder()
                    .setLenient()
                    .create()

            val httpClient = OkHttpClient.Builder().build()

            return Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build().create(ApiController::class.java)
        }

}
