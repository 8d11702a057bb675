/*
 * Parcelable customer ID holder, so it can travel in Android Bundles.
 */
package com.obrelia.cpsdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Customer(var fdCustomerID: String?) : Parcelable
