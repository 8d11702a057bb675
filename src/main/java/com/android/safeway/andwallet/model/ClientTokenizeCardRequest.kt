/*
 * Bundles card number, expiration, version and session id strings with a VerifyCard boolean, all
 * required.
 */
package com.android.safeway.andwallet.model

data class ClientTokenizeCardRequest(val Expiration:String,
                                     val Version:String,
                                     val SessionId:String,
                                     val VerifyCard:Boolean,
                                     val CardNumber:String)
