/*
 * Root database handle that exposes the geofence queries and supports transactions.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.Transacter

public interface OfflineDatabase : Transacter {
  public fun getGeofenceQueries(): GeofenceQueries

  public companion object
}
