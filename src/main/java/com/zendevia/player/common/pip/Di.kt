package com.zendevia.player.common.pip

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.module
import com.zendevia.player.common.internal.pip.PipController

/**
 * One PipController serves the activities, the host's commands and the observers of the mode.
 */
val pipFeatureModule = module {
    singleProvide(PipController::class.java, "") {
        PipController()
    }
    singleProvide(PipCommander::class.java, "") {
        provide(createKey("", PipController::class.java), ParametersHolder())
    }
    singleProvide(PipObservable::class.java, "") {
        provide(createKey("", PipController::class.java), ParametersHolder())
    }
}
