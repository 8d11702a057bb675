package com.dornerel.fulfillment.dugarrivalV2.datamapper

import android.content.Context
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.datamapper.BaseDataMapper

/**
 * Texts of the describe-your-location screen. Without a context they are "".
 */
class DescribeYourLocationDataMapper(context: Context?) : BaseDataMapper(context) {

    /**
     * A null flag is treated like false.
     */
    fun getDescribeYourLocationDescription(isDugLightArrivalEnabled: Boolean?): String {
        return if (isDugLightArrivalEnabled == true) {
            getString(R.string.tell_us_where_you_parked)
        } else {
            getString(R.string.example_describe_your_location)
        }
    }

    fun getDescribeYourLocationButtonText(): String = getString(R.string.submit)
}
