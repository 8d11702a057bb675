/*
 * Gives space IDs their own type; stored as plain strings where possible.
 */
package me.lanleza.ipssdk.base.auth

@JvmInline
internal value class SpaceId(val value: String)
