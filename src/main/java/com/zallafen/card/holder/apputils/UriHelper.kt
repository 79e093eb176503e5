package com.zallafen.card.holder.apputils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/**
 * Turns a picked or captured image Uri into a file path: file Uris directly, media Uris through
 * their data column, and anything else (documents, FileProvider) by copying it into the cache.
 */
object UriHelper {

    fun getPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path
        }
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                // getColumnIndex returns -1 when the provider has no data column. An empty cursor
                // also skips to the copy.
                if (index >= 0 && cursor.moveToFirst()) {
                    val path = cursor.getString(index)
                    // The column can be null or point at a file that is missing. Either case falls
                    // through to copying the content.
                    if (path != null && File(path).exists()) {
                        return path
                    }
                }
            }
        } catch (e: Exception) {
            Debug.e("UriHelper", "No data column for $uri: $e")
        }
        return try {
            // The time-stamped name keeps earlier copies apart. Nothing here deletes them, and the
            // .jpg name is used whatever the content is.
            val file = File(context.cacheDir, "picked_" + System.currentTimeMillis() + ".jpg")
            // When the provider gives no stream, the result is null and no file is written.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { FileOutputStream(file).use { output -> it.copyTo(output) } }
            file.path
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
