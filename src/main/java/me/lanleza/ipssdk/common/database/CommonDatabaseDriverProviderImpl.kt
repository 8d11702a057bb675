package me.lanleza.ipssdk.common.database

import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.ipssdk.common.services.database.DatabaseDriverProvider
import me.lanleza.ipssdk.common.services.database.IpsCommonDatabase

/**
 * Opens the SDK's common database on the device when the driver is first used.
 */
internal class CommonDatabaseDriverProviderImpl(
    private val contextProvider: ContextProvider,
) : DatabaseDriverProvider {

    /**
     * The name is the on-device SQLite file; another name opens another, empty database.
     */
    override val driver: SqlDriver by lazy {
        AndroidSqliteDriver(
            schema = IpsCommonDatabase.Schema,
            context = contextProvider.context,
            name = DATABASE_NAME,
        )
    }

    private companion object {
        const val DATABASE_NAME = "me.lanleza.ipssdk.common.database"
    }
}
