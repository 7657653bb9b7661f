/*
 * Builds a MediaResource for a local file from its image dimensions, byte length, an MD5 hex
 * digest of its whole content, a format from MediaUtils.getMimeType and the name after the last
 * slash. Dimensions come from a bounds-only decode, so no pixels are loaded. The digest
 * memory-maps the file in read-only segments of at most Int.MAX_VALUE bytes and feeds them in
 * order into one MessageDigest. Any exception while hashing is printed and leaves md5 null, but
 * the other fields are still set.
 */
package om.im.happayandroid.utils

import android.graphics.BitmapFactory
import om.im.happayandroid.bean.MediaResource
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import kotlin.math.ceil

object FileUtil {
    fun buildMediaResource(filePath: String): MediaResource {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true // 只解析图片边界信息，不加载图片内容
        }
        BitmapFactory.decodeFile(filePath, options)
        val width = options.outWidth  // 图片的宽度
        val height = options.outHeight // 图片的高度
        // length() gives 0 for a missing file, and toInt keeps only the low 32 bits of the Long.
        val size = File(filePath).length().toInt()

        var mediaResource = MediaResource()
        mediaResource.setSize(size);
        // BitmapFactory reports -1 for a file it cannot decode as an image, and that is stored as
        // 0.
        mediaResource.setWidth(if (width == -1) 0 else width);
        mediaResource.setHeight(if (height == -1) 0 else height);
        var md5: String? = null
        val file = File(filePath)
        if (file.exists()) {
            var fis: FileInputStream? = null
            try {
                val hexCode = "0123456789abcdef".toCharArray()
                fis = FileInputStream(file)
                val channel = fis.channel
                var startPos: Long = 0
                val fileSize = channel.size()
                // Example: 5,368,709,120 bytes / 2,147,483,647 ≈ 2.5, so ceil gives 3 segments; an
                // empty file still gets 1 segment, mapped with length 0.
                val segmentNum =
                    if (fileSize > 0) ceil(fileSize.toDouble() / Int.MAX_VALUE).toInt() else 1
                val segmentBuf = arrayOfNulls<MappedByteBuffer>(
                    segmentNum
                )
                var intMaxSize = Int.MAX_VALUE.toLong()
                for (i in 0 until segmentNum) {
                    // Every segment except the last is Int.MAX_VALUE bytes; the last takes the
                    // remainder, e.g. 5,368,709,120 − 2 × 2,147,483,647 = 1,073,741,826.
                    if (fileSize - startPos < Int.MAX_VALUE) {
                        intMaxSize = fileSize - startPos
                    }
                    segmentBuf[i] =
                        channel.map(FileChannel.MapMode.READ_ONLY, startPos, intMaxSize)
                    startPos += intMaxSize
                }
                val mdTemp = MessageDigest.getInstance("MD5")
                for (i1 in 0 until segmentNum) {
                    // Segments are fed in file order, so the digest equals the MD5 of the whole
                    // file.
                    mdTemp.update(segmentBuf[i1]!!)
                }
                val b = mdTemp.digest()
                val t = StringBuilder(b.size * 2)
                for (br in b) {
                    // Masking with 0xF0 before the shift keeps a negative byte's sign bits out of
                    // the index, e.g. byte -1 (0xFF) becomes "ff".
                    val high = hexCode[(br.toInt() and 0xF0) shr 4]
                    val low = hexCode[br.toInt() and 0x0F]
                    t.append(high)
                    t.append(low)
                }
                md5 = t.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fis?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        mediaResource.setMd5(md5);
        mediaResource.setFormat(MediaUtils.getMimeType(filePath));
        // For example, "/sdcard/a/b.jpg" gives "b.jpg", while a path with no slash is used whole.
        var  name = filePath
        if (filePath.contains("/")){
            name = filePath.substring(filePath.lastIndexOf("/") + 1);
        }
        mediaResource.setName(name);
        return mediaResource
    }


}
