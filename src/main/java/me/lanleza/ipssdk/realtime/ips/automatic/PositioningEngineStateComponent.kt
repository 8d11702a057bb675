package me.lanleza.ipssdk.realtime.ips.automatic

/**
 * The positioning engine state as the automatic start reads it: an Int, 0 idle, 1 calibrating,
 * 2 positioning (the values of IPSPositioning's STATE_ constants).
 */
internal class PositioningEngineStateComponent {
    companion object {
        /**
         * Marks an Int that holds a positioning engine state.
         */
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.PROPERTY, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.VALUE_PARAMETER)
        annotation class PositioningEngineState
    }
}
