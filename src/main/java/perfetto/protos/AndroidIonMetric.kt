/*
 * Defines Buffer, a proto2 message of a name and four optional double values, together with the
 * Wire ProtoAdapter that sizes, encodes, decodes and redacts it. AndroidIonMetric itself holds no
 * fields and serves only as the enclosing type. Unrecognized tags are kept in unknownFields and
 * written back after the known fields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AndroidIonMetric {
  /**
   * Every field is nullable, with null meaning absent; the property avgSizeBytes maps to tag 2 and
   * appears as avg_size_bytes in toString, while the other fields use the same name in both
   * places.
   */
  class Buffer(
    @JvmField
    val name: String?,
    @JvmField
    val avgSizeBytes: Double?,
    @JvmField
    val min_size_bytes: Double?,
    @JvmField
    val max_size_bytes: Double?,
    @JvmField
    val total_alloc_size_bytes: Double?,
    unknownFields: ByteString,
  ) : Message<Buffer, Nothing>(ADAPTER, unknownFields) {
    /**
     * Compares unknownFields, then name and the four doubles, with null equal only to null.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Buffer) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (avgSizeBytes != other.avgSizeBytes) return false
      if (min_size_bytes != other.min_size_bytes) return false
      if (max_size_bytes != other.max_size_bytes) return false
      if (total_alloc_size_bytes != other.total_alloc_size_bytes) return false
      return true
    }

    /**
     * Cached in the base class slot, where 0 means not yet computed; null fields add 0 and the
     * multiplier is 37.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (avgSizeBytes?.hashCode() ?: 0)
        result = result * 37 + (min_size_bytes?.hashCode() ?: 0)
        result = result * 37 + (max_size_bytes?.hashCode() ?: 0)
        result = result * 37 + (total_alloc_size_bytes?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Always throws, so changed copies are made with the constructor.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Null fields are left out and name goes through sanitize; a Buffer with only min_size_bytes
     * set to 4.0 prints as Buffer{min_size_bytes=4.0}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (name != null) result += """name=${sanitize(name)}"""
      if (avgSizeBytes != null) result += """avg_size_bytes=$avgSizeBytes"""
      if (min_size_bytes != null) result += """min_size_bytes=$min_size_bytes"""
      if (max_size_bytes != null) result += """max_size_bytes=$max_size_bytes"""
      if (total_alloc_size_bytes != null) result +=
          """total_alloc_size_bytes=$total_alloc_size_bytes"""
      return result.joinToString(prefix = "Buffer{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Buffer> = object : ProtoAdapter<Buffer>(
        FieldEncoding.LENGTH_DELIMITED, 
        Buffer::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        // Each present double costs 9 bytes (a one-byte tag plus eight fixed bytes) whatever its
        // value, so a Buffer with all four doubles, no name and no unknown data sizes to 36.
        override fun encodedSize(value: Buffer): Int {
          var size = value.unknownFields.size + 
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) + 
              ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.avgSizeBytes) + 
              ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.min_size_bytes) + 
              ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.max_size_bytes) + 
              ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.total_alloc_size_bytes)
          return size
        }

        // Writes tags 1 to 5 in order, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: Buffer) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.avgSizeBytes)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.min_size_bytes)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.max_size_bytes)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.total_alloc_size_bytes)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills from the end, so it writes unknownFields first and then tag 5
        // down to tag 1, for the same final order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: Buffer) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.total_alloc_size_bytes)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.max_size_bytes)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.min_size_bytes)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.avgSizeBytes)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        // Fields start null and are set as their tags arrive, so a repeated tag keeps its last
        // value; other tags go through readUnknownField into the returned unknown bytes.
        override fun decode(reader: ProtoReader): Buffer {
          var name: String? = null
          var avgSizeBytes: Double? = null
          var min_size_bytes: Double? = null
          var max_size_bytes: Double? = null
          var total_alloc_size_bytes: Double? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> avgSizeBytes = ProtoAdapter.DOUBLE.decode(reader)
              3 -> min_size_bytes = ProtoAdapter.DOUBLE.decode(reader)
              4 -> max_size_bytes = ProtoAdapter.DOUBLE.decode(reader)
              5 -> total_alloc_size_bytes = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Buffer(
            name = name,
            avgSizeBytes = avgSizeBytes,
            min_size_bytes = min_size_bytes,
            max_size_bytes = max_size_bytes,
            total_alloc_size_bytes = total_alloc_size_bytes,
            unknownFields = unknownFields
          )
        }

        // Leaves name and the four doubles unchanged and clears only unknownFields.
        override fun redact(value: Buffer): Buffer = Buffer(
          name = value.name,
          avgSizeBytes = value.avgSizeBytes,
          min_size_bytes = value.min_size_bytes,
          max_size_bytes = value.max_size_bytes,
          total_alloc_size_bytes = value.total_alloc_size_bytes,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }
}
