/*
 * Declares a file-private tag string, visible only inside this file.
 */
package com.gg.uma.base.viewmodel

private const val TAG = "BaseViewModel"
