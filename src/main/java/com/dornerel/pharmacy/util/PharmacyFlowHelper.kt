/*
 * Keeps mutable flags and settings for the pharmacy flows in one process-wide object, so every
 * caller reads and writes the same values, with no synchronization.
 */
package com.dornerel.pharmacy.util

object PharmacyFlowHelper {

    var isCouponDialogClosed: Boolean = false
    var isUnifiedFlow: Boolean? = null
    var isMaintenanceMode: Boolean? = null

    /**
     * True while either nullable flag is still null; setting only isUnifiedFlow still returns
     * true.
     */
    fun needsToFetchVaccineSelectionConfig(): Boolean =
        isMaintenanceMode == null || isUnifiedFlow == null

    var externalizeLinks: String = ""
    var dynamicWebViewChanges: String = ""
    var minAge: Int = 3

    var isFromConfirmation: Boolean = false

    var enableOTCPopUpAND: Int = 0
    var enableWebViewAND: Int = 0
    var enableRebrandingWebViewAND: Int = 0
    var enableCouponAND: Int = 0
    var isFromCovidTestFlow: Boolean = false
    var refreshVaccinesFromEdit: Boolean = true
    var isFromAppointmentConflict: Boolean = false
    var isMMRSelected: Boolean = false
    var isHepBSelected: Boolean = false
    var showCouponDialog: Boolean = false
}
