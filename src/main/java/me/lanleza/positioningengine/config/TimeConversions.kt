package me.lanleza.positioningengine.config

import java.util.concurrent.TimeUnit

/**
 * This duration in milliseconds as seconds, fractions kept (1500 gives 1.5).
 */
internal fun Long.millisToSeconds(): Double = this.toDouble() / TimeUnit.SECONDS.toMillis(1)
