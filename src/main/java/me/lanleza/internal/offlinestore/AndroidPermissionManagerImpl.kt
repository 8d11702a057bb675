/*
 * Empty AndroidPermissionManager implementation with no members of its own.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.android.AndroidPermissionManager

class AndroidPermissionManagerImpl : AndroidPermissionManager
