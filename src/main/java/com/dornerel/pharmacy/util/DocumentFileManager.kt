/*
 * Saves byte content as a new document in a folder the user picks through the system document-tree
 * picker, and can also write content to a plain file in the app's external cache directory. The
 * public writeFile first tries the folder whose tree URI is kept in private shared preferences. If
 * there is no stored URI or that write fails, it launches the picker and suspends until the
 * activity result comes back through onActivityResult. It then keeps the chosen folder for later
 * calls and writes there.
 */
package com.dornerel.pharmacy.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.WorkerThread
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The context must be an AppCompatActivity, because the result launcher is registered on it in the
 * constructor.
 */
class DocumentFileManager(
    private val context: Context
) : ActivityResultCallback<ActivityResult> {

    private val launcher: ActivityResultLauncher<Intent>
    val preferences: SharedPreferences = context.getSharedPreferences(
        PREFERENCE_NAME, Context.MODE_PRIVATE
    )

    /**
     * Set by promptUserForDocumentDirectory just before the picker launches and read once by
     * onActivityResult, so only one prompt can be waiting at a time.
     */
    private var onResultCallback: (ActivityResult) -> Unit = {}

    init {
        launcher = (context as AppCompatActivity).registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            this)
    }

    override fun onActivityResult(result: ActivityResult) {

        // forward result to right handler
        onResultCallback.invoke(result)

        // Resetting to a no-op means a later, unrelated result cannot resume a continuation that
        // has already been resumed.
        onResultCallback = { }
    }

    suspend fun writeFile(
        fileName: String,
        mimeType: String,
        content: ByteArray
    ): Result<Uri> {

        // For example, the first call finds no stored URI and prompts the user. A later call
        // writes straight into the stored folder unless that write fails, for example after the
        // folder was removed.
        val uri = getStoredUri()
        if (uri != null) {
            val result = writeFile(uri, fileName, mimeType, content)
            if (result.isSuccess) {
                return result
            }
        }

        val promptResult = promptUserForDocumentDirectory()
        if (promptResult.isFailure) {
            return promptResult
        }

        val promptedUri = promptResult.getOrThrow()

        return writeFile(promptedUri, fileName, mimeType, content)
    }

    private fun getStoredUri(): Uri? {
        // Returns null when nothing is stored or the stored string cannot be parsed.
        return preferences.getString(FILE_STORAGE_URI, null)
            ?.runCatching {
                Uri.parse(this)
            }
            ?.getOrNull()
    }

    @WorkerThread
    private suspend fun writeFile(
        baseDocumentTreeUri: Uri,
        fileName: String,
        mimeType: String,
        content: ByteArray
    ): Result<Uri> = withContext(Dispatchers.IO) {

        // Only IOException is turned into a failure here. Other exceptions propagate to the
        // caller.
        try {
            // A null from fromTreeUri or createFile ends the call with a failure before anything
            // is opened.
            val baseFile = DocumentFile
                .fromTreeUri(context, baseDocumentTreeUri)
                ?.createFile(mimeType, fileName)
                ?: return@withContext Result.failure(RuntimeException("Unable to create file"))

            context.contentResolver.openFileDescriptor(baseFile.uri, "w")?.use {
                FileOutputStream(it.fileDescriptor).use { os ->
                    os.write(content)
                    // Returning inside both use blocks closes the stream and the descriptor before
                    // the URI is handed back.
                    return@withContext Result.success(baseFile.uri)
                }
            }

            // Reached only when openFileDescriptor returns null.
            return@withContext Result.failure(RuntimeException("Failed to write file"))

        } catch (e: IOException) {
            // Logs only when a Timber tree is planted.
            if (Timber.treeCount > 0) {
                Timber.e(e, "Failed to write file")
            }
            return@withContext Result.failure(e)
        }
    }

    @WorkerThread
    suspend fun writeFileToExternalCacheDir(
        context: Context,
        content: ByteArray,
        fileName: String,
    ): File? = withContext(Dispatchers.IO) {
        // The file is named directly by fileName inside the external cache directory.
        val outputDestinationFile = File(context.externalCacheDir, fileName)

        try {
            // Returns null if the file cannot be opened, written or closed.
            FileOutputStream(outputDestinationFile)
        } catch (e: FileNotFoundException) {
            return@withContext null
        }
            .buffered()
            .let {
                // A failed write or a failed close both give null, so a returned File means the
                // bytes were written and the stream was closed.
                try {
                    it.write(content)
                } catch (e: IOException) {
                    return@withContext null
                } finally {
                    try {
                        it.close()
                    } catch (e: IOException) {
                        return@withContext null
                    }
                }
            }

        outputDestinationFile
    }

    private suspend fun promptUserForDocumentDirectory(): Result<Uri> {

        // The callback is installed before the launch so that the picker's result always finds it.
        return suspendCancellableCoroutine { continuation ->

            onResultCallback = { result ->
                val uri = result.data?.data

                if (result.resultCode != Activity.RESULT_OK) {
                    continuation.resume(Result.failure(RuntimeException("cancelled by user")), null)
                } else if (uri == null) {
                    continuation.resume(Result.failure(RuntimeException("no uri returned")), null)
                } else {

                    // Persisting the grant keeps read and write access to the chosen tree across
                    // restarts, so the stored URI stays usable.
                    context.contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )

                    preferences.edit {
                        putString(FILE_STORAGE_URI, uri.toString())
                    }

                    continuation.resume(Result.success(uri), null)
                }
            }

            // The picker intent carries no starting location or extras.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            launcher.launch(intent)
        }
    }

    companion object {
        private const val PREFERENCE_NAME = "document_file_manager"
        private const val FILE_STORAGE_URI = "file_storage_uri"
    }
}
