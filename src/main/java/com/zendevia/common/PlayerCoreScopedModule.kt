package com.zendevia.common

import com.zendevia.di.module.DiModule
import com.zendevia.di.module.module
import com.zendevia.remotelogger.qos.QosReporter
import com.zendevia.remotelogger.qos.RemoteLogQosReporter

/**
 * The core services of a player scope: the QoS reporting of its livestream player.
 */
val playerCoreScopedModule: DiModule
    get() = module {
        singleProvide(QosReporter::class.java, "") { RemoteLogQosReporter() }
    }
