/*
 * Load-state value made of a Status and an optional ErrorCode. Only error() sets the code, while
 * LOADED and LOADING are shared instances whose code stays null.
 */
package com.ixtadex.nvkc.usecases.login.model

data class ResponseModel(
    val status: Status,
    val errorCode: ErrorCode? = null
) {

    enum class Status {
        LOADING_DATA,
        SUCCESS,
        FAILED;
    }

    enum class ErrorCode {
        GENERIC_ERROR,
        NO_INTERNET,
        UNKNOWN_USER,
        USER_NOT_ACTIVATED,
        BLOCKED_USER,
        INVALID_EMAIL,
        INVITATION_SEND;
    }

    companion object {
        val LOADED = ResponseModel(Status.SUCCESS)
        val LOADING = ResponseModel(Status.LOADING_DATA)
        /**
         * Each call creates a new FAILED instance. Data-class equality still treats two errors
         * with the same code as equal.
         */
        fun error(errorCode: ErrorCode) = ResponseModel(Status.FAILED, errorCode)
    }

}
