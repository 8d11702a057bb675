/*
 * Holds either a success value or a failure exception, so calls can return errors as values
 * instead of throwing them. Callers read a side through the when-based accessors. They transform
 * one side with map or mapFailure while the other side passes through, and chain dependent
 * suspending steps with then, which stops at the first failure. The side-effect hooks return the
 * same instance so calls keep chaining.
 */
package me.lanleza.internal.infra.utils.core

internal sealed class Outcome<out S, out F : Exception> {

    abstract val isSuccess: Boolean
    /**
     * Derived from isSuccess, so each subclass overrides only that one property.
     */
    val isFailure get() = !isSuccess

    class Success<S, F : Exception>(val value: S) : Outcome<S, F>() {
        override val isSuccess get() = true
    }

    class Failure<S, F : Exception>(val value: F) : Outcome<S, F>() {
        override val isSuccess get() = false
    }

    fun errorOrNull(): F? {
        return when (this) {
            is Failure -> value
            is Success -> null
        }
    }

    /**
     * Builds a new Success from the transformed value, while a Failure is rewrapped unchanged, so
     * transform never runs on failure.
     */
    fun <NewS> map(transform: (S) -> NewS): Outcome<NewS, F> {
        return when (this) {
            is Success -> Success(transform(value))
            is Failure -> Failure(value)
        }
    }

    fun <NewF : Exception> mapFailure(transform: (F) -> NewF): Outcome<S, NewF> {
        return when (this) {
            is Success -> Success(value)
            is Failure -> Failure(transform(value))
        }
    }

    fun mapToUnit(): Outcome<Unit, F> {
        return when (this) {
            is Success -> Success(Unit)
            is Failure -> Failure(value)
        }
    }

    fun successOrNull(): S? {
        return when (this) {
            is Success -> value
            is Failure -> null
        }
    }

    suspend fun <NewS> then(toExecute: suspend (S) -> Outcome<NewS, @UnsafeVariance F>): Outcome<NewS, F> {
        return when (this) {
            is Success -> toExecute(value)
            is Failure -> Failure(value)
        }
    }

    /**
     * Returns this very instance rather than a new one, so the call can sit in the middle of a
     * chain.
     */
    fun onSuccess(toExecute: (S) -> Unit): Outcome<S, F> {
        if (this is Success) {
            toExecute(value)
        }

        return this
    }

    fun onFailure(toExecute: (F) -> Unit): Outcome<S, F> {
        if (this is Failure) {
            toExecute(value)
        }

        return this
    }

    /**
     * Runs the callback on the success value and returns this same outcome, for chaining.
     */
    fun peek(toExecute: (S) -> Unit): Outcome<S, F> = onSuccess(toExecute)

    /**
     * Runs the callback on the failure value and returns this same outcome, for chaining.
     */
    fun peekError(toExecute: (F) -> Unit): Outcome<S, F> = onFailure(toExecute)
}
