/*
 * Callback contract: success receives integrity, pan and cvv strings; failed takes none.
 */
package com.android.safeway.andwallet.viewmodel

interface VPPCallBack {
    abstract fun success(integrity:String,pan:String,cvv:String)
    fun failed()
}
