package com.zendevia.player.common.widget.more

import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.DiModule
import com.zendevia.di.scope.DiScope

/**
 * Each access builds a fresh module with no bindings.
 */
internal val moreFeatureModule: DiModule
    get() = module { }

/**
 * Likewise, a new empty scope on every access.
 */
internal val moreViewScope: DiScope
    get() = scope { }
