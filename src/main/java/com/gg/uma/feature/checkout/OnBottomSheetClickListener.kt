/*
 * Callback that the remove-substitution sheet calls when its remove button is tapped, just before
 * the sheet dismisses.
 */
package com.gg.uma.feature.checkout

interface OnBottomSheetClickListener {
    fun removeBtnClick()
}
