package com.raltetia.core.utilities

import android.content.Context
import java.io.File
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Files the placement SDK downloads, kept in the app's private files.
 */
@Singleton
class AssetUtil @Inject constructor(private val context: Context) {

    /**
     * The file a downloaded font is kept in, by its PostScript name.
     */
    fun fontFile(postScriptName: String): File =
        File(File(context.filesDir, FONT_DIRECTORY), postScriptName.replace(File.separatorChar, '_') + FONT_EXTENSION)

    /**
     * Writes the stream to the file through a temporary file, so a broken download leaves no
     * partial file behind; the stream is closed.
     */
    fun write(file: File, input: InputStream) {
        file.parentFile?.mkdirs()
        val temporary = File(file.parentFile, file.name + ".part")
        try {
            input.use { source -> temporary.outputStream().use { source.copyTo(it) } }
        } catch (e: java.io.IOException) {
            temporary.delete()
            throw e
        }
        if (!temporary.renameTo(file)) {
            temporary.delete()
            throw java.io.IOException("Cannot store $file")
        }
    }

    private companion object {
        const val FONT_DIRECTORY = "rokt_fonts"
        const val FONT_EXTENSION = ".ttf"
    }
}
