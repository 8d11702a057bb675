/*
 * Models an outcome as either a success value or a failure exception, with helpers that transform
 * the success value and pass a failure through unchanged. map either wraps the transformed value
 * in a new Success or wraps the same exception in a new Failure, and mapToUnitResult builds on
 * map.
 */
package com.dornerel.ui.map.abwayfinder.utils

sealed class AppResult<out Success, Failure: Exception> {

    data class Success<out Success, Failure: Exception>(
        val value: Success
    ) : AppResult<Success, Failure>() {
        override fun isSuccess(): Boolean {
            return true
        }
    }

    data class Failure<out Success, Failure: Exception>(
        val value: Failure
    ) : AppResult<Success, Failure>() {
        override fun isSuccess(): Boolean {
            return false
        }

        /**
         * Changes only the success type parameter and reuses the same exception, so a failure can
         * be returned where another success type is expected.
         */
        fun <NewSuccess> mapFailure(): AppResult<NewSuccess, Failure> {
            return AppResult.Failure<NewSuccess, Failure>(this.value)
        }
    }

    abstract fun isSuccess(): Boolean

    fun isFailure(): Boolean {
        return !isSuccess()
    }

    fun <NewSuccess> map(transform: (Success) -> NewSuccess): AppResult<NewSuccess, Failure> {
        return when(this) {
            is AppResult.Success -> {
                // transform runs only here, so it is never called for a failure.
                AppResult.Success<NewSuccess, Failure>(transform(this.value))
            }
            is AppResult.Failure -> {
                AppResult.Failure<NewSuccess, Failure>(this.value)
            }
        }
    }

    fun successOrNull(): Success? =
        when (this) {
            is AppResult.Success -> value
            is AppResult.Failure -> null
        }

    /**
     * Discards the success value, so Success(5) becomes Success(Unit), while a failure keeps its
     * exception.
     */
    fun mapToUnitResult(): AppResult<Unit, Failure> = map { }
}
