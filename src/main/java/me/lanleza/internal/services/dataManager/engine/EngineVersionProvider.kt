package me.lanleza.internal.services.dataManager.engine

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * The version of the positioning engine in use; its short form names the data fetched for it.
 */
internal interface EngineVersionProvider : DiProvidable {
    val shortVersion: String
}
