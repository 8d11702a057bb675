/*
 * Implements ELogIOManager and adds no members of its own.
 */
package me.lanleza.ipssdk.common.services.elog

internal class ELogIOManagerImpl : ELogIOManager
