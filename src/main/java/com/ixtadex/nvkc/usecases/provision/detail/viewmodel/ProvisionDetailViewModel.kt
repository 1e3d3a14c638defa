/*
 * Loads one record by id on a background thread and publishes LOADING, then LOADED or an error
 * code, through responseModel; the loaded record is stored in data.
 */
package com.ixtadex.nvkc.usecases.provision.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtadex.nvkc.controllers.ProvisionController
import com.ixtadex.nvkc.managers.LabgidsApplication
import com.ixtadex.nvkc.objects.Provision
import com.ixtadex.nvkc.usecases.login.model.ResponseModel
import com.ixtadex.nvkc.usecases.login.model.ResponseModel.ErrorCode
import com.ixtadex.nvkc.usecases.provision.detail.adapter.ProvisionDetailAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProvisionDetailViewModel : ViewModel() {
    /**
     * Read only after LOADED is observed; reading it earlier throws because the property is
     * lateinit.
     */
    lateinit var data: Provision
    lateinit var adapter: ProvisionDetailAdapter

    private val _response = MutableLiveData<ResponseModel>()
    val responseModel: LiveData<ResponseModel> = _response

    fun fetchData(provisionId: String) {
        // Work runs off the main thread, so each update uses postValue rather than setting the
        // value directly.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _response.postValue(ResponseModel.LOADING)
                if (!LabgidsApplication.isNetworkAvailable()) {
                    _response.postValue(ResponseModel.error(ErrorCode.NO_INTERNET))
                    return@launch
                }
                // A null from find fails the non-null assertion, and the catch below reports it as
                // GENERIC_ERROR.
                data = ProvisionController.find(provisionId)!!
                _response.postValue(ResponseModel.LOADED)
            } catch (e: Exception) {
                _response.postValue(ResponseModel.error(ErrorCode.GENERIC_ERROR))
            }
        }
    }
}
