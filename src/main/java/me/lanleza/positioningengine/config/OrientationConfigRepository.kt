/*
 * Keeps one remote config file on disk for the current engine short version. The file is named
 * "<shortVersion>_config" in the lanlezaConfigurations folder. On refresh it runs on the IO
 * context, deletes every other file in that folder, and returns success at once if the current
 * file already exists. Otherwise it fetches the bytes through RemoteConfigApi with the user
 * session id, using retryTo, and stores them. The retry count is read from PositioningConfigStore
 * at call time.
 */
package me.lanleza.positioningengine.config

import java.io.File
import kotlinx.coroutines.withContext
import me.lanleza.internal.infra.utils.core.FileManager
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.services.dataManager.engine.EngineVersionProvider
import me.lanleza.internal.services.dataModel.auth.UserSessionIdProvider
import me.lanleza.internal.services.retryOperation.retryTo
import me.lanleza.positioningengine.common.di
import me.lanleza.positioningengine.common.util.PositioningEngineError

internal class OrientationConfigRepository : ConfigRefresher {
    /**
     * Resolved eagerly at construction, so EngineVersionProvider must already be registered in di
     * before this class is created.
     */
    private val engineShortVersionModified = (di.get<EngineVersionProvider>()).shortVersion
    private val configFileName = "${engineShortVersionModified}$CONFIG_FILE_NAME_SUFFIX"

    private val logger: Lazy<Logger> = di.inject()
    private val coroutineContextProvider: Lazy<CoroutineContextProvider> = di.inject()
    private val remoteConfigApi: Lazy<RemoteConfigApi> = di.inject()

    private val fileManager: Lazy<FileManager> = di.inject(name = FileManager.FileManagerFolders.FILES.diKey)
    private inline fun resolveFileManager() = fileManager.value

    private val userSessionIdProvider: Lazy<UserSessionIdProvider> = di.inject()

    private val configStore: Lazy<PositioningConfigStore> = di.inject()

    override suspend fun refreshConfig(): Outcome<Unit, PositioningEngineError> {
        // The deletion filter keeps only the exact current name, so any leftover ".tmp" file and
        // files for other versions are removed on every refresh.
        return withContext(coroutineContextProvider.value.io) {
            // clear all old configs
            resolveFileManager().deleteFiles(CONFIG_FOLDER_NAME) { fileName ->
                fileName != configFileName
            }

            val modelFile = resolveFileManager().findFile(CONFIG_FOLDER_NAME, configFileName)

            // An existing file counts as a valid config; its contents are not checked and nothing
            // is fetched.
            if (modelFile?.exists() == true) {
                return@withContext Outcome.Success(Unit)
            }

            // The outcome of retryTo becomes the result of refreshConfig.
            retryTo(
                "MlModelRepository",
                "get model from rest",
                logger.value,
                configStore.value.configFlow.value.modelFetchRetryCount
            ) {
                fetchAndStoreConfig()
            }
        }
    }

    /**
     * A fetch failure is passed on with its error unchanged and writes nothing.
     */
    private suspend fun fetchAndStoreConfig(): Outcome<Unit, PositioningEngineError> {
        return when (val outcome = remoteConfigApi.value.fetchConfigBytes(
            engineShortVersionModified,
            userSessionIdProvider.value.userSessionId
        )) {
            is Outcome.Success -> {
                // The file is created only after a successful fetch and is written under a temporary
                // name, then renamed, so a failed fetch or write leaves no config file and the next
                // refresh tries again.
                val newModelFile = resolveFileManager().getOrCreateFile(
                    StringUtils2.create(CONFIG_FOLDER_NAME)
                        .append(File.separator)
                        .append(configFileName)
                        .append(TEMP_FILE_SUFFIX)
                        .toString()
                )
                // The bytes go to "<folder>/<name>.tmp" first; the rename below moves the file to
                // the final name that refreshConfig checks for.
                resolveFileManager().writeFile(newModelFile, outcome.value)
                newModelFile.renameTo(File(newModelFile.parentFile, configFileName))
                Outcome.Success(Unit)
            }
            is Outcome.Failure -> Outcome.Failure(outcome.value)
        }
    }

    private companion object {
        private const val CONFIG_FOLDER_NAME = "lanlezaConfigurations"
        private const val CONFIG_FILE_NAME_SUFFIX = "_config"
        private const val TEMP_FILE_SUFFIX = ".tmp"
    }
}
