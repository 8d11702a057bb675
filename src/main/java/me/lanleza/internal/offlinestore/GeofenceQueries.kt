package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.Transacter

/**
 * The geofence queries of OfflineDatabase; they run inside its transactions.
 */
public interface GeofenceQueries : Transacter
