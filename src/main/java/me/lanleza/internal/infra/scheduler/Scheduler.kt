/*
 * Declares the scheduling contract: work is scheduled by tag with a Work class and options, and
 * cancelled by that same tag. The logger is settable.
 */
package me.lanleza.internal.infra.scheduler

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Logger

interface Scheduler : DiProvidable {
    fun cancel(tag: WorkTag)
    fun <T : Work> schedule(
        tag: WorkTag,
        clazz: Class<T>,
        options: ScheduleOptions,
    )

    var logger: Logger
}
