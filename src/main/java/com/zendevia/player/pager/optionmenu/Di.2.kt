package com.zendevia.player.pager.optionmenu

import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.DiModule
import com.zendevia.di.scope.DiScope

/**
 * Each read calls scope and module again, so every access builds a fresh, empty instance.
 */
internal val shareDialogFragmentScope: DiScope
    get() = scope { }

internal val shareFeatureScopedModule: DiModule
    get() = module { }
