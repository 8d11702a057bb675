package me.lanleza.internal.infra.utils.core

import java.io.File

/**
 * Files of the library under one root folder; paths are relative to that root ("/maps/b1/...").
 */
internal interface FileManager : DiProvidable {
    /**
     * The root folders the library keeps files in; each has its own FileManager in DI under
     * [diKey].
     */
    enum class FileManagerFolders(val path: String) {
        FILES("lanleza");

        val diKey: String
            get() = "FileManager_$name"
    }

    fun getOrCreateFile(path: String): File

    fun getFileOrNull(path: String): File?

    fun writeFile(file: File, bytes: ByteArray)

    fun readFile(file: File): Outcome<ByteArray, LanlezaError>

    /**
     * Deletes the files directly in [dir] whose names pass [filter]; with [contains] also those in
     * its subfolders, at any depth.
     */
    fun deleteFiles(dir: String, contains: Boolean = false, filter: (String) -> Boolean = { true })

    /**
     * The file [name] in the folder [dir], null when there is none.
     */
    fun findFile(dir: String, name: String): File? = getFileOrNull("$dir${File.separator}$name")
}
