/*
 * Holds a file-private tag string named after the bottom-sheet fragment.
 */
package com.gg.uma.feature.reward.ui

private const val TAG = "InAppMsgBottomSheetFragment"
