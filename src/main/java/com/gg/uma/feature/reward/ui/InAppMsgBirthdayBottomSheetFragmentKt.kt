/*
 * Declares a tag string that is visible only inside this file.
 */
package com.gg.uma.feature.reward.ui

private const val TAG = "InAppMsgBirthdayBottomSheetFragment"
