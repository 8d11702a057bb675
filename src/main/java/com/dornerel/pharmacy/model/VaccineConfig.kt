/*
 * Settings holder in which every property has a default, so it can be built with no arguments; Int
 * properties default to 0 and Strings to an empty string.
 */
package com.dornerel.pharmacy.model

/**
 * Properties are var, so each value can be replaced after construction.
 */
data class VaccineConfig(var apptDateRange :Int =0,
                         var enableUnifiedFlow :Int =0,
                         var maintenanceMode :Int =0,
                         var minAge:Int =0,
                         var enableOTCPopUpAND :Int =0,
                         var enableCouponAND :Int =0,
                         var enableWebViewAND :Int =0,
                         var dynamicWebViewChanges :String ="",
                         var enableRebrandingWebViewAND :Int =0,
                         var externalizeLinks :String=""


)
