/*
 * Media helpers that give an image format from the decoded MIME type, a file path for a content
 * Uri, and a playback duration read with MediaMetadataRetriever.
 */
package com.im.happyandroid.utils

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import com.im.happyandroid.base.BaseActivity
import java.io.IOException

object MediaUtils {
    fun getFormat(filePath: String): String? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        val type = options.outMimeType
        return if (type == null || type.isEmpty()) {
            // Takes the subtype after the slash, so "image/jpeg" gives "jpeg". Files that do not
            // decode as images have no MIME type and give null.
            null
        } else type.split("/")[1]
    }

    @SuppressLint("Recycle")
    fun getFilePathFromUri(context: BaseActivity, uri: Uri): String? {

        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)

        return if (cursor != null) {
            cursor.run {
                var path: String? = null
                try {
                    getColumnIndexOrThrow(MediaStore.Audio.Media.DATA).let {
                        moveToFirst()
                        path = getString(it)
                    }
                } finally {
                    // The cursor is closed even when the column lookup throws, and the exception
                    // still reaches the caller.
                    close()
                }
                path
            }
        } else {
            uri.path
        }
    }

    fun getDuration(context: BaseActivity, uri: Uri?): Long {
        var duration: Long? = null
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(context, uri)
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                mmr.release()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Duration is in milliseconds as reported by the metadata. Any failure, including missing
        // duration metadata, leaves it null, so 0 is returned.
        return duration ?: 0
    }

}
