package com.raltetia.roktsdk

/**
 * A class to manage the client app's configuration.
 * Use [Builder] to instantiate it
 *
 * colorMode used to choose which color mode to use. Possible options are LIGHT, DARK and SYSTEM
 *
 */
public class RoktConfig
/**
 * Built only through Builder.build(). colorMode is null unless Builder.colorMode was called.
 */
private constructor(public val colorMode: ColorMode?) {
    /**
     * Builder class to configure an instance of RoktConfig
     * @property colorMode user color mode preferences. One of [ColorMode.LIGHT], [ColorMode.DARK] and [ColorMode.SYSTEM]
     */
    public data class Builder(private var colorMode: ColorMode? = null) {
        public fun colorMode(mode: ColorMode): Builder {
            this.colorMode = mode
            return this
        }

        public fun build(): RoktConfig = RoktConfig(colorMode)
    }

    public enum class ColorMode {
        LIGHT,
        DARK,
        SYSTEM,
    }

    /**
     * How a placement link meant for the SDK's own browser is opened: in the SDK's custom tab
     * activity, handed to the device's browser, or through the screen's custom tab launcher.
     */
    public enum class CustomTabsOpenStrategy {
        CUSTOM_TAB,
        INTENT_TO_BROWSER,
        LAUNCHER,
    }
}
