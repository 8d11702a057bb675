/*
 * Holds either a success value or a failure error in one untyped field. Errors are wrapped in a
 * Failure box, so isSuccess only checks whether the stored object's class is Failure.
 */
package me.lanleza.internal.infra.result

@JvmInline
internal value class OperationResult<out S: Any, out F: Any> private constructor(internal val value: Any) {
    val isSuccess: Boolean get() = value::class != Failure::class
    val isFailure: Boolean get() = !isSuccess

    internal class Failure<out F : Any>(val error: F)

    companion object {
        private fun <F: Any> createFailure(error: F): Failure<F> = Failure(error)

        @JvmStatic
        fun <S : Any, F : Any> success(value: S) = OperationResult<S, F>(value)

        @JvmStatic
        fun <S : Any, F : Any> failure(error: F) = OperationResult<S, F>(createFailure(error))
    }
}
