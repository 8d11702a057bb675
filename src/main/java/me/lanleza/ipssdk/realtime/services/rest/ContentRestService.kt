package me.lanleza.ipssdk.realtime.services.rest

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * The REST calls for a building's content (points of interest and their search).
 */
internal interface ContentRestService : DiProvidable
