/*
 * Declares a private log tag string visible only within this file.
 */
package com.android.safeway.andwallet.viewmodel

private const val TAG = "ShowEbtCardViewModel"
