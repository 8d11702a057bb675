/*
 * Gives a filter chip's name as text; a null model or name yields "null".
 */
package com.gg.uma.feature.loyaltyhub.deals.ui

import com.gg.uma.feature.loyaltyhub.deals.model.DealsFilterChipUiModel

private object FilterChipNameTransform : (DealsFilterChipUiModel?) -> CharSequence {
    override fun invoke(model: DealsFilterChipUiModel?): CharSequence = model?.filterChipName.toString()
}
