/*
 * Reads the JSON "manufacturerName" field, leaving it null when the field is absent.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class ManufacturerName(@SerializedName("manufacturerName") val manufacturerName: String? = null)
