/*
 * Holds code, debugMessage and message strings plus an integer status, none of them nullable.
 */
package com.android.safeway.andwallet.model

data class CreditUpdatePatchResponse(val code:String,
                                     val debugMessage:String,
                                     val message:String,
                                     val status:Int)
