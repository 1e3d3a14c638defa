/*
 * Declares the GET endpoints, which are resolved against ApiClient.BASE_URL. The user, area and
 * email-based group calls return a Call that the caller must execute or enqueue. Domains,
 * disclaimer and the no-argument groups call are suspend functions that return a Response, so they
 * must run inside a coroutine.
 */
package com.ixtadex.nvkc.data

import com.ixtadex.nvkc.usecases.login.model.AreaResponseModel
import com.ixtadex.nvkc.usecases.login.model.DisclaimerModel
import com.ixtadex.nvkc.usecases.login.model.DomainModel
import com.ixtadex.nvkc.usecases.login.model.GroupModel
import com.ixtadex.nvkc.usecases.login.model.UserResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiController {

    @GET("Api/v2/User/Add")
    fun addUser(@Query("email") email: String): Call<UserResponse>

    @GET("Api/v2/User/Check")
    fun checkUser(@Query("email") email: String): Call<UserResponse>

    @GET("Api/v2/Organization/GetDomains")
    suspend fun getDomains(): Response<DomainModel>

    @GET("Api/v2/Organization/GetDisclaimer")
    suspend fun getDisclaimer(): Response<DisclaimerModel>

    /**
     * Shares a name with the method below, but uses the GetGroups path instead of GetAll and takes
     * no email.
     */
    @GET("Api/v2/Group/GetGroups")
    suspend fun getGroups(): Response<GroupModel>

    @GET("Api/v2/Area/GetAll")
    fun getAreas(@Query("email") email: String): Call<AreaResponseModel>

    @GET("Api/v2/Group/GetAll")
    fun getGroups(@Query("email") email: String): Call<GroupModel>

}
