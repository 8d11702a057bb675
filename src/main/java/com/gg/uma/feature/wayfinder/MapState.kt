package com.gg.uma.feature.wayfinder

/**
 * The state of the store map screen that the screen hands to its view model. InitialError: the
 * way finder login failed before a first map was shown.
 */
sealed class MapState {
    data object InitialError : MapState()
}
