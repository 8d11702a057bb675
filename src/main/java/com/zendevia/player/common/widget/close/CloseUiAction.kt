/*
 * Click results from CloseViewModel that CloseView hands to the caller's callbacks.
 */
package com.zendevia.player.common.widget.close

internal sealed interface CloseUiAction {
    object OnCloseClicked : CloseUiAction
    object OnFullscreenClicked : CloseUiAction
    object OnPipClicked : CloseUiAction
}
