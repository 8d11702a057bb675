/*
 * Actions the pager fragment's presenter calls: initialize at an index, and close.
 */
package com.zendevia.player.pager.internal

internal interface PlayerPagerFragmentView {
    fun initialize(selectedIndex: Int)
    fun close()
}
