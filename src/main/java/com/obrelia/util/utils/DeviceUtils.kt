package com.obrelia.util.utils

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.text.format.Formatter
import android.util.DisplayMetrics
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * isDeviceRooted short-circuits in this order: build tags, then file probes, then running which.
 */
object DeviceUtils {

    /**
     * Returned whenever no address can be determined.
     */
    private val DEFAULT_IP = "0.0.0.0"

    /**
     * Check for rooted device
     * @return true if device is rooted
     */
    val isDeviceRooted: Boolean
        get() = checkRootMethod1() || checkRootMethod2() || checkRootMethod3()

    /**
     * Checking if the app is running in emulator or not.
     *
     * @return true if the app is running in emulator
     * false otherwise
     */
    val isInEmulator: Boolean
        get() = (Build.FINGERPRINT.startsWith("generic") || (Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion"))
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk" == Build.PRODUCT)

    /**
     * Get device mobile data ip address
     * @return the mobile data ip address
     */
    private val mobileDataIpAddress: String
        get() {
            try {
                // Returns the first non-loopback IPv4 address of any interface in enumeration
                // order, not necessarily the mobile one. Any exception falls back to DEFAULT_IP.
                val en = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val networkInterface = en.nextElement()
                    val enumIpAddress = networkInterface.inetAddresses
                    while (enumIpAddress.hasMoreElements()) {
                        val inetAddress = enumIpAddress.nextElement()
                        if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address ) {
                            val ip = inetAddress.getHostAddress()
                            if (!TextUtils.isEmpty(ip)) {
                                return ip
                            }
                        }

                    }
                }
            } catch (ex: Exception) {
                FDLogger.e(ex, "failed to get IP")
            }

            return DEFAULT_IP
        }

    /**
     * Check if this device supports Fingerprint
     * @return true if device supports finger print authentication
     */
    val isFingerprintSupported: Boolean
        get() {
            // Only Samsung devices whose release string contains "6.0.1" report false. Every other
            // device reports true without any hardware check.
            val manufactured = Build.MANUFACTURER.trim()
            if (manufactured.equals("samsung", ignoreCase = true)) {
                val version = Build.VERSION.RELEASE.trim()
                if (version.lowercase().contains("6.0.1")) {
                    //version is samsung 6 (marshmallow) version
                    return false
                }
            }

            return true
        }


    /**
     * Get the current app Version
     * @param context context of the activity
     * @param isDebug true if it's debug mode
     * @return app version code and name
     */
    fun getCurrentAppVersion(context: Context, isDebug: Boolean): String {
        // The result is "versionCode/versionName", such as "42/1.3.0". It stays "Undefined" if the
        // lookup fails, and debug appends " DEBUG BUILD" in either case.
        var version = "Undefined"
        try {
            val pInfo = context.packageManager
                .getPackageInfo(context.packageName, 0)

            version = pInfo.versionCode.toString() + "/" + pInfo.versionName

        } catch (ignored: Exception) {
        }

        if (isDebug) {
            version = version + " " + "DEBUG BUILD"
        }

        return version
    }

    /******************************************************(Is Rooted)***********************************************************/
    // Is Rooted ..

    /**
     * Check if device build tags contain test-keys.
     *
     * @return true if device build tags contain test-keys
     */
    private fun checkRootMethod1(): Boolean {
        // Build.TAGS can be null.
        val tags = Build.TAGS
        return tags != null && tags.contains("test-keys")
    }


    /**
     * Checks for the files which exist on rooted devices
     *
     * @return true if device contains root packages
     */
    private fun checkRootMethod2(): Boolean {
        val paths = arrayOf(
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
            "/system/xbin/su", "/data/local/xbin/su",
            "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
        )
        for (path in paths) {
            if (File(path).exists()) return true
        }
        return false
    }


    /**
     * Checks for the "su" binary file in the directory specified in PATH variable.
     *
     * @return true if "su" binary file present
     */
    private fun checkRootMethod3(): Boolean {
        var process: Process? = null
        try {
            // Any output line from which means su was found on PATH. A missing which binary or any
            // other failure counts as not rooted, and the process is destroyed in finally either
            // way.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val input = BufferedReader(InputStreamReader(process!!.inputStream))
            return if (input.readLine() != null) true else false
        } catch (t: Throwable) {
            return false
        } finally {
            process?.destroy()
        }
    }

    fun generateDeviceId(context: Context, wifiManager: WifiManager, telephonyManager: TelephonyManager): String {
        // Values are concatenated without separators, in a fixed order, before hashing.
        // Reordering, adding or removing any of them changes the id for every device. A null value
        // is appended as the text "null".
        val deviceInfo = StringBuffer()

        // ANDROID_ID
        deviceInfo.append(
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        )

        // IMEI (GSM) and MEID (CDMA)
        try {
            // Without the phone permission this throws SecurityException and the IMEI/MEID is left
            // out, so the id differs with and without that permission.
            val deviceId = telephonyManager.deviceId
            deviceInfo.append(deviceId)
        } catch (ignored: SecurityException) {
        }


        // Total memory on device
        deviceInfo.append(getAvailableMemory(context))

        // Screen Size
        deviceInfo.append(calScreenSize())

        // Serial Number
        deviceInfo.append(Build.SERIAL)

        // CPU ABI
        deviceInfo.append(Build.CPU_ABI)

        // Values from build
        deviceInfo.append(Build.DEVICE)
        deviceInfo.append(Build.BRAND)
        deviceInfo.append(Build.MANUFACTURER)
        deviceInfo.append(Build.PRODUCT)

        deviceInfo.append(Build.MODEL)


        // Wi-Fi MAC Address
        val wInfo = wifiManager.connectionInfo
        deviceInfo.append(wInfo.macAddress)


        //returns unique device id
        return deviceInfo.toString().SHA256Base10Encode().orEmpty()
    }


    /**
     * Checks if Automatic Time Date is enabled or not.
     *
     * @return true if automatic time is enabled
     */
    fun isAutomaticTimeEnabled(context: Context): Boolean {
        try {
            // Only the value 1 counts as enabled; a missing setting reads as disabled.
            val autoTime = Settings.System.getInt(context.contentResolver, Settings.Global.AUTO_TIME)
            if (autoTime == 1) {
                return true
            }

        } catch (ignored: Settings.SettingNotFoundException) { // Exception is explicitly ignored
        }

        return false
    }

    private fun calScreenSize(): String {
        val dm = DisplayMetrics()
        return dm.widthPixels.toString() + " x " + dm.heightPixels
    }


    @Throws(UnsupportedOperationException::class)
    private fun getActivityManager(context: Context): ActivityManager {
        // Throws when the service is not an ActivityManager; getAvailableMemory and
        // generateDeviceId let it propagate.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE)
        if (am is ActivityManager) {
            return am
        } else {
            // This should never normally happen
            throw UnsupportedOperationException("Could not retrieve ActivityManager")
        }
    }

    private fun getAvailableMemory(context: Context): String {
        val mi = ActivityManager.MemoryInfo()
        val am = getActivityManager(context)
        am.getMemoryInfo(mi)
        // Total device memory in bytes, as a decimal string.
        return mi.totalMem.toString()
    }

    /**
     * The returned IP will be based of the network type (wi-fi or mobile data)
     * @return a string of an ip address of the device
     */
    fun getDeviceIpAddress(connectivityManager: ConnectivityManager, wifiManager: WifiManager): String {
        // The first connected WIFI or MOBILE entry in list order decides. Other types are skipped,
        // and with nothing connected the result is DEFAULT_IP.
        val nwInfos = connectivityManager.allNetworkInfo

        for (netInfo in nwInfos) {
            if (netInfo.typeName.equals("WIFI", ignoreCase = true) && netInfo.isConnected) {
                return getWifiIpAddress(wifiManager)
            }
            if (netInfo.typeName.equals("MOBILE", ignoreCase = true) && netInfo.isConnected) {
                return mobileDataIpAddress
            }
        }

        return DEFAULT_IP
    }

    private fun getWifiIpAddress(wifiManager: WifiManager?): String {
        var ip = DEFAULT_IP
        // A null manager or null connection info gives DEFAULT_IP.
        if (wifiManager == null || wifiManager.connectionInfo == null) return ip
        val wInfo = wifiManager.connectionInfo
        val cIp = Formatter.formatIpAddress(wInfo.ipAddress)
        if (!TextUtils.isEmpty(cIp)) {
            ip = cIp
        }

        return ip
    }
}
