/*
 * Ignores the emitted value; any emission makes the fragment show the sorry-we-missed-you message.
 */
package com.gg.uma.feature.newmember.ui

private class SorryWeMissedYouObserver(
    private val fragment: ProfileAndPreferencesFragment
) : (Void?) -> Unit {

    override fun invoke(changedData: Void?) {
        fragment.navigateToSorryWeMissedYouBottomSheetMsg()
    }
}
