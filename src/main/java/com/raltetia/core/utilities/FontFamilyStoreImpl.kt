package com.raltetia.core.utilities

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.raltetia.common.api.FontFamilyStore
import com.raltetia.core.ui.BaseContract.Event
import java.io.File
import java.lang.ref.WeakReference

/**
 * fontFilePathMap maps a font's post script name to its file. A partner typeface of the same name
 * wins over the file.
 */
class FontFamilyStoreImpl(
    private val fontFilePathMap: Map<String, String>,
) : FontFamilyStore {
    private var partnerTypefaces: Map<String, WeakReference<Typeface>> = emptyMap()

    override fun setPartnerTypefaceMap(typefaces: Map<String, WeakReference<Typeface>>?) {
        partnerTypefaces = typefaces ?: emptyMap()
    }

    /**
     * The family of the named font, or null after reporting a UiException when the font is
     * neither a partner typeface nor a readable font file.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getFontFamilyOrTriggerEvent(
        fontFamily: String,
        context: Context,
        fontFamilyResolver: FontFamily.Resolver,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        onEventSent: (event: Event) -> Unit,
    ): FontFamily? {
        partnerTypefaces[fontFamily]?.get()?.let { return FontFamily(it) }
        val file = fontFilePathMap[fontFamily]?.let { File(it) }?.takeIf { it.exists() }
        if (file == null) {
            onEventSent(Event.UiException(IllegalStateException("Font $fontFamily is not available")))
            return null
        }
        return try {
            FontFamily(Font(file, fontWeight ?: FontWeight.Normal, fontStyle ?: FontStyle.Normal))
        } catch (e: RuntimeException) {
            onEventSent(Event.UiException(e))
            null
        }
    }
}
