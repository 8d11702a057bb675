package com.zendevia.player.common.widget.more

import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.DiModule
import com.zendevia.di.scope.DiScope

/**
 * Each access builds a fresh module: the more options helper.
 */
internal val moreFeatureModule: DiModule
    get() = module { MoreFeatureModule(this) }

/**
 * Likewise, a new scope on every access: the more view's image loader and view model.
 */
internal val moreViewScope: DiScope
    get() = scope { MoreViewScopeModule(this) }
