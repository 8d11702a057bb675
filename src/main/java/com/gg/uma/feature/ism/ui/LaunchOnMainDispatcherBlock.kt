/*
 * Runs the given suspend block in place in the receiver scope, without launching a coroutine or
 * switching dispatcher.
 */
package com.gg.uma.feature.ism.ui

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.launchOnMainDispatcherBlock(currentTask: suspend CoroutineScope.() -> Unit) {
    currentTask()
}
