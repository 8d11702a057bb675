package me.lanleza.internal.infra.utils.android

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * The Android permission manager registered in the di container; no caller in the tree asks it
 * anything yet.
 */
interface AndroidPermissionManager : DiProvidable
