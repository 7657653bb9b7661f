@file:JvmName("j_2")

package androidx.media3.exoplayer.upstream

import android.content.ContentProviderClient
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.core.os.a_2
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.cast.zztc
import com.squareup.wire.ProtoReader
import com.tamic.novate.Novate
import com.tencent.liteav.base.util.LiteavLog
import com.tencent.mm.opensdk.utils.Log
import com.tencent.thumbplayer.tcmedia.core.downloadproxy.utils.TPDLProxyLog

import java.util.concurrent.ExecutorService

import kotlin.UByte
import kotlin.UByteArray
import kotlin.UInt
import kotlin.UIntArray
import kotlin.ULong
import kotlin.ULongArray
import kotlin.UShort
import kotlin.UShortArray
import kotlin.ranges.IntRange

import rx.Observable
import rx.functions.Func1

fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder {
    val pathBuilder = PathBuilder()
    pathBuilder.moveTo(x1, y1)
    pathBuilder.lineTo(x2, y2)
    return pathBuilder
}

fun closeTrianglePath(pathBuilder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
    pathBuilder.lineTo(x1, y1)
    pathBuilder.lineTo(x2, y2)
    pathBuilder.close()
    return pathBuilder.nodes
}

fun closeReflectiveCurvePath(pathBuilder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float): List<PathNode> {
    // (dx1, dy1) is the second control point and (dx2, dy2) the end, both relative to the current
    // point; the first control point mirrors the previous curve's last one.
    pathBuilder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    pathBuilder.close()
    return pathBuilder.nodes
}

fun sumThreeInts(a: Int, b: Int, c: Int): Int {
    return zztc.r(a) + b + c
}

fun addRangeEndInt(base: Int, range: IntRange): Int {
    // Uses the inclusive end, so base 3 with 0..9 gives 12; an Int overflow wraps without an
    // error.
    return range.endInclusive + base
}

fun addUnsignedInt(uInt: UInt, add: Int): UInt {
    // A negative add wraps through toUInt, so 5u with -1 gives 4u, and 0u with -1 gives
    // 4294967295u.
    return uInt + add.toUInt()
}

fun createMovePath(x: Float, y: Float): PathBuilder {
    val pathBuilder = PathBuilder()
    pathBuilder.moveTo(x, y)
    return pathBuilder
}

fun createRelativeLinePath(moveX: Float, moveY: Float, lineX: Float, lineY: Float): PathBuilder {
    val pathBuilder = PathBuilder()
    pathBuilder.moveTo(moveX, moveY)
    pathBuilder.lineToRelative(lineX, lineY)
    return pathBuilder
}

fun putIntoMap(value: Int, map: HashMap<Int, Int>, key: Int, mapFunction: Int): Int {
    map[key] = value
    // An existing entry for key is overwritten; the result is mapFunction as passed, not the
    // previous value.
    return mapFunction
}

fun applyErrorTransformer(novate: Novate, observable: Observable<*>, function: Observable<*>): Any {
    @Suppress("UNCHECKED_CAST")
    val transformer = novate.handleErrTransformer<Any>() as Func1<Observable<*>, Any>
    return transformer.call(function)
}

inline fun <R> UByteArray.invokeUByteElement(index: Int, block: (UByte) -> R): R {
    // An index outside the array throws IndexOutOfBoundsException before block runs.
    return block(get(index))
}

inline fun <R> UIntArray.invokeUIntElement(index: Int, block: (UInt) -> R): R {
    return block(get(index))
}

inline fun <R> ULongArray.invokeULongElement(index: Int, block: (ULong) -> R): R {
    return block(get(index))
}

inline fun <R> UShortArray.invokeUShortElement(index: Int, block: (UShort) -> R): R {
    return block(get(index))
}

fun appendToStringBuilder(recyclerView: RecyclerView, stringBuilder: StringBuilder): String {
    stringBuilder.append(recyclerView.exceptionLabel())
    return stringBuilder.toString()
}

fun appendErrorToStringBuilder(failure: Throwable, stringBuilder: StringBuilder): String {
    // A null message is appended as the text "null".
    stringBuilder.append(failure.message)
    return stringBuilder.toString()
}

fun newCheckedList(reader: ProtoReader): ArrayList<*> {
    return ArrayList<Any>()
}

fun newListInMap(destination: LinkedHashMap<Any, ArrayList<Any>>, type: Any): ArrayList<Any> {
    val arrayList = ArrayList<Any>()
    // Replaces any list already stored under type; additions to the returned list show up in the
    // map.
    destination[type] = arrayList
    return arrayList
}

fun checkedIterator(iterable: Iterable<*>, action: (Any) -> Unit): Iterator<Any> {
    return iterable.iterator() as Iterator<Any>
}

fun closeRelativeLinePath(pathBuilder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float): List<PathNode> {
    pathBuilder.lineToRelative(dx1, dy1)
    pathBuilder.lineToRelative(dx2, dy2)
    pathBuilder.close()
    return pathBuilder.nodes
}

fun closeVerticalLinePath(pathBuilder: PathBuilder, beforeX: Float, beforeY: Float, afterX: Float) {
    pathBuilder.lineTo(beforeX, beforeY)
    // afterX is applied as a vertical offset from (beforeX, beforeY); close then joins back to the
    // subpath start.
    pathBuilder.verticalLineToRelative(afterX)
    pathBuilder.close()
}

fun createElbowPath(pathBuilder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
    // moveTo is absolute, so a new subpath starts at (dx1, dy1); with 1, 1, 3, 2 the path ends at
    // (4, 3).
    pathBuilder.moveTo(dx1, dy1)
    pathBuilder.horizontalLineToRelative(dx2)
    pathBuilder.verticalLineToRelative(dy2)
}

fun logErrorWithMessage(exception: Exception, stringBuilder: StringBuilder, tag: String) {
    stringBuilder.append(exception.message)
    Log.e(tag, stringBuilder.toString())
}

// Closes or releases the resource through the call its type offers; unknown types are rejected.
@Throws(Exception::class)
fun releaseResource(resource: Any?) {
    // AutoCloseable is tested first, so a type that also matches a branch below is closed here and
    // never reaches its release call.
    if (resource is AutoCloseable) {
        resource.close()
        return
    }

    // Null and any type not listed fall to the else branch and throw IllegalArgumentException.
    when (resource) {
        is ExecutorService -> a_2.A(resource)
        is TypedArray -> resource.recycle()
        is MediaMetadataRetriever -> resource.release()
        is MediaDrm -> resource.release()
        is DrmManagerClient -> resource.release()
        is ContentProviderClient -> resource.release()
        else -> throw IllegalArgumentException()
    }
}

fun logError(message: String, tag: String, throwable: Throwable) {
    // The throwable is joined through toString, so no stack trace is logged.
    LiteavLog.e(tag, message + throwable)
}

fun logInfo(message: String, tag: String, success: Boolean) {
    LiteavLog.i(tag, message + success)
}

fun logErrorToProxy(exception: Throwable, stringBuilder: StringBuilder, tag: String, level: Int, simpleName: String) {
    stringBuilder.append(exception.toString())
    TPDLProxyLog.e(tag, level, simpleName, stringBuilder.toString())
}

fun addAllStrings(
    destination: HashSet<String>,
    first: String,
    second: String,
    third: String,
    fourth: String
) {
    destination.add(first)
    destination.add(second)
    destination.add(third)
    destination.add(fourth)
}

fun isNotNull(value: Any?): Boolean {
    return value != null
}
