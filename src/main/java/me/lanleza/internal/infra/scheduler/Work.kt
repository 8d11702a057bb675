package me.lanleza.internal.infra.scheduler

/**
 * A unit of background work whose suspending doWork reports its outcome as a Boolean.
 */
interface Work {
    suspend fun doWork(): Boolean
}
