/*
 * Declares a log tag constant that is private to this file.
 */
package com.gg.uma.base.ui

private const val TAG = "BaseFragment"
