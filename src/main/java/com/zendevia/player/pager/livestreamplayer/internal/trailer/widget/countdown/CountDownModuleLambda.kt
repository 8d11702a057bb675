/*
 * Registers the countdown view model's TypeFactory in a DiModule's factories map, keyed by
 * CountDownViewModel's class with an empty qualifier.
 */
package com.zendevia.player.pager.livestreamplayer.internal.trailer.widget.countdown

import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule

internal val CountDownModuleLambda: (DiModule) -> Unit = { module: DiModule ->
    module.factories[createKey("", CountDownViewModel::class.java)] = CountDownViewModelTypeFactory(module)
}
