/*
 * Exposes the close feature's DI scope, built from an empty declaration block.
 */
package com.zendevia.player.common.widget.close

import com.zendevia.di.functions.scope
import com.zendevia.di.scope.DiScope

internal val closeFeatureScope: DiScope
    get() = scope { }
