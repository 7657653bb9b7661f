/*
 * Defines Counter, an immutable proto2 message with three optional doubles (min, max and avg) and
 * the raw bytes of any tags it does not know. Its companion ADAPTER does all the wire work. decode
 * builds a Counter, the two encode methods write one, and encodedSize must agree byte for byte
 * with what encode writes.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Holds no state and only scopes the nested Counter type.
 */
public class AndroidCameraMetric {
  public class Counter(
    min: Double? = null,
    max: Double? = null,
    avg: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Counter, Nothing>(ADAPTER, unknownFields) {
    public val min: Double? = min

    public val max: Double? = max

    public val avg: Double? = avg

    /**
     * Always throws, so a changed Counter has to be built anew through the constructor.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Counter) return false
      if (unknownFields != other.unknownFields) return false
      if (min != other.min) return false
      if (max != other.max) return false
      if (avg != other.avg) return false
      return true
    }

    override fun hashCode(): Int {
      // The hash is cached in the base class, and 0 means "not yet computed", so a hash that comes
      // out as 0 is recomputed on every call.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each step multiplies by 37 and adds the next field's hash, with 0 for null:
        // ((u*37+min)*37+max)*37+avg, where u is the hash of unknownFields.
        result = result * 37 + (min?.hashCode() ?: 0)
        result = result * 37 + (max?.hashCode() ?: 0)
        result = result * 37 + (avg?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (min != null) result += """min=$min"""
      if (max != null) result += """max=$max"""
      if (avg != null) result += """avg=$avg"""
      // Null fields are left out, so min 1.0 and avg 2.5 give Counter{min=1.0, avg=2.5}, and an
      // all-null Counter gives Counter{}.
      return result.joinToString(prefix = "Counter{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Counter> = object : ProtoAdapter<Counter>(
        FieldEncoding.LENGTH_DELIMITED, 
        Counter::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(`value`: Counter): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.min)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.max)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.avg)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Counter) {
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.min)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.max)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avg)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end. Writing unknownFields first and tags 3
        // down to 1 yields the same byte order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: Counter) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avg)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.max)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.min)
        }

        override fun decode(reader: ProtoReader): Counter {
          var min: Double? = null
          var max: Double? = null
          var avg: Double? = null
          // A repeated tag overwrites the earlier value, so the last one wins, and an absent tag
          // leaves its field null. Other tags go through readUnknownField and come back in the
          // ByteString that forEachTag returns.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> min = ProtoAdapter.DOUBLE.decode(reader)
              2 -> max = ProtoAdapter.DOUBLE.decode(reader)
              3 -> avg = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Counter(
            min = min,
            max = max,
            avg = avg,
            unknownFields = unknownFields
          )
        }

        // Keeps all three values as they are and drops only unknownFields.
        override fun redact(`value`: Counter): Counter = Counter(
          min = value.min,
          max = value.max,
          avg = value.avg,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }
}
