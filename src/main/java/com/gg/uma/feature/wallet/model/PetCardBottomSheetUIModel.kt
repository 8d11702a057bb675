package com.gg.uma.feature.wallet.model

import androidx.annotation.LayoutRes
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * Ui Model - Pet card added - Modal
 * */
class PetCardBottomSheetUIModel(
    var memberID: String = "",
    var groupID: String = "",
    var binID: String = "",
    var added: Boolean = false,
    @LayoutRes
    override var uiType: Int = R.layout.layout_pet_bottom_sheet,
) : BaseUiModel
