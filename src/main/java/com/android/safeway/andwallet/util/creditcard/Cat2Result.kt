/*
 * Outcome flag returned alongside the field map from getEncryptedData.
 */
package com.android.safeway.andwallet.util.creditcard

enum class Cat2Result {
    SUCCESS,
    FAILURE
}
