/*
 * Fetches a SubtitleHelper from the component's scope whenever it is called, using a key built
 * from qualifier and class plus the stored parameter holder.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.widget.subtitle.SubtitleHelper

private class LazySubtitleHelperProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> SubtitleHelper {
    override fun invoke(): SubtitleHelper {
        // The lookup runs again on every call and nothing is cached here, so whether one instance
        // is reused depends on the scope's binding.
        val key = createKey(qualifier, SubtitleHelper::class.java)
        return component.scope.provideOrNull(key, holder)
            ?: error("No value found for type ${SubtitleHelper::class.java}")
    }
}
