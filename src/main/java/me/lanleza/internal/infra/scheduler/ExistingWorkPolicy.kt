package me.lanleza.internal.infra.scheduler

/**
 * Lists the three policy constants that ScheduleOptions.existingWorkPolicy can take;
 * ScheduleOptions defaults to REPLACE.
 */
enum class ExistingWorkPolicy {
    KEEP_EXISTING_AND_DO_NOTHING,
    REPLACE,
    APPEND,
}
