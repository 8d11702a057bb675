package me.lanleza.ipssdk.realtime.ips.automatic

/**
 * The internet connection state as the automatic start reads it, an Int.
 */
internal class InternetConnectionComponent {
    companion object {
        /**
         * Marks an Int that holds an internet connection state.
         */
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.PROPERTY, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.VALUE_PARAMETER)
        annotation class InternetConnectionState
    }
}
