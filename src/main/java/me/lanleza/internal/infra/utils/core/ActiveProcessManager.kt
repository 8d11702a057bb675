/*
 * Contract for switching a process on or off per request ID and requirements.
 */
package me.lanleza.internal.infra.utils.core

interface ActiveProcessManager<in Requirements> {
    fun enable(requestId: String, requirements: Requirements)
    fun disable(requestId: String, requirements: Requirements)
}
