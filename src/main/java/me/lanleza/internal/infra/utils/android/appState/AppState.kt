package me.lanleza.internal.infra.utils.android.appState

/**
 * Whether the app was in the foreground or the background when a sample was taken; code is the
 * byte that the recorded sensor frames carry.
 */
enum class AppState(val code: Int) {
    UNDEFINED(0),
    FOREGROUND(1),
    BACKGROUND(2)
}
