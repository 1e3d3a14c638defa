/*
 * Fetches the list of domains once, at construction, and publishes the result through a status
 * LiveData and a DomainModel LiveData. The status moves from LOADING to LOADED, or to NO_INTERNET
 * or GENERIC_ERROR. The work runs on the IO dispatcher inside viewModelScope and stops if the view
 * model is cleared. Callers only observe; there is no public way to retry.
 */
package com.ixtadex.nvkc.usecases.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtadex.nvkc.data.ApiClient
import com.ixtadex.nvkc.managers.LabgidsApplication
import com.ixtadex.nvkc.usecases.login.model.DomainModel
import com.ixtadex.nvkc.usecases.login.model.ResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The View Model for fetching and distributing the Domain data. */
class DomainViewModel : ViewModel() {
    // region Private properties
    private var api = ApiClient.controller

    private val _response = MutableLiveData<ResponseModel>()

    private val _data = MutableLiveData<DomainModel>()
    // endregion

    // region Public properties
    val responseModel: LiveData<ResponseModel>
        get() = _response

    val data: LiveData<DomainModel>
        get() = _data
    // endregion

    init {
        // The fetch is started here so that observers attached later still receive the latest
        // posted values.
        fetchData()
    }

    // region Private functions
    private fun fetchData() {
        // Because this code runs on a background dispatcher, all LiveData updates go through
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _response.postValue(ResponseModel.LOADING)
                // Check if network is available

                if (!LabgidsApplication.isNetworkAvailable()) {
                    // The network check comes before the call, so an offline device gets
                    // NO_INTERNET instead of an exception.
                    _response.postValue(ResponseModel.error(ResponseModel.ErrorCode.NO_INTERNET))
                    return@launch
                }
                // API call
                val response = api.getDomains()
                // An HTTP error status reaches the GENERIC_ERROR line below; a thrown exception
                // reaches the catch.
                if (response.isSuccessful) {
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
