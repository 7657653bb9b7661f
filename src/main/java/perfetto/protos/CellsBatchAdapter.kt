/*
 * Reads and writes QueryResult.CellsBatch messages with Wire's ProtoReader and writers. decode
 * walks the tags one at a time and routes each field number into a local accumulator. It then
 * builds the batch, keeping any leftover tags as unknown fields. The two encode overloads and
 * encodedSize cover the same six fields with matching adapters, so a change to one must be
 * mirrored in the other two.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import java.io.IOException
import kotlin.reflect.KClass

public class CellsBatchAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<QueryResult.CellsBatch>,
  syntax: Syntax,
  identity: QueryResult.CellsBatch?
) : ProtoAdapter<QueryResult.CellsBatch>(
  fieldEncoding, type, null, syntax, identity
) {
  /**
   * Returns the batch unchanged, so no field is treated as redacted.
   */
  override fun redact(value: QueryResult.CellsBatch): QueryResult.CellsBatch = value
  public override fun decode(reader: ProtoReader): QueryResult.CellsBatch {
    val cells: ArrayList<QueryResult.CellsBatch.CellType> = ArrayList()
    val blobCells = ArrayList<ByteString>()
    val messageStart = reader.beginMessage()
    // The numeric lists stay null until their field first appears. An absent field becomes
    // emptyList(), and only fields that are present get an ArrayList.
    var varintCells: MutableList<Long>? = null
    var float64Cells: MutableList<Double>? = null
    var stringCells: String? = null
    var isLastBatch: Boolean? = null
    while (true) {
      val token = reader.nextTag()
      if (token == -1) break
      when (token) {
        // An unknown enum number throws EnumConstantNotFoundException. The catch keeps the raw
        // number as a varint unknown field instead of dropping it.
        1 -> try {
          QueryResult.CellsBatch.CellType.ADAPTER.tryDecode(reader, cells)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(token, FieldEncoding.VARINT, e.value.toLong())
        }
        2 -> {
          // Pre-size the list from the minimum bytes each element takes
          if (varintCells == null) {
            // Each varint takes at least one byte, so the remaining field length is an upper bound
            // on the count. coerceAtMost keeps toInt from overflowing.
            val capacity = (reader.nextFieldMinLengthInBytes() / 1)
                .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            varintCells = ArrayList(capacity)
          }
          varintCells!!.add(ProtoAdapter.INT64.decode(reader))
        }
        3 -> {
          if (float64Cells == null) {
            // A double takes exactly eight bytes, so a packed run of 24 bytes gives a capacity of
            // 3.
            val capacity = (reader.nextFieldMinLengthInBytes() / 8)
                .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            float64Cells = ArrayList(capacity)
          }
          float64Cells!!.add(ProtoAdapter.DOUBLE.decode(reader))
        }
        4 -> blobCells.add(ProtoAdapter.BYTES.decode(reader))
        // Fields 5 and 6 are single values, so a later occurrence replaces an earlier one.
        5 -> stringCells = ProtoAdapter.STRING.decode(reader)
        6 -> isLastBatch = ProtoAdapter.BOOL.decode(reader)
        else -> reader.readUnknownField(token)
      }
    }
    // This call is paired with the messageStart token from beginMessage. It returns the bytes of
    // every tag passed to readUnknownField or addUnknownField.
    val unknownFields = reader.endMessageAndGetUnknownFields(messageStart)
    return QueryResult.CellsBatch(
  		cells = cells,
  		varintCells = varintCells ?: emptyList(),
  		float64Cells = float64Cells ?: emptyList(),
  		blobCells = blobCells,
  		stringCells = stringCells,
  		isLastBatch = isLastBatch,
  		unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: QueryResult.CellsBatch) {
    // Tags are written in ascending order, and unknown fields are appended last. A null single
    // value or an empty list writes nothing.
    QueryResult.CellsBatch.CellType.ADAPTER.asPacked().encodeWithTag(writer, 1, value.cells)
    ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.varintCells)
    ProtoAdapter.DOUBLE.asPacked().encodeWithTag(writer, 3, value.float64Cells)
    // Byte strings are length-delimited, so they get one tag per element instead of being packed.
    ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 4, value.blobCells)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.stringCells)
    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.isLastBatch)
    writer.writeBytes(value.unknownFields)
  }

  @Throws(IOException::class)
  public override fun encode(writer: ReverseProtoWriter, `value`: QueryResult.CellsBatch)
      {
    // The reverse writer fills from the end, so the calls run in descending tag order with unknown
    // fields first. The resulting bytes match the forward encode.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.BOOL.encodeWithTag(writer, 6,
        value.isLastBatch)
    ProtoAdapter.STRING.encodeWithTag(writer, 5,
        value.stringCells)
    ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 4,
        value.blobCells)
    ProtoAdapter.DOUBLE.asPacked().encodeWithTag(writer, 3,
        value.float64Cells)
    ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2,
        value.varintCells)
    QueryResult.CellsBatch.CellType.ADAPTER.asPacked().encodeWithTag(writer, 1,
        value.cells)
  }

  public override fun encodedSize(`value`: QueryResult.CellsBatch): Int {
    // Sums the same pieces the forward encode writes, with the same packed or repeated choice for
    // each tag.
    var size = value.unknownFields.size
    size += QueryResult.CellsBatch.CellType.ADAPTER.asPacked().encodedSizeWithTag(1, value.cells)
    size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.varintCells)
    size += ProtoAdapter.DOUBLE.asPacked().encodedSizeWithTag(3, value.float64Cells)
    size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(4, value.blobCells)
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.stringCells)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.isLastBatch)
    return size
  }
}
