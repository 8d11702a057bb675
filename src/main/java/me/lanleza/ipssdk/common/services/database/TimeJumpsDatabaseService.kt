package me.lanleza.ipssdk.common.services.database

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * The sensor time jumps recorded in the SDK's common database.
 */
internal interface TimeJumpsDatabaseService : DiProvidable
