/*
 * Reads media metadata: an image's format subtype from its file header, the filesystem path behind
 * a content Uri, and a video's duration in milliseconds. The functions are independent, and
 * FileUtil uses getMimeType to fill a resource's format.
 */
package om.im.happayandroid.utils

import android.database.Cursor
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import om.im.happayandroid.base.BaseActivity
import java.io.IOException

object MediaUtils {

    fun getMimeType(filePath: String): String? {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true // 只解析图片边界信息，不加载图片内容
        }

        BitmapFactory.decodeFile(filePath, options)
        // Keeps the part after the slash, e.g. "image/png" gives "png"; a file that does not
        // decode as an image gives null.
        return options.outMimeType?.takeIf { it.isNotEmpty() }?.split("/")?.get(1)
    }
    fun getFilePathFromUri(context: BaseActivity, uri: Uri): String? {
        var filePath: String? = null
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)

        if (cursor != null) {
            try {
                // A missing DATA column throws here, and finally still closes the cursor before
                // the exception leaves the method.
                val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                filePath = cursor.getString(columnIndex)
            } finally {
                cursor.close()
            }
        } else {
            filePath = uri.path
        }

        return filePath
    }

    fun getVideoDuration(context: BaseActivity, videoUri: Uri?): Long {
        val retriever = MediaMetadataRetriever()
        var duration: Long = 0
        try {
            retriever.setDataSource(context, videoUri)
            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A missing duration, a non-numeric value or a bad source all end in the catch, so the
            // method returns 0.
            duration = time!!.toLong() // 获取视频时长，单位为毫秒
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                retriever.release()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return duration
    }

}
