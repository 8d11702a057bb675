package com.gg.uma.common

/**
 * Custom Navigator action for Bottom Sheet Fragment
 */
interface BottomSheetPageAction {
    /**
     * Shows the given bottom-sheet container under the given tag.
     */
    fun showSheet(pageSheet: BaseBottomSheetFlowContainerFragment, tag: String)
}
