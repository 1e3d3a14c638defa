/*
 * Fetches the groups for a given email on demand and publishes the outcome through a status
 * LiveData and a GroupModel LiveData. fetchData enqueues a Retrofit call whose callbacks post
 * either the model followed by LOADED, or an error code. No LOADING state is posted and network
 * availability is not checked beforehand. The backing LiveData fields are internal, so code in the
 * same module can also post to them.
 */
package com.ixtadex.nvkc.usecases.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtadex.nvkc.adapters.GroupAdapter
import com.ixtadex.nvkc.data.ApiClient
import com.ixtadex.nvkc.usecases.login.model.GroupModel
import com.ixtadex.nvkc.usecases.login.model.ResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The View Model for fetching and distributing group data. */
class GroupViewModel : ViewModel() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: GroupAdapter

    // region Private properties
    private var api = ApiClient.controller
    internal val _response = MutableLiveData<ResponseModel>()
    internal val _data = MutableLiveData<GroupModel>()
    // endregion

    // region Public properties
    val responseModel: LiveData<ResponseModel>
        get() = _response

    val data: LiveData<GroupModel>
        get() = _data
    // endregion

    /** Fetches group data by given email. */
    fun fetchData(email: String) {
        // enqueue returns at once, so the coroutine ends immediately; the callbacks run later on
        // Retrofit's callback executor and are not cancelled along with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            ApiClient.controller.getGroups(email)
                .enqueue(
                    object : Callback<GroupModel> {
                        // region Callback functions
                        override fun onFailure(
                            call: Call<GroupModel>,
                            t: Throwable,
                        ) {
                            // Transport failures and errors raised while building the request or
                            // reading the response arrive here.
                            _response.postValue(ResponseModel.error(ResponseModel.ErrorCode.GENERIC_ERROR))
                        }

                        override fun onResponse(
                            call: Call<GroupModel>,
                            response: Response<GroupModel>,
                        ) {
                            // Retrofit's body() is null for any non-2xx status as well as for an
                            // empty body, so a server error status is reported as UNKNOWN_USER,
                            // not GENERIC_ERROR.
                            val model = response.body()
                            if (model != null) {
                                // The model is posted before LOADED, matching the order used by
                                // the other fetches.
                                _data.postValue(model)
                                _response.postValue(ResponseModel.LOADED)
                            } else {
                                _response.postValue(ResponseModel.error(ResponseModel.ErrorCode.UNKNOWN_USER))
                            }
                        }
                        // endregion
                    },
                )
        }
    }
}
