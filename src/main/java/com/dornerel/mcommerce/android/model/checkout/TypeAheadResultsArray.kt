/*
 * Wraps one TypeAheadAddress read from an "Address" JSON key, and stays null when that key is
 * absent.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

data class TypeAheadResultsArray(@SerializedName("Address")
                                 val address: TypeAheadAddress? = null)
