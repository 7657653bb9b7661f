/*
 * Represents a failure entry carrying one optional name string, as an immutable proto2 message
 * that the companion ADAPTER converts to and from bytes under tag 1. decode fills a local from the
 * reader and then builds Failure. encodedSize and both encode methods must agree on that single
 * tag plus the retained unknown fields.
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
import java.io.IOException

class AndroidTraceQualityMetric {
  class Failure(
    @JvmField
    val name: String?,
    unknownFields: ByteString
  ) : Message<Failure, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances come only from the constructor or from ADAPTER.decode.
     */
    override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Failure) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      return true
    }

    override fun hashCode(): Int {
      // The hash is cached in the base class, and a computed value of 0 looks the same as unset,
      // so it is recomputed each time.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + name.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (name != null) result += """name=${sanitize(name)}"""
      return result.joinToString(prefix = "Failure{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Failure> = object : ProtoAdapter<Failure>(
        FieldEncoding.LENGTH_DELIMITED, 
        Failure::class, 
        null, Syntax.PROTO_2,
        null
      ) {
        // Returns the same instance unchanged, unknown fields included.
        override fun redact(value: Failure): Failure = value
        override fun encodedSize(`value`: Failure): Int {
          var size = value.unknownFields.size
          // A null name adds nothing, while name "ab" adds a tag byte, a length byte and 2 data
          // bytes, 4 in total.
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Failure) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun encode(writer: ReverseProtoWriter, `value`: Failure) {
          // The reverse writer builds from the end, so unknown fields are written first in order
          // to land after tag 1 in the output.
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        override fun decode(reader: ProtoReader): Failure {
          var name: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If tag 1 repeats, the last value wins; other tags are kept in unknownFields.
              1 -> name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Failure(
            name = name,
            unknownFields = unknownFields
          )
        }
      }
    }
  }
}
