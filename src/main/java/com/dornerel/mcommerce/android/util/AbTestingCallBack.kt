/*
 * Callback interface that hands a parsed ABTestingResponseV2 to a listener.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2

interface AbTestingCallBack {
    fun callRetrieveData(responseV2: ABTestingResponseV2)
}
