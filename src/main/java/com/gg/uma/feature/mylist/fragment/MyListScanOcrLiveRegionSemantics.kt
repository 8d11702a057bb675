/*
 * Marks an OCR row as an assertive live region only while it is focused, so accessibility services
 * announce its changes at once.
 */
package com.gg.uma.feature.mylist.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

class MyListScanOcrLiveRegionSemantics(
    private val isFocusedState: MutableState<Boolean>
) : (SemanticsPropertyReceiver) -> Unit {

    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        if (isFocusedState.value) {
            semantics.liveRegion = LiveRegionMode.Assertive
        }
    }
}
