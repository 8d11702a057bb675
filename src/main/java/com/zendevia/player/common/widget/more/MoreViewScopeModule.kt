/*
 * Installs the image loader module and the MoreViewViewModel factory registration into the given
 * DI scope.
 */
package com.zendevia.player.common.widget.more

import com.zendevia.di.scope.DiScope
import com.zendevia.imageloading.firework.imageLoaderModule

internal object MoreViewScopeModule : (DiScope) -> Unit {
    override fun invoke(scope: DiScope) {
        scope.module(imageLoaderModule)
        scope.module(MoreViewViewModelModule)
    }
}
