/*
 * Header list item; callers must pass its uiType, which has no default.
 */
package com.gg.uma.feature.mylist.model

import com.gg.uma.base.BaseUiModel

class MyListHeaderUIModel(
    override var uiType: Int,
): BaseUiModel
