/*
 * Declares the source of the config file: loadConfigFile yields the file or a
 * PositioningEngineError and may throw NoSuchAlgorithmException, and clearConfigFile removes it.
 */
package me.lanleza.positioningengine.config

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.positioningengine.common.util.PositioningEngineError
import java.io.File
import java.security.NoSuchAlgorithmException

internal interface ConfigFileProvider : DiProvidable {
    @Throws(NoSuchAlgorithmException::class)
    fun loadConfigFile(): Outcome<File, PositioningEngineError>

    fun clearConfigFile()
}
