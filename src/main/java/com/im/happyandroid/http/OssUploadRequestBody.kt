/*
 * Streams a file as an OkHttp request body in reads of up to 8192 bytes. After each chunk is
 * written, it posts the whole-number percentage sent so far to the progress callback on the
 * activity's UI thread. The declared content length is the file's length when asked.
 */
package com.im.happyandroid.http

import app.callbacks.ResultDispatcher1
import com.im.happyandroid.base.BaseActivity
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.source

class OssUploadRequestBody(
    private val mediaType: MediaType?,
    private val file: File,
    private val activity: BaseActivity,
    private val progressCallback: ResultDispatcher1
) : RequestBody() {

    override fun contentLength(): Long = file.length()

    override fun contentType(): MediaType? = mediaType

    override fun writeTo(sink: BufferedSink) {
        val source = file.source()
        val fileLength = file.length()
        var totalBytesRead: Long = 0
        val buffer = Buffer()
        var bytesRead: Long

        try {
            while (source.read(buffer, 8192L).also { bytesRead = it } != -1L) {
                sink.write(buffer, bytesRead)
                totalBytesRead += bytesRead

                // Integer division truncates, so 4096 of 10000 bytes gives 40. A zero-length file
                // reports 0 instead of dividing by zero.
                val progress = if (fileLength > 0) {
                    (totalBytesRead * 100 / fileLength).toInt()
                } else 0

                activity.runOnUiThread { progressCallback.invoke(progress) }
            }
        } finally {
            // The file source is closed even if writing to the sink throws, while the sink itself
            // is not closed here.
            source.close()
        }
    }

}
