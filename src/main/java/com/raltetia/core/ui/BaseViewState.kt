package com.raltetia.core.ui

/**
 * What a screen shows: still loading, nothing to show, the loaded state, or the error that ended
 * the load.
 */
sealed interface BaseViewState<out T> {
    object Loading : BaseViewState<Nothing>

    object Empty : BaseViewState<Nothing>

    data class Success<T>(val data: T) : BaseViewState<T>

    data class Error(val exception: Throwable) : BaseViewState<Nothing>
}
