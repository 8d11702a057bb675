// Stand-in for the Embrace SDK's log Severity (io.embrace:embrace-android-sdk), which no registry
// serves: the level the app passes with a logged failure.
package io.embrace.android.embracesdk;

public enum Severity {
    WARNING
}
