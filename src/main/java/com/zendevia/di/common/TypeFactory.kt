package com.zendevia.di.common

/**
 * Builds the value bound under a key.
 */
fun interface TypeFactory<T> {
    fun build(paramsHolder: ParametersHolder): T
}

/**
 * Builds the value once and hands out that instance afterwards.
 */
internal class SingleTypeFactory<T>(
    private val provider: (ParametersHolder) -> T
) : TypeFactory<T> {
    @Volatile
    private var built = false
    private var instance: T? = null

    override fun build(paramsHolder: ParametersHolder): T {
        if (!built) {
            synchronized(this) {
                if (!built) {
                    instance = provider(paramsHolder)
                    built = true
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return instance as T
    }
}

/**
 * Builds a new value on every request.
 */
internal class NewInstanceTypeFactory<T>(
    private val provider: (ParametersHolder) -> T
) : TypeFactory<T> {
    override fun build(paramsHolder: ParametersHolder): T = provider(paramsHolder)
}
