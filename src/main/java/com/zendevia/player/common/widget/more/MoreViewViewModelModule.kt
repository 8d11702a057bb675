/*
 * Stores a MoreViewViewModelTypeFactory under the MoreViewViewModel key in the module's factories
 * map, replacing any earlier entry for that key.
 */
package com.zendevia.player.common.widget.more

import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule

internal object MoreViewViewModelModule : (DiModule) -> Unit {
    override fun invoke(module: DiModule) {
        val key = createKey("", MoreViewViewModel::class.java)
        val typeFactory = MoreViewViewModelTypeFactory(module)
        module.factories[key] = typeFactory
    }
}
