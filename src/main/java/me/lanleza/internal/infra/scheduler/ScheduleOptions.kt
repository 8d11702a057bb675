package me.lanleza.internal.infra.scheduler

/**
 * Settings handed to Scheduler.schedule. By default metered networks are off, a charger is
 * required, and REPLACE applies.
 */
data class ScheduleOptions(
    val allowMeteredNetworks: Boolean = false,
    val requireCharger: Boolean = true,
    val existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
)
