/*
 * Lists the navigation and mode actions that ISM screens send to a handler such as
 * IsmHomeFragment.onClickListener.
 */
package com.gg.uma.feature.ism.ui

sealed class IsmClickAction {
    data object NavigateToStoreDetails : IsmClickAction()
    /**
     * Plain class, not data class, so two instances with equal flags are not equal.
     */
    class NavigateToScanner(val isFromSearchBar: Boolean, val isFromInStoreToolsSection: Boolean) : IsmClickAction()
    data object NavigateToIsm : IsmClickAction()
    data object NavigateToCart : IsmClickAction()
    data object NavigateToSignIn : IsmClickAction()
    data object ExitStoreMode : IsmClickAction()
    data object NavigateToWifiSettings : IsmClickAction()
    /**
     * isFromServiceHub defaults to false.
     */
    class NavigateWithPushSection(val pushSection: String, val isFromServiceHub: Boolean = false) : IsmClickAction()
    data object NavigateToGlobalSearch : IsmClickAction()
}
