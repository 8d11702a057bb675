package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the Mockinator (recorded responses for tests) services in each server environment.
 */
enum class MockinatorEnv {
    QA1, QA2;

    /** Where the recorded responses are played back from. */
    val playbackUrl: String
        get() = envServiceUrl(name, "mockinator/playback")
}
