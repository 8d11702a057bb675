package com.gg.uma.feature.reward.uimodel

import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import kotlinx.parcelize.Parcelize

/**
 *Ui model for showing the how cash rewards works data.
 * */
@Parcelize
 data class HowCashRewardsWorkUiModel (
    var logo : String? = null,
    var title : String? = null,
    var description : String? = null,
    var ctaLink: String? = null,
    var disclaimer:String? = null,
    override var uiType:Int = 0) : BaseUiModel,Parcelable
