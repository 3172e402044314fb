/*
 * Represents a request's state: loading, in progress with data, succeeded with data, or failed
 * with a message.
 */
package com.example.ohmywall.common.util

sealed class Response<out T> {
    /**
     * Loading and Error extend Response<Nothing>, so with covariant T they can be used as any
     * Response<T>.
     */
    data object Loading : Response<Nothing>()
    data class Processing<out T>(val data: T) : Response<T>()
    data class Success<out T>(val data: T) : Response<T>()
    data class Error(val message: String) : Response<Nothing>()
}
