/*
 * Base display data for a plan card, open so that subclasses can extend it. Optional texts default
 * to null, pill and trial texts default to empty strings, and uiType defaults to the plan
 * container layout.
 */
package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import java.util.HashMap

open class FpBasePlanUiModel(
    val title: String? = null,
    val planPrice: String? = null,
    val buttonText: String? = null,
    val disclaimer: String? = null,
    val trialDurationText: String = "",
    val promoPillText: String = "",
    val savingsPillText: String = "",
    val isPlanSelected: Boolean = false,
    val hideOrShowItems: HashMap<String, Boolean>? = null,
    val contentDesc: HashMap<String, String>? = null,
    val fpStyle: Int? = null,
    override var uiType: Int = R.layout.viewholder_fp_plan_container,
) : BaseUiModel
