/*
 * Holds nullable ack and data strings, so either may be absent.
 */
package com.android.safeway.andwallet.model

data class CreateCPCardResponse(val ack:String?,
                                val data:String?)
