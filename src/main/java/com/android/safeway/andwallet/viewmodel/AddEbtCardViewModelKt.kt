/*
 * Holds a file-private string constant that can serve as a log tag.
 */
package com.android.safeway.andwallet.viewmodel

private const val TAG = "AddEbtCardViewModel"
