/*
 * Manages files under a folder named by path inside the app's private files directory. Every
 * method takes paths relative to that root.
 */
package me.lanleza.internal.infra.utils.core

import java.io.File
import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.android.ContextProvider

/**
 * Keeps the files under [path] in the app's private files folder.
 */
internal class FileManagerImpl(private val path: String) : FileManager {
    /**
     * The root is resolved lazily, so di must hold a ContextProvider only at the first file
     * access, not at construction.
     */
    private val root: File by lazy { File(di.get<ContextProvider>().context.filesDir, path) }

    override fun getOrCreateFile(path: String): File =
        File(root, path).also { file ->
            file.parentFile?.mkdirs()
            if (!file.exists()) file.createNewFile()
        }

    override fun getFileOrNull(path: String): File? = File(root, path).takeIf { it.isFile }

    override fun writeFile(file: File, bytes: ByteArray) {
        file.writeBytes(bytes)
    }

    override fun readFile(file: File): Outcome<ByteArray, LanlezaError> =
        try {
            Outcome.Success(file.readBytes())
        } catch (e: Exception) {
            Outcome.Failure(IOError("failed to read ${file.name}: ${e.message}"))
        }

    override fun deleteFiles(dir: String, contains: Boolean, filter: (String) -> Boolean) {
        val folder = File(root, dir)
        // Without contains, only direct children are considered. A missing folder makes listFiles
        // return null, and then nothing is deleted.
        val files = if (contains) folder.walkTopDown().filter { it.isFile } else folder.listFiles()?.asSequence()?.filter { it.isFile }
        files?.filter { filter(it.name) }?.toList()?.forEach { it.delete() }
    }
}
