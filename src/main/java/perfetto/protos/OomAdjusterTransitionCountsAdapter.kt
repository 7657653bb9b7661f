/*
 * Reads and writes the OomAdjusterTransitionCounts message: optional strings name, srcBucket and
 * destBucket at tags 1 to 3, an optional int64 count at tag 4, and raw bytes for unrecognized
 * tags. decode collects the fields in whatever order they arrive. Both encode methods produce the
 * same ascending-tag byte order that encodedSize measures.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

internal class OomAdjusterTransitionCountsAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<AndroidBootMetric.OomAdjusterTransitionCounts>,
  syntax: Syntax,
  identity: AndroidBootMetric.OomAdjusterTransitionCounts?
) : ProtoAdapter<AndroidBootMetric.OomAdjusterTransitionCounts>(fieldEncoding,
    type, null, syntax, identity) {
  override fun redact(value: AndroidBootMetric.OomAdjusterTransitionCounts): AndroidBootMetric.OomAdjusterTransitionCounts = value
  public override fun decode(reader: ProtoReader):
      AndroidBootMetric.OomAdjusterTransitionCounts {
    var name: String? = null
    var src_bucket: String? = null
    var dest_bucket: String? = null
    var count: Long? = null
    // Each known tag overwrites its local, so for a duplicated tag the last occurrence wins. All
    // other tags are kept by readUnknownField.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> name = ProtoAdapter.STRING.decode(reader)
        2 -> src_bucket = ProtoAdapter.STRING.decode(reader)
        3 -> dest_bucket = ProtoAdapter.STRING.decode(reader)
        4 -> count = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The arguments are named, so their listing order here has no effect, and count coming first
    // changes nothing.
    return AndroidBootMetric.OomAdjusterTransitionCounts(count=count, name=name, srcBucket=src_bucket, destBucket=dest_bucket, unknownFields=unknownFields)
  }

  public override fun encodedSize(value: AndroidBootMetric.OomAdjusterTransitionCounts): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.srcBucket)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.destBucket)
    // A null field contributes zero, so a message with every field null and no unknown bytes has a
    // size of 0.
    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.count)
    return size
  }

  public override fun encode(writer: ProtoWriter,
      value: AndroidBootMetric.OomAdjusterTransitionCounts): Unit {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.srcBucket)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.destBucket)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.count)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter,
      value: AndroidBootMetric.OomAdjusterTransitionCounts): Unit {
    // The reverse writer prepends each write, so the unknown bytes go first and then tags 4 down
    // to 1, mirroring the forward encode.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.count)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.destBucket)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.srcBucket)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }
}
