/*
 * Lists the three actions an account-info check sheet can send: the primary button, the secondary
 * link, and closing the sheet.
 */
package com.gg.uma.feature.newmember.components

sealed interface AccountInfoCheckAction {
    object PrimaryButtonClick : AccountInfoCheckAction
    object SecondaryLinkClick : AccountInfoCheckAction
    object CloseSheet : AccountInfoCheckAction
}
