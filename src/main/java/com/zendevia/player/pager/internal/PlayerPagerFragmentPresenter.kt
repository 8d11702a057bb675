/*
 * Relays fragment creation and close clicks to the view, which then initializes at the selected
 * index or closes.
 */
package com.zendevia.player.pager.internal

internal class PlayerPagerFragmentPresenter(
    private val playerPagerFragmentView: PlayerPagerFragmentView
) {

    fun onCreate(selectedIndex: Int) {
        playerPagerFragmentView.initialize(selectedIndex)
    }

    fun onCloseButtonClicked() {
        playerPagerFragmentView.close()
    }
}
