/*
 * Loads the disclaimer once, as soon as the view model is created, and exposes the outcome through
 * two LiveData streams. One stream carries the status (LOADING, LOADED or an error code) and the
 * other carries the DisclaimerModel body. The request runs in viewModelScope on the IO dispatcher,
 * so it is cancelled when the view model is cleared. Observers should watch the status and read
 * data once LOADED arrives.
 */
package com.ixtadex.nvkc.usecases.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtadex.nvkc.data.ApiClient
import com.ixtadex.nvkc.managers.LabgidsApplication
import com.ixtadex.nvkc.usecases.login.model.DisclaimerModel
import com.ixtadex.nvkc.usecases.login.model.ResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The View Model for fetching and distributing the disclaimer data. */
class DisclaimerViewModel : ViewModel() {
    // region Private properties
    private var api = ApiClient.controller

    private val _response = MutableLiveData<ResponseModel>()

    private val _data = MutableLiveData<DisclaimerModel>()
    // endregion

    // region Public properties
    val responseModel: LiveData<ResponseModel>
        get() = _response

    val data: LiveData<DisclaimerModel>
        get() = _data
    // endregion

    init {
        // Runs from init, so the request starts at construction and is never repeated by this
        // class.
        fetchData()
    }

    // region Private functions
    private fun fetchData() {
        // The coroutine runs off the main thread, which is why every update uses postValue rather
        // than setting the value directly.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _response.postValue(ResponseModel.LOADING)
                // Check if network is available

                if (!LabgidsApplication.isNetworkAvailable()) {
                    // Without a network the API is not called and the data stream keeps no value.
                    _response.postValue(ResponseModel.error(ResponseModel.ErrorCode.NO_INTERNET))
                    return@launch
                }
                // API call
                val response = api.getDisclaimer()
                // A status outside 200–299 falls through to GENERIC_ERROR, and any exception
                // thrown by the call is caught below and reported the same way.
                if (response.isSuccessful) {
                    // The body can be null if the server sent none; it is posted before LOADED.
                    _data.postValue(response.body())
                    _response.postValue(ResponseModel.LOADED)
                    return@launch
                }
                // Server error
                _response.postValue(ResponseModel.error(ResponseModel.ErrorCode.GENERIC_ERROR))
            } catch (e: Exception) {
                // Server error
                _response.postValue(ResponseModel.error(ResponseModel.ErrorCode.GENERIC_ERROR))
            }
        }
    }
    // endregion
}
