package me.lanleza.internal.services.elog

/**
 * Writes each metric as an entry of [eLog]: the metric's name is the message, its value goes with
 * the parameters under [VALUE_KEY].
 */
internal class MetricImpl(private val eLog: ELog) : Metric {

    override fun log(level: ELog.Level, tag: String, name: String, value: Double, params: Map<String, Any?>?) {
        eLog.log(level, tag, name, (params ?: emptyMap()) + (VALUE_KEY to value))
    }

    private companion object {
        const val VALUE_KEY = "value"
    }
}
