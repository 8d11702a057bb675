/*
 * Registers MoreOptionsViewHelper in a DI module, with MoreOptionsViewHelperFactory building it.
 */
package com.zendevia.player.common.widget.more

import com.zendevia.di.module.DiModule

internal object MoreFeatureModule : (DiModule) -> Unit {
    override fun invoke(module: DiModule) {
        module.singleProvide(MoreOptionsViewHelper::class.java, "", MoreOptionsViewHelperFactory)
    }
}
