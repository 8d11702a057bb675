/*
 * Singleton of in-memory flags for prepaid, ACH and card, plus an optional credit card; all
 * exposed to Java as statics.
 */
package com.android.safeway.andwallet.util

import com.android.safeway.andwallet.model.Credit

object RuntimeData {
    @JvmStatic
    var prepaidEnabled = false
    @JvmStatic
    var achEnabled = false
    @JvmStatic
    var cardEnabled = false
    @JvmStatic
    var creditCardInfo: Credit? = null
}
