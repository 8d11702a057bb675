package me.lanleza.ipssdk.common.services.rest

import me.lanleza.ipssdk.common.utils.models.Failable

/**
 * Generic callback that delivers a result of type T or a failure.
 */
interface JavaListener<T>: Failable {
    fun onResult(result: T)
}
