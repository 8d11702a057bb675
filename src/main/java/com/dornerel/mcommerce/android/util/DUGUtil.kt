package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.PickUpModel
import com.dornerel.mcommerce.android.model.PickupConfig

/**
 * Drive-up-and-go pickup texts. The pickup location lookups are the ones the walk-up pickup uses
 * (WUGUtil); the texts are filled from the drive-up location's pickup model.
 */
object DUGUtil {

    private const val DRIVE_UP_LOCATION = "DRIVEUP"

    @JvmStatic
    fun getLocationType(pickupConfigs: List<PickupConfig>?): String? = WUGUtil.getLocationType(pickupConfigs)

    @JvmStatic
    fun doLocationMapping(key: String): PickUpModel? = WUGUtil.doLocationMapping(key)

    /**
     * The text with each pickup placeholder ("@pickupname", "@instructionline1"...) replaced by the
     * drive-up location's value; "" for no text, the text unchanged when no model is stored.
     */
    @JvmStatic
    fun getFormattedDugDataFromPref(prefValue: String?): String {
        val text = prefValue ?: return ""
        val pickupModel = doLocationMapping(DRIVE_UP_LOCATION) ?: return text
        val replacements = mapOf(
            WUGUtil.PICKUP_NAME_KEY to pickupModel.pickupname.toString(),
            WUGUtil.PICKUP_TYPE_KEY to pickupModel.pickuptype.toString(),
            WUGUtil.SLOTS_HEADER_KEY to pickupModel.slotsheader.toString(),
            WUGUtil.INSTRUCTION_LINES_COUNT to pickupModel.instructionlinescount.toString(),
            WUGUtil.INSTRUCTION_LINE_1 to pickupModel.instructionline1.toString(),
            WUGUtil.INSTRUCTION_LINE_2 to pickupModel.instructionline2.toString(),
            WUGUtil.INSTRUCTION_LINE_3 to pickupModel.instructionline3.toString(),
            WUGUtil.INSTRUCTION_LINE_4 to pickupModel.instructionline4.toString()
        )
        return replacements.entries.fold(text) { acc, (key, value) -> acc.replace(key, value) }
    }
}
