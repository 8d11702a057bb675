package me.lanleza.ipssdk.common.services.database

import com.squareup.sqldelight.db.SqlDriver
import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * The SQLite driver of the SDK's common database (buildings and sensor time jumps).
 */
interface DatabaseDriverProvider : DiProvidable {
    val driver: SqlDriver
}
