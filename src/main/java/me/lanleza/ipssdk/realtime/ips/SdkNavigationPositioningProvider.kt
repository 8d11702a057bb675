package me.lanleza.ipssdk.realtime.ips

import me.lanleza.navigation.common.NavigationPositionProvider

/**
 * The SDK's positions as the navigation module reads them; one instance serves both.
 */
internal class SdkNavigationPositioningProvider : NavigationPositionProvider
