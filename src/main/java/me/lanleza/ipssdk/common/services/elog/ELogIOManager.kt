package me.lanleza.ipssdk.common.services.elog

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Stores and sends the entries of the SDK's event log.
 */
internal interface ELogIOManager : DiProvidable
