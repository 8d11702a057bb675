/*
 * Declares a file-private tag string that carries the bottom sheet fragment's name.
 */
package com.gg.uma.feature.reward.ui

private const val TAG = "InAppRewardExpiryBottomSheetFragment"
