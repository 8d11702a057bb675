package com.dalsalio.TrustDefender.support;

import android.os.Build;

/**
 * The platform facts that the key store helpers and {@link PerfTimer} read.
 */
public final class Platform {

    private Platform() {
    }

    /** Which platform features can be used. */
    public static final class FeatureFlags {

        private FeatureFlags() {
        }

        /**
         * @return whether the Android key store can create keys with a key spec (API 23 and up)
         */
        public static boolean isKeyStoreSupported() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        }

        /**
         * @return whether the Android key store can create keys with a key spec (API 23 and up)
         */
        public static boolean isKeystoreEnabled() {
            return isKeyStoreSupported();
        }
    }

    /** The version of the running platform. */
    public static final class Build2 {

        private Build2() {
        }

        public static final class VersionInfo {

            private VersionInfo() {
            }

            public static final int sdkInt = Build.VERSION.SDK_INT;
        }
    }

    /** The version of the running platform. */
    public static final class BuildInfo {

        private BuildInfo() {
        }

        public static final class VERSION {

            private VERSION() {
            }

            public static final int SDK_INT = Build.VERSION.SDK_INT;
        }
    }

    /** The clock. */
    public static final class Clock2 {

        private Clock2() {
        }

        /**
         * @return the current time in milliseconds
         */
        public static long nowMillis() {
            return System.currentTimeMillis();
        }
    }
}
