/*
 * Injectable factory whose createModel writes a debug log line under its tag and then builds a new
 * DefaultMlModel on every call; the logger is supplied through a delegated DI lookup.
 */
package me.lanleza.positioningengine.ondevice.ml

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.positioningengine.common.getDi
import me.lanleza.positioningengine.config.DefaultMlModel

class MlModelFactory : DiProvidable {

    private companion object {
        const val TAG = "MlModelFactory"
    }

    private val logger: Logger by getDi().inject(Logger::class)

    fun createModel(): MlModel {
        logger.d(TAG, "createModel() called")
        return DefaultMlModel()
    }
}
