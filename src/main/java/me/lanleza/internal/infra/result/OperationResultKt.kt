/*
 * Extension helpers that read which side an OperationResult holds. Each one either maps one side
 * into a new result, runs a side effect and returns the same result for chaining, or pulls one
 * side out as a nullable value.
 */
package me.lanleza.internal.infra.result

internal fun <S : Any, F : Any, T : Any> OperationResult<S, F>.transformSuccess(action: (S) -> T): OperationResult<T, F> {
    // These casts are unchecked. They hold because success stores S directly and failure always
    // stores a Failure box.
    return if (isSuccess) OperationResult.success(action(value as S))
    else OperationResult.failure((value as OperationResult.Failure<F>).error)
}

internal fun <S : Any, F : Any, T : Any> OperationResult<S, F>.transformFailure(action: (F) -> T): OperationResult<S, T> {
    // A success keeps its value unchanged; only its failure type parameter changes.
    return if (isFailure) OperationResult.failure(action((value as OperationResult.Failure<F>).error))
    else OperationResult.success(value as S)
}

internal fun <S : Any, F : Any, TS : Any, TF : Any> OperationResult<S, F>.transformValues(
    transformSuccess: (S) -> TS,
    transformFailure: (F) -> TF
): OperationResult<TS, TF> {
    return if (isSuccess) OperationResult.success(transformSuccess(value as S))
    else OperationResult.failure(transformFailure((value as OperationResult.Failure<F>).error))
}

internal fun <S: Any, F: Any> OperationResult<S, F>.onSuccess(action: (S) -> Unit): OperationResult<S, F> {
    if (isSuccess) {
        action(value as S)
    }

    // Returns the receiver unchanged so calls to onSuccess and onFailure can be chained.
    return this
}

internal suspend fun <S: Any, F: Any> OperationResult<S, F>.onSuccessSuspend(action: suspend (S) -> Unit): OperationResult<S, F> {
    if (isSuccess) {
        action(value as S)
    }

    return this
}

internal fun <S: Any, F: Any> OperationResult<S, F>.onFailure(action: (F) -> Unit): OperationResult<S, F> {
    errorOrNull()?.let(action)

    return this
}

internal suspend fun <S: Any, F: Any> OperationResult<S, F>.onFailureSuspend(action: suspend (F) -> Unit): OperationResult<S, F> {
    errorOrNull()?.let { action(it) }

    return this
}

internal fun <S: Any, F: Any> OperationResult<S, F>.successValueOrNull(): S? {
    return if (isSuccess) this.value as S
    else null
}

internal fun <S: Any, F: Any> OperationResult<S, F>.errorOrNull(): F? {
    // This is a safe cast: success values are not Failure boxes, so it yields null for them.
    return (this.value as? OperationResult.Failure<F>)?.error
}
