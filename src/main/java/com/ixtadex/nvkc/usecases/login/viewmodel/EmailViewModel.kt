package com.ixtadex.nvkc.usecases.login.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtadex.nvkc.usecases.login.model.ResponseModel
import com.ixtadex.nvkc.usecases.login.model.UserModel
import com.ixtadex.nvkc.usecases.login.repository.UserRepository
import java.util.regex.Pattern

/** The View Model for checking the email address based upon the domain. */
class EmailViewModel(application: Application) : AndroidViewModel(application) {
    val data: LiveData<UserModel>
        get() = _data

    var _data = MutableLiveData<UserModel>()

    val response: LiveData<ResponseModel>
        get() = _response

    val _response = MutableLiveData<ResponseModel>()

    internal var domain = ""

    /** Checks if user is known/ active. */
    fun checkUser(email: String) {
        if (!isValidEmail(email)) {
            _response.postValue(ResponseModel.error(ResponseModel.ErrorCode.INVALID_EMAIL))
        } else {
            UserRepository.checkUserApiCall(email + "@" + domain, _response, _data)
        }
    }

    /** Adds the user for the given email name at the domain. */
    fun addUser(email: String) {
        if (!isValidEmail(email)) {
            _response.postValue(ResponseModel.error(ResponseModel.ErrorCode.INVALID_EMAIL))
        } else {
            // The address is built the same way as in checkUser, so the domain must be set first
            // here too.
            UserRepository.addUserApiCall(email + "@" + domain, _response, _data)
        }
    }

    /** Checks if given string is a valid name part of a mail address. */
    private fun isValidEmail(email: String): Boolean {
        // Accepts only letters, digits and + . _ % -, from 1 to 256 characters. Because "@" is
        // rejected, the caller cannot supply their own domain.
        val pattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}")
        return !TextUtils.isEmpty(email) && pattern.matcher(email).matches()
    }
}
