/*
 * Declares the constant qualifier string named for muting on launch.
 */
package com.zendevia.player.common

const val MUTE_ON_LAUNCH_QUALIFIER = "MUTE_ON_LAUNCH_QUALIFIER"
