package me.lanleza.internal.infra.utils.android.appState

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Tells whether the app is in the foreground or the background ([AppState]).
 */
internal interface AppStateProvider : DiProvidable
