/*
 * Supplies a CacheWindowManager on demand by looking it up in GlobalDiScope with the held
 * parameters, as a function object that lazy wrappers can call.
 */
package com.zendevia.imageloading.glide.internal

import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.storage.CacheWindowManager

class CacheWindowManagerProvider(
    private val holder: ParametersHolder,
) : () -> CacheWindowManager {
    override fun invoke(): CacheWindowManager {
        // A null lookup result throws IllegalStateException, so invoke never returns null.
        return GlobalDiScope.provide(
            createKey("", CacheWindowManager::class.java),
            holder,
        ) ?: throw IllegalStateException("No value found for type ${CacheWindowManager::class.java}")
    }
}
