/*
 * Adapts the abstract manager to Unit requirements, so enabling and disabling just run the two
 * constructor lambdas.
 */
package me.lanleza.internal.infra.utils.core

import kotlinx.coroutines.CoroutineScope

class ActiveProcessManagerImpl(
    override val singleThreadedCoroutineScope: CoroutineScope,
    private val onEnabled: () -> Unit,
    private val onDisabled: () -> Unit
) : AbstractActiveProcessManager<Unit>() {

    override fun onEnabled(requirements: Unit) {
        // Resolves to the lambda property, not this function, since the call passes no argument.
        onEnabled.invoke()
    }

    override fun onDisabled(requirements: Unit) {
        onDisabled.invoke()
    }

    companion object
}
