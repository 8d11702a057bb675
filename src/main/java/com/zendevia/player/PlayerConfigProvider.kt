/*
 * Supplies player configuration, exposing only whether debug mode is enabled.
 */
package com.zendevia.player

interface PlayerConfigProvider {

    val isDebug: Boolean
}
