/*
 * Converts GarbageCollectionAggregation between Wire message objects and protobuf bytes across
 * twelve tagged fields: nine INT64 counts and three doubles (tags 4, 5 and 12). decode gathers the
 * values into nullable locals and builds the object after the message ends. Both encode overloads
 * and encodedSize walk the same twelve tag-to-property pairs. A change to any field's tag or
 * adapter must be made in all four methods, or a written message will decode into the wrong
 * property. Tags outside 1 to 12 are kept as raw bytes and written back unchanged.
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
import perfetto.protos.AndroidBootMetric.GarbageCollectionAggregation

class GarbageCollectionAggregationAdapter(
  encoding: FieldEncoding,
  messageType: KClass<*>,
  syntax: Syntax,
  identity: GarbageCollectionAggregation?,
) : ProtoAdapter<GarbageCollectionAggregation>(encoding, messageType, null, syntax, identity) {
  /**
   * Returns its input as is, so redaction hides no field.
   */
  override fun redact(value: GarbageCollectionAggregation): GarbageCollectionAggregation = value
  /**
   * Each local starts null and is set only when its tag arrives, so an empty message decodes to an
   * object with all twelve fields null. If a tag occurs twice, the later value wins.
   */
  override fun decode(reader: ProtoReader): GarbageCollectionAggregation {
    var totalGcCount: Long? = null
    var numOfProcessesWithGc: Long? = null
    var numOfThreadsWithGc: Long? = null
    // Tags 4, 5 and 12 use DOUBLE, a fixed 64-bit wire value. The decoder must use the same
    // adapter as the encoders, because reading these tags as INT64 would not match their wire
    // type.
    var avgGcDuration: Double? = null
    var avgRunningGcDuration: Double? = null
    var fullGcCount: Long? = null
    var collectorTransitionGcCount: Long? = null
    var youngGcCount: Long? = null
    var nativeAllocGcCount: Long? = null
    var explicitGcCount: Long? = null
    var allocGcCount: Long? = null
    var mbPerMsOfGc: Double? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> totalGcCount = ProtoAdapter.INT64.decode(reader)
        2 -> numOfProcessesWithGc = ProtoAdapter.INT64.decode(reader)
        3 -> numOfThreadsWithGc = ProtoAdapter.INT64.decode(reader)
        4 -> avgGcDuration = ProtoAdapter.DOUBLE.decode(reader)
        5 -> avgRunningGcDuration = ProtoAdapter.DOUBLE.decode(reader)
        6 -> fullGcCount = ProtoAdapter.INT64.decode(reader)
        7 -> collectorTransitionGcCount = ProtoAdapter.INT64.decode(reader)
        8 -> youngGcCount = ProtoAdapter.INT64.decode(reader)
        9 -> nativeAllocGcCount = ProtoAdapter.INT64.decode(reader)
        10 -> explicitGcCount = ProtoAdapter.INT64.decode(reader)
        11 -> allocGcCount = ProtoAdapter.INT64.decode(reader)
        12 -> mbPerMsOfGc = ProtoAdapter.DOUBLE.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The unknown fields that readUnknownField stored during the loop are retrieved only now, when
    // the token closes the message.
    return GarbageCollectionAggregation(
      totalGcCount = totalGcCount,
      numOfProcessesWithGc = numOfProcessesWithGc,
      numOfThreadsWithGc = numOfThreadsWithGc,
      avgGcDuration = avgGcDuration,
      avgRunningGcDuration = avgRunningGcDuration,
      fullGcCount = fullGcCount,
      collectorTransitionGcCount = collectorTransitionGcCount,
      youngGcCount = youngGcCount,
      nativeAllocGcCount = nativeAllocGcCount,
      explicitGcCount = explicitGcCount,
      allocGcCount = allocGcCount,
      mbPerMsOfGc = mbPerMsOfGc,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * Fields are written in ascending tag order, and encodeWithTag skips null properties. Unknown
   * fields are appended last so that a decode-then-encode round trip keeps them.
   */
  override fun encode(writer: ProtoWriter, `value`: GarbageCollectionAggregation) {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.totalGcCount)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.numOfProcessesWithGc)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.numOfThreadsWithGc)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.avgGcDuration)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.avgRunningGcDuration)
    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.fullGcCount)
    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.collectorTransitionGcCount)
    ProtoAdapter.INT64.encodeWithTag(writer, 8, value.youngGcCount)
    ProtoAdapter.INT64.encodeWithTag(writer, 9, value.nativeAllocGcCount)
    ProtoAdapter.INT64.encodeWithTag(writer, 10, value.explicitGcCount)
    ProtoAdapter.INT64.encodeWithTag(writer, 11, value.allocGcCount)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 12, value.mbPerMsOfGc)
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer fills back to front, so fields go in descending tag order.
  @Throws(IOException::class)
  override fun encode(writer: ReverseProtoWriter, `value`: GarbageCollectionAggregation) {
    // Written first because the buffer fills back to front, so the unknown fields land after the
    // tag 1 to 12 data, the same layout as the forward encode.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 12, value.mbPerMsOfGc)
    ProtoAdapter.INT64.encodeWithTag(writer, 11, value.allocGcCount)
    ProtoAdapter.INT64.encodeWithTag(writer, 10, value.explicitGcCount)
    ProtoAdapter.INT64.encodeWithTag(writer, 9, value.nativeAllocGcCount)
    ProtoAdapter.INT64.encodeWithTag(writer, 8, value.youngGcCount)
    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.collectorTransitionGcCount)
    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.fullGcCount)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.avgRunningGcDuration)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.avgGcDuration)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.numOfThreadsWithGc)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.numOfProcessesWithGc)
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.totalGcCount)
  }

  /**
   * Must equal the forward encode's output size, because it becomes this message's length prefix
   * when nested. For example, totalGcCount 5 and avgGcDuration 2.5 with no other fields give 2 + 9
   * = 11 bytes.
   */
  override fun encodedSize(`value`: GarbageCollectionAggregation): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.totalGcCount)
    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.numOfProcessesWithGc)
    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.numOfThreadsWithGc)
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.avgGcDuration)
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.avgRunningGcDuration)
    size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.fullGcCount)
    size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.collectorTransitionGcCount)
    size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.youngGcCount)
    size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.nativeAllocGcCount)
    size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.explicitGcCount)
    size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.allocGcCount)
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(12, value.mbPerMsOfGc)
    return size
  }
}
