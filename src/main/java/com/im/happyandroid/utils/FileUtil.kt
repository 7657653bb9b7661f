/*
 * Builds a MediaResource for a file path from its image bounds, byte size, an MD5 hex digest, the
 * format from MediaUtils.getFormat and the name after the last slash. The digest is taken by
 * memory-mapping the file read-only in chunks of at most Int.MAX_VALUE bytes and feeding each
 * chunk, in order, to one MessageDigest. A missing file or any failure while hashing leaves md5
 * null, but the other fields are still filled and a resource is still returned.
 */
package com.im.happyandroid.utils

import android.graphics.BitmapFactory
import com.im.happyandroid.bean.MediaResource
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import kotlin.math.ceil

object FileUtil {
    fun readMediaResource(path: String): MediaResource? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val width = options.outWidth
        val height = options.outHeight
        val file = File(path)
        val size = file.length().toInt()
        val resource = MediaResource()
        resource.size = size
        // BitmapFactory leaves -1 in the bounds when the file does not decode as an image, e.g. an
        // audio file, and those cases are stored as 0.
        resource.width = if (width == -1) 0 else width
        resource.height = if (height == -1) 0 else height
        resource.md5 = if (file.exists()) {
            val hexChar = charArrayOf(
                '0',
                '1',
                '2',
                '3',
                '4',
                '5',
                '6',
                '7',
                '8',
                '9',
                'a',
                'b',
                'c',
                'd',
                'e',
                'f'
            )
            var fis: FileInputStream? = null
            try {
                fis = FileInputStream(file)
                val channel = fis.getChannel()
                val length = channel.size()
                // Files larger than Int.MAX_VALUE bytes are mapped in several chunks
                val mapCount = when {
                    // For a 3,000,000,000-byte file, 3e9 / 2147483647 ≈ 1.397, which rounds up to
                    // 2 maps. An empty file still gets one map of length 0, so its digest is that
                    // of no input.
                    length > 0 -> ceil(length / 0x7fffffff.toDouble())
                        .toInt()
                    else -> 1
                }
                val buffers = arrayOfNulls<MappedByteBuffer>(mapCount)
                var currLength = 0L
                var index = 0
                while (index < mapCount) {
                    val currMaxLength = length - currLength
                    // Each chunk takes the remaining bytes, capped at 0x7fffffff. In the 3e9
                    // example the first chunk is 2147483647 bytes at offset 0 and the second is
                    // 852516353 bytes at offset 2147483647.
                    var writeLength = 0x7fffffffL.let {
                        if (currMaxLength < it) {
                            currMaxLength
                        } else it
                    }
                    val buffer = channel.map(
                        FileChannel.MapMode.READ_ONLY,
                        currLength, writeLength
                    )
                    buffers[index] = buffer
                    index++
                    currLength += writeLength
                }
                val messageDigest = MessageDigest.getInstance("MD5")
                for (index in 0 until mapCount) {
                    messageDigest.update(buffers[index])
                }
                val md5Bytes = messageDigest.digest()
                val str = StringBuilder(md5Bytes.size shl 1)
                for (bt in md5Bytes) {
                    // Masking before shifting drops the sign extension of negative bytes: for 0xA7
                    // (-89), (0xA7 and 0xF0) shr 4 = 10 gives 'a', and the low nibble gives '7',
                    // so the pair is "a7".
                    val high = hexChar[bt.toInt() and 0xF0 shr 4]
                    val low = hexChar[bt.toInt() and 0xF shr 0]
                    str.append(high).append(low)
                }
                str.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                if (null != fis) {
                    try {
                        fis.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        } else null
        resource.format = MediaUtils.getFormat(path)
        var name = path
        if (name.contains("/")) {
            // For "/sdcard/a/b.png" the name is "b.png"; a path without a slash is kept whole.
            name = name.substring(name.lastIndexOf("/") + 1)
        }
        resource.name = name
        return resource
    }
}
