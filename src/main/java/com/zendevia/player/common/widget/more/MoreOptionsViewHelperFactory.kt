/*
 * Builds a new MoreOptionsViewHelper on each call and ignores the passed parameters.
 */
package com.zendevia.player.common.widget.more

import com.zendevia.di.common.ParametersHolder

internal object MoreOptionsViewHelperFactory : (ParametersHolder) -> MoreOptionsViewHelper {
    override fun invoke(it: ParametersHolder): MoreOptionsViewHelper {
        return MoreOptionsViewHelper()
    }
}
