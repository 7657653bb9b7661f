/*
 * Reads and writes the OomAdjBucketDurationAggregation message: two optional strings at tags 1 and
 * 2, an optional int64 at tag 3, and raw bytes for unrecognized tags. decode accepts the fields in
 * any wire order. Both encode methods emit the tags in ascending order followed by the unknown
 * bytes, and encodedSize must sum exactly what they write.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

internal class OomAdjBucketDurationAggregationAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<AndroidBootMetric.OomAdjBucketDurationAggregation>,
  syntax: Syntax,
  identity: AndroidBootMetric.OomAdjBucketDurationAggregation?
) : ProtoAdapter<AndroidBootMetric.OomAdjBucketDurationAggregation>(fieldEncoding,
    type, null, syntax, identity) {
  override fun redact(value: AndroidBootMetric.OomAdjBucketDurationAggregation): AndroidBootMetric.OomAdjBucketDurationAggregation = value
  public override fun decode(reader: ProtoReader):
      AndroidBootMetric.OomAdjBucketDurationAggregation {
    var name: String? = null
    var bucket: String? = null
    var total_dur: Long? = null
    // Fields may arrive in any order. A missing tag stays null, and a repeated tag keeps its last
    // value.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> name = ProtoAdapter.STRING.decode(reader)
        2 -> bucket = ProtoAdapter.STRING.decode(reader)
        3 -> total_dur = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return AndroidBootMetric.OomAdjBucketDurationAggregation(
      name = name,
      bucket = bucket,
      totalDur = total_dur,
      unknownFields = unknownFields
    )
  }

  public override fun encodedSize(value: AndroidBootMetric.OomAdjBucketDurationAggregation): Int {
    var size = value.unknownFields.size
    // A name of "abc" costs five bytes: one key byte, one length byte and three UTF-8 bytes.
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.bucket)
    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.totalDur)
    return size
  }

  public override fun encode(writer: ProtoWriter,
      value: AndroidBootMetric.OomAdjBucketDurationAggregation): Unit {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bucket)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.totalDur)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter,
      value: AndroidBootMetric.OomAdjBucketDurationAggregation): Unit {
    // The reverse writer prepends each write, so the steps run in the reverse order of the forward
    // encode to produce identical bytes.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.totalDur)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bucket)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }
}
