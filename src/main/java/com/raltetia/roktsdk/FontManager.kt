package com.raltetia.roktsdk

import com.raltetia.common.api.FontFamilyStore
import com.raltetia.common.api.di.RoktDispatcher
import com.raltetia.common.api.di.RoktDispatchers
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.init.InitModel
import com.raltetia.core.model.init.WrappedInitModel
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.core.utilities.AssetUtil
import com.raltetia.core.utilities.PreferenceUtil
import com.raltetia.core.utilities.TimeProvider
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktFontRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Fetches the fonts the SDK configuration names and the app does not bring itself. A font is
 * downloaded once and kept until the configuration names another URL for it; a font that cannot
 * be fetched is reported and left out.
 */
@Singleton
class FontManager @Inject constructor(
    @RoktDispatcher(RoktDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val preferenceUtil: PreferenceUtil,
    private val assetUtil: AssetUtil,
    private val timeProvider: TimeProvider,
    roktSdkConfig: RoktSdkConfig,
    private val fontRepository: RoktFontRepository,
    fontFamilyStore: FontFamilyStore,
    private val diagnosticRepository: RoktDiagnosticRepository,
) {

    /**
     * The configuration with the PostScript names of every font now at hand and the files of
     * those that are files (the app's own and the downloaded ones).
     */
    suspend fun processFonts(
        initResponse: InitModel,
        fontPostScriptNames: Set<String>,
        fontFilePathMap: Map<String, String>,
    ): WrappedInitModel = withContext(ioDispatcher) {
        val names = fontPostScriptNames.toMutableSet()
        val files = fontFilePathMap.toMutableMap()
        for (font in initResponse.fonts) {
            if (font.postScriptName in names || font.postScriptName in files) {
                continue
            }
            val file = assetUtil.fontFile(font.postScriptName)
            val urlKey = FONT_URL_KEY + font.postScriptName
            try {
                if (!file.exists() || preferenceUtil.getString(urlKey) != font.url) {
                    assetUtil.write(file, fontRepository.getFont(font.url))
                    preferenceUtil.putString(urlKey, font.url)
                    preferenceUtil.putString(FONT_TIME_KEY + font.postScriptName, timeProvider.getCurrentTimeMillis().toString())
                }
                names.add(font.postScriptName)
                files[font.postScriptName] = file.absolutePath
            } catch (e: Exception) {
                diagnosticRepository.postDiagnostics(
                    type = DiagnosticErrorTypeModel.INIT,
                    message = "Font ${font.name} (${font.url}): ${e.stackTraceToString()}",
                )
            }
        }
        WrappedInitModel(initResponse, names, files)
    }

    private companion object {
        const val FONT_URL_KEY = "font_url_"
        const val FONT_TIME_KEY = "font_downloaded_"
    }
}
