package com.zendevia.di.common

/**
 * The call-time parameters of one resolution.
 */
class ParametersHolder(
    val parameters: List<DiParameter> = emptyList()
) {
    /**
     * The first parameter under [qualifier] that is an instance of [clazz], or null.
     */
    fun <T : Any> getOrNull(clazz: Class<T>, qualifier: String): T? {
        val parameter = parameters.firstOrNull { it.qualifier == qualifier && clazz.isInstance(it.value) }
            ?: return null
        return clazz.cast(parameter.value)
    }
}
