/*
 * Provides a base fragment whose subclasses call showError to turn a ResponseModel.ErrorCode into
 * an alert dialog titled for login. Each recognised code maps to its own string resource, and any
 * other code falls back to a generic message.
 */
package com.ixtadex.nvkc.usecases.login.view.superclass

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import com.ixtadex.nvkc.main.R
import com.ixtadex.nvkc.usecases.login.model.ResponseModel

/** Base to share error functionality for login fragments. */
open class LoginFragment : Fragment() {
    /** Show alert based upon error code. */
    protected fun showError(errorCode: ResponseModel.ErrorCode) {
        // Five codes have dedicated messages; any other code, such as GENERIC_ERROR, shows the
        // global error text.
        val errorMessageRes =
            when (errorCode) {
                ResponseModel.ErrorCode.UNKNOWN_USER -> R.string.loginUnkown
                ResponseModel.ErrorCode.BLOCKED_USER -> R.string.loginBlocked
                ResponseModel.ErrorCode.USER_NOT_ACTIVATED -> R.string.loginActivate
                ResponseModel.ErrorCode.INVALID_EMAIL -> R.string.loginValidation
                ResponseModel.ErrorCode.NO_INTERNET -> R.string.globalNoInternet
                else -> R.string.globalErrorMessage
            }
        // requireContext throws when the fragment is not attached, so this may only be called
        // while attached; the neutral button has no listener and only closes the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.titleLogin)
            .setMessage(getString(errorMessageRes))
            .setNeutralButton(R.string.globalOk, null)
            .show()
    }
}
