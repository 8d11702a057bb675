/*
 * Mutable error record in which every field, including the failed-payment flag and its message,
 * may be null.
 */
package com.android.safeway.andwallet.model

data class ErrorMessage (
    var message: String?,
    var code: String? ,
    var type: String? ,
    var category: String? ,
    var vendor: String? ,
    var isUpayFailedPayment:Boolean?,
    var upayMsg: String?
)
