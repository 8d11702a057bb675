/*
 * A predicate object that returns true exactly when a BaseUiModel is a MyListMarginUiModel, usable
 * wherever such a function is expected.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyListMarginUiModel

internal object IsMarginUiModel : (BaseUiModel) -> Boolean {
    override fun invoke(it: BaseUiModel): Boolean {
        return it is MyListMarginUiModel
    }
}
