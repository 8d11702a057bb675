/*
 * Describes one How It Works entry, with high, medium and default image variants, a headline and
 * body copy, each mapped from a snake_case JSON key.
 */
package com.gg.uma.feature.episodicgames.model

import com.gg.uma.base.BaseUiModel
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R

data class HowItWorksDetail(
    @SerializedName("image_high")
    val imageHigh: String? = null,
    @SerializedName("image_med")
    val imageMed: String? = null,
    @SerializedName("image_default")
    val imageDefault: String? = null,
    @SerializedName("headline")
    val headline: String? = null,
    @SerializedName("copy")
    val copy: String? = null,
    override var uiType: Int = R.layout.fa_how_it_works_dynamic_list_item
) : BaseUiModel
