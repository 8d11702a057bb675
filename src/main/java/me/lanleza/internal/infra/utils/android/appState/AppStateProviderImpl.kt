/*
 * Empty AppStateProvider implementation with no members of its own.
 */
package me.lanleza.internal.infra.utils.android.appState

internal class AppStateProviderImpl : AppStateProvider
