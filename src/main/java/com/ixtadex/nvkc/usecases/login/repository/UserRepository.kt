/*
 * Looks up a user by email on the backend and turns the answer into ResponseModel states, writing
 * them to two LiveData objects that the caller owns. Both functions post LOADING first. They then
 * either post a NO_INTERNET error without sending a request, or enqueue a Retrofit call whose
 * callback posts exactly one more state. The lookup path reports a missing user and an inactive
 * user as different errors, while the add path reports both as INVITATION_SEND. Only an enabled,
 * activated user is written to data, and that write comes before LOADED.
 */
package com.ixtadex.nvkc.usecases.login.repository

import androidx.lifecycle.MutableLiveData
import com.ixtadex.nvkc.data.ApiClient
import com.ixtadex.nvkc.managers.LabgidsApplication
import com.ixtadex.nvkc.usecases.login.model.ResponseModel
import com.ixtadex.nvkc.usecases.login.model.ResponseModel.Companion.LOADED
import com.ixtadex.nvkc.usecases.login.model.ResponseModel.Companion.LOADING
import com.ixtadex.nvkc.usecases.login.model.ResponseModel.Companion.error
import com.ixtadex.nvkc.usecases.login.model.ResponseModel.ErrorCode.BLOCKED_USER
import com.ixtadex.nvkc.usecases.login.model.ResponseModel.ErrorCode.GENERIC_ERROR
import com.ixtadex.nvkc.usecases.login.model.ResponseModel.ErrorCode.INVITATION_SEND
import com.ixtadex.nvkc.usecases.login.model.ResponseModel.ErrorCode.NO_INTERNET
import com.ixtadex.nvkc.usecases.login.model.ResponseModel.ErrorCode.UNKNOWN_USER
import com.ixtadex.nvkc.usecases.login.model.ResponseModel.ErrorCode.USER_NOT_ACTIVATED
import com.ixtadex.nvkc.usecases.login.model.UserModel
import com.ixtadex.nvkc.usecases.login.model.UserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state of its own; each call writes only to the LiveData objects passed in, so calls
 * with separate objects never share results.
 */
object UserRepository {

    fun checkUserApiCall(
        email: String,
        state: MutableLiveData<ResponseModel>,
        data: MutableLiveData<UserModel>
    ) {
        // LOADING is posted before the network check, and postValue delivers only the latest
        // pending value, so an offline call may reach observers only as the NO_INTERNET error.
        state.postValue(LOADING)
        if (!LabgidsApplication.isNetworkAvailable()) {
            state.postValue(
                error(
                    NO_INTERNET
                )
            )
        } else {
            // Runs asynchronously; every outcome reaches the caller only through state and
            // data.
            val call: Call<UserResponse> =
                ApiClient.controller.checkUser(email)
            call.enqueue(object : Callback<UserResponse> {
                // Every transport failure, such as a timeout or an unreachable host, becomes
                // GENERIC_ERROR; the Throwable is not inspected.
                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    state.postValue(
                        error(
                            GENERIC_ERROR
                        )
                    )
                }

                override fun onResponse(
                    call: Call<UserResponse>,
                    response: Response<UserResponse>
                ) {
                    // A failed status or an empty body has no user response to read.
                    val userResponse = response.body() ?: return state.postValue(error(GENERIC_ERROR))
                    // On each error path only state changes, so data keeps whatever user an
                    // earlier call posted.
                    if (userResponse.user == null) {
                        state.postValue(
                            error(
                                UNKNOWN_USER
                            )
                        )
                    } else {
                        // Disabled is checked before activation, so a user who is both disabled
                        // and not activated gets BLOCKED_USER, not USER_NOT_ACTIVATED.
                        if (userResponse.user.disabled) {
                            state.postValue(
                                error(
                                    BLOCKED_USER
                                )
                            )
                        } else if (!userResponse.user.activated) {
                            state.postValue(
                                error(
                                    USER_NOT_ACTIVATED
                                )
                            )
                        } else {
                            // The user is posted before LOADED, so by the time LOADED arrives,
                            // data already holds this user.
                            data.postValue(userResponse.user)
                            state.postValue(LOADED)
                        }
                    }
                }
            })
        }
    }

    /**
     * Follows the same flow as checkUserApiCall but calls addUser, and a missing user and an
     * inactive user both end as INVITATION_SEND, so state alone cannot tell them apart.
     */
    fun addUserApiCall(
        email: String,
        state: MutableLiveData<ResponseModel>,
        data: MutableLiveData<UserModel>
    ) {
        state.postValue(LOADING)
        if (!LabgidsApplication.isNetworkAvailable()) {
            state.postValue(
                error(
                    NO_INTERNET
                )
            )
        } else {
            val call: Call<UserResponse> =
                ApiClient.controller.addUser(email)
            call.enqueue(object : Callback<UserResponse> {
                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    state.postValue(
                        error(
                            GENERIC_ERROR
                        )
                    )
                }

                override fun onResponse(
                    call: Call<UserResponse>,
                    response: Response<UserResponse>
                ) {
                    val userResponse = response.body() ?: return state.postValue(error(GENERIC_ERROR))
                    if (userResponse.user == null) {
                        state.postValue(
                            error(
                                INVITATION_SEND
                            )
                        )
                    } else {
                        // A disabled account still gets BLOCKED_USER here, ahead of the invitation
                        // case.
                        if (userResponse.user.disabled) {
                            state.postValue(
                                error(
                                    BLOCKED_USER
                                )
                            )
                        } else if (!userResponse.user.activated) {
                            state.postValue(
                                error(
                                    INVITATION_SEND
                                )
                            )
                        } else {
                            data.postValue(userResponse.user)
                            state.postValue(LOADED)
                        }
                    }
                }
            })
        }
    }
}
