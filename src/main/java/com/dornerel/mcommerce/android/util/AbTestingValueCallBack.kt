/*
 * Callback interface that hands a listener one nullable string value.
 */
package com.dornerel.mcommerce.android.util

interface AbTestingValueCallBack {
    fun callRetrieveData(responseV2: String?)
}
