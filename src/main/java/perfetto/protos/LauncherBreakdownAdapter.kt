/*
 * Reads and writes the LauncherBreakdown message, which has an optional int64 at tag 1 and keeps
 * any unrecognized tags as raw bytes, so those tags survive a decode-then-encode round trip.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

internal class LauncherBreakdownAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<AndroidBootMetric.LauncherBreakdown>,
  syntax: Syntax,
  identity: AndroidBootMetric.LauncherBreakdown?
) : ProtoAdapter<AndroidBootMetric.LauncherBreakdown>(fieldEncoding,
    type, null, syntax, identity) {
  override fun redact(value: AndroidBootMetric.LauncherBreakdown): AndroidBootMetric.LauncherBreakdown = value
  public override fun decode(reader: ProtoReader): AndroidBootMetric.LauncherBreakdown {
    var cold_start_dur: Long? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> cold_start_dur = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return AndroidBootMetric.LauncherBreakdown(
      coldStartDur = cold_start_dur,
      unknownFields = unknownFields
    )
  }

  public override fun encodedSize(value: AndroidBootMetric.LauncherBreakdown): Int {
    var size = value.unknownFields.size
    // A duration of 5 adds two bytes: one key byte and one varint byte. A duration of -1 adds
    // eleven, because a negative int64 takes ten varint bytes. A null duration adds nothing.
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.coldStartDur)
    return size
  }

  public override fun encode(writer: ProtoWriter, value: AndroidBootMetric.LauncherBreakdown):
      Unit {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coldStartDur)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its buffer from the end, so unknown fields are written first here to
   * come out after tag 1, matching the byte order of the forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter,
      value: AndroidBootMetric.LauncherBreakdown): Unit {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coldStartDur)
  }
}
