/*
 * Carries an error message and an error code, both as non-null strings.
 */
package com.android.safeway.andwallet.model

data class ClientTokenizeCard(val ErrorMessage:String,
                              val ErrorCode:String)
