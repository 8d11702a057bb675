/*
 * Installs the countdown module into a DiScope whenever the scope runs this lambda.
 */
package com.zendevia.player.pager.livestreamplayer.internal.trailer.widget.countdown

import com.zendevia.di.scope.DiScope

public val CountDownFeatureScopeLambda: DiScope.() -> Unit = {
    module(CountDownModuleLambda)
}
