// Stand-in for ApptentiveConfiguration of the Apptentive SDK (com.apptentive:apptentive-kit-android),
// which no registry serves: the app's key and signature.
package apptentive.com.android.feedback

class ApptentiveConfiguration(val apptentiveKey: String, val apptentiveSignature: String)
