/*
 * Reads and writes one OomAdjBucketDurationAggregation as proto2 fields: name at tag 1, bucket at
 * tag 2 and totalDur at tag 3 as int64. Decode keeps the last value seen for each tag and stores
 * other tags as unknown bytes. The forward and reverse encoders emit the same ascending-tag layout
 * with unknown bytes at the end, and encodedSize totals the same parts.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import java.io.IOException
import kotlin.reflect.KClass

class OomAdjBucketDurationAggregationAdapter2(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
  identity: AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation?,
) : ProtoAdapter<AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation>(fieldEncoding, type,
    null, syntax, identity) {
  /**
   * Returns the value unchanged.
   */
  override fun redact(value: AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation): AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation = value
  override fun decode(reader: ProtoReader): AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation {
    var name: String? = null
    var bucket: String? = null
    var totalDur: Long? = null
    // If a tag appears twice, the later value overwrites the earlier one; fields never seen stay
    // null.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> name = ProtoAdapter.STRING.decode(reader)
        2 -> bucket = ProtoAdapter.STRING.decode(reader)
        3 -> totalDur = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation(
      name = name,
      bucket = bucket,
      totalDur = totalDur,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter,
      `value`: AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation) {
    // A null field writes nothing, which is how absence survives a round trip.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bucket)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.totalDur)
    writer.writeBytes(value.unknownFields)
  }

  @Throws(IOException::class)
  override fun encode(writer: ReverseProtoWriter,
      `value`: AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation) {
    // Calls run in reverse tag order because ReverseProtoWriter fills its output from the back.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.totalDur)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bucket)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }

  /**
   * For a name of "ab" the tag-1 part is 1 key byte, 1 length byte and 2 data bytes, 4 in all; a
   * null field adds 0.
   */
  override fun encodedSize(`value`: AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation):
      Int = value.unknownFields.size +
      ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) +
      ProtoAdapter.STRING.encodedSizeWithTag(2, value.bucket) +
      ProtoAdapter.INT64.encodedSizeWithTag(3, value.totalDur)
}
