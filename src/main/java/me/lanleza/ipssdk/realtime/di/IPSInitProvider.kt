package me.lanleza.ipssdk.realtime.di

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.setGlobalContext
import me.lanleza.ipssdk.common.di.CommonDiModuleInitializer

/**
 * Starts the SDK with the app's process: the system creates content providers before
 * Application.onCreate, so the application context is kept and the SDK's container holds the
 * common and realtime modules before the app calls IPSCore. It serves no data.
 */
internal class IPSInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        setGlobalContext(context ?: return false)
        listOf(CommonDiModuleInitializer(), RealtimeDiModuleInitializer())
            .filterNot { it.isInitialized() }
            .forEach { it.initialize(di) }
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
