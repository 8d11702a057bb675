package me.lanleza.internal.services.dataManager.mapGrid

import me.lanleza.internal.infra.utils.core.time.TimeProvider

// 16 bytes of key material
private fun TimeProvider.getMapConfigName(): ByteArray = byteArrayOf(
    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
)
