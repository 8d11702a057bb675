/*
 * One store record with location ID, banner and EcomStore features, each of which may be null.
 */
package com.gg.uma.feature.scheduleorder.model

data class Stores(val locationId: String?, val banner: String?, val ecomStore: EcomStore?)
