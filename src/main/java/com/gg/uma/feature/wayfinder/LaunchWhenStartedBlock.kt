package com.gg.uma.feature.wayfinder

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps [block] in a coroutine block that runs it in the scope it is invoked with.
 */
fun launchWhenStartedBlock(block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = {
    block.invoke(this)
}
