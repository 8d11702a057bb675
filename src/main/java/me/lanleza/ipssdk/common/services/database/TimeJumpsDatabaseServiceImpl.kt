package me.lanleza.ipssdk.common.services.database

/**
 * Keeps the time jumps in the common database of [driverProvider]'s driver.
 */
internal class TimeJumpsDatabaseServiceImpl(
    private val driverProvider: DatabaseDriverProvider,
) : TimeJumpsDatabaseService
