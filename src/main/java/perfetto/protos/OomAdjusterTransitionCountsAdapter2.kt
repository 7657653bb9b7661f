/*
 * Reads and writes one OomAdjusterTransitionCounts as proto2 fields: name, source bucket and
 * destination bucket as strings at tags 1 to 3 and count as int64 at tag 4. Decode collects values
 * with the last occurrence of a tag winning and keeps other tags as unknown bytes for re-encoding.
 * The forward and reverse encoders write the same ascending-tag layout with unknown bytes last,
 * and encodedSize adds up the same pieces.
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

class OomAdjusterTransitionCountsAdapter2(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
  identity: AndroidOomAdjusterMetric.OomAdjusterTransitionCounts?,
) : ProtoAdapter<AndroidOomAdjusterMetric.OomAdjusterTransitionCounts>(fieldEncoding, type, null, syntax,
    identity) {
  /**
   * Returns the value unchanged.
   */
  override fun redact(value: AndroidOomAdjusterMetric.OomAdjusterTransitionCounts): AndroidOomAdjusterMetric.OomAdjusterTransitionCounts = value
  override fun decode(reader: ProtoReader): AndroidOomAdjusterMetric.OomAdjusterTransitionCounts {
    var name: String? = null
    var src_bucket: String? = null
    var dest_bucket: String? = null
    var count: Long? = null
    // Fields missing from the input stay null, and a tag seen twice keeps its later value.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> name = ProtoAdapter.STRING.decode(reader)
        2 -> src_bucket = ProtoAdapter.STRING.decode(reader)
        3 -> dest_bucket = ProtoAdapter.STRING.decode(reader)
        // count is read as a varint int64 whatever its sign.
        4 -> count = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return AndroidOomAdjusterMetric.OomAdjusterTransitionCounts(
      name = name,
      src_bucket = src_bucket,
      dest_bucket = dest_bucket,
      count = count,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter,
      `value`: AndroidOomAdjusterMetric.OomAdjusterTransitionCounts) {
    // The snake_case decode names map to the camelCase properties srcBucket and destBucket here;
    // tags 2 and 3 must stay paired with those properties in every method.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.srcBucket)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.destBucket)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.count)
    writer.writeBytes(value.unknownFields)
  }

  @Throws(IOException::class)
  override fun encode(writer: ReverseProtoWriter,
      `value`: AndroidOomAdjusterMetric.OomAdjusterTransitionCounts) {
    // Issued back to front because ReverseProtoWriter prepends; the bytes come out with tag 1
    // first and unknown bytes last, as in the forward encoder.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.count)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.destBucket)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.srcBucket)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }

  /**
   * A value with only count = 5 sizes to 2 bytes, 1 key byte and 1 varint byte, while each null
   * string adds 0.
   */
  override fun encodedSize(`value`: AndroidOomAdjusterMetric.OomAdjusterTransitionCounts): Int =
      value.unknownFields.size +
      ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) +
      ProtoAdapter.STRING.encodedSizeWithTag(2, value.srcBucket) +
      ProtoAdapter.STRING.encodedSizeWithTag(3, value.destBucket) +
      ProtoAdapter.INT64.encodedSizeWithTag(4, value.count)
}
