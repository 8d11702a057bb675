package com.dornerel.fulfillment.dugarrivalV2.datamapper

import android.content.Context
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.datamapper.BaseDataMapper

/**
 * Texts of the pick-up-ready screen. Without a context they are "".
 */
class DugArrivalPickUpReadyDataMapper(context: Context?) : BaseDataMapper(context) {

    /**
     * With an alternate pickup person already named the button changes that person; otherwise it
     * offers to name someone else.
     */
    fun getButtonText(isAltPersonInfoAvailable: Boolean): String {
        return if (isAltPersonInfoAvailable) {
            getString(R.string.change_pickup_person)
        } else {
            getString(R.string.alternate_pickup_person_someone_else)
        }
    }
}
