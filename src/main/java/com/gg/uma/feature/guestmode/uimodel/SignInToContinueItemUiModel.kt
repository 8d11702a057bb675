/*
 * Holds one sign-in prompt card's title, description and image resource, shown through the
 * item_sign_in_to_continue layout.
 */
package com.gg.uma.feature.guestmode.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class SignInToContinueItemUiModel(
    override var uiType: Int = R.layout.item_sign_in_to_continue,
    var title: String? = "",
    var description: String? = "",
    var image: Int? = 0
) : BaseUiModel
