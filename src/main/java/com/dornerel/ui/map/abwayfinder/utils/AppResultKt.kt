/*
 * Merges several results into one tuple result and turns a standard Result into an AppResult.
 */
@file:JvmName("AppResultKt")

package com.dornerel.ui.map.abwayfinder.utils

/**
 * Checks the arguments in order, so when both fail the first failure's exception is returned and
 * the second is dropped. The casts are reached only when neither argument is a Failure.
 */
fun <Success1, Success2, Failure: Exception> combineAppResults(outcome1: AppResult<Success1, Failure>, outcome2: AppResult<Success2, Failure>): AppResult<Pair<Success1, Success2>, Failure> =
    when {
        outcome1 is AppResult.Failure -> AppResult.Failure(outcome1.value)
        outcome2 is AppResult.Failure -> AppResult.Failure(outcome2.value)
        else -> AppResult.Success(Pair(
            (outcome1 as AppResult.Success).value, (outcome2 as AppResult.Success).value
        ))
    }

/**
 * Follows the same rule for three results, where the earliest failure wins: (Success, Failure a,
 * Failure b) gives Failure a.
 */
fun <Success1, Success2, Success3, Failure: Exception> combineAppResults(
    outcome1: AppResult<Success1, Failure>,
    outcome2: AppResult<Success2, Failure>,
    outcome3: AppResult<Success3, Failure>
): AppResult<Triple<Success1, Success2, Success3>, Failure> =
    when {
        outcome1 is AppResult.Failure -> AppResult.Failure(outcome1.value)
        outcome2 is AppResult.Failure -> AppResult.Failure(outcome2.value)
        outcome3 is AppResult.Failure -> AppResult.Failure(outcome3.value)
        else -> AppResult.Success(Triple(
            (outcome1 as AppResult.Success).value, (outcome2 as AppResult.Success).value, (outcome3 as AppResult.Success).value
        ))
    }

/**
 * A thrown error is wrapped as the cause of a new Exception. A success holding null gives
 * getOrNull nothing to return, so it becomes a Failure with a fixed message instead of a Success.
 */
fun <T> Result<T>.toAppResult(): AppResult<T, Exception> =
    exceptionOrNull()?.let { error -> AppResult.Failure(Exception(error)) } ?: getOrNull()
        ?.let { AppResult.Success(it) } ?: AppResult.Failure(Exception("failed to convert result"))
