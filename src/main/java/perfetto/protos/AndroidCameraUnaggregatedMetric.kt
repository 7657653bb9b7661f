/*
 * Defines Value, an immutable proto2 message for one sample. It holds an INT64 ts under tag 1,
 * five optional doubles under tags 2 to 6, and the bytes of unknown tags. The companion ADAPTER
 * decodes, encodes forward or in reverse, sizes and redacts a Value. The tag number and adapter
 * for each field must match across all of these methods. Every field is nullable, and a tag
 * missing from the input decodes to null.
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
 * Holds no state and only scopes the nested Value type.
 */
public class AndroidCameraUnaggregatedMetric {
  public class Value(
    ts: Long? = null,
    gca_rss_val: Double? = null,
    hal_rss_val: Double? = null,
    cameraserver_rss_val: Double? = null,
    dma_val: Double? = null,
    value: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Value, Nothing>(ADAPTER, unknownFields) {
    public val ts: Long? = ts

    public val gca_rss_val: Double? = gca_rss_val

    public val hal_rss_val: Double? = hal_rss_val

    public val cameraserver_rss_val: Double? = cameraserver_rss_val

    public val dma_val: Double? = dma_val

    /**
     * The constructor parameter is named value but is stored as value_, so decode and redact pass
     * value = ..., while toString prints value_=.
     */
    public val value_: Double? = value

    /**
     * Always throws; a changed Value has to be built anew through the constructor.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Value) return false
      // unknownFields is compared before the six readings, so two Values with equal readings but
      // different unknown bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (ts != other.ts) return false
      if (gca_rss_val != other.gca_rss_val) return false
      if (hal_rss_val != other.hal_rss_val) return false
      if (cameraserver_rss_val != other.cameraserver_rss_val) return false
      if (dma_val != other.dma_val) return false
      if (value_ != other.value_) return false
      return true
    }

    override fun hashCode(): Int {
      // Reuses the hash cached in the base class when it is nonzero. Otherwise it folds
      // unknownFields and the six fields in tag order, times 37 per step with 0 for null, then
      // stores the result.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (ts?.hashCode() ?: 0)
        result = result * 37 + (gca_rss_val?.hashCode() ?: 0)
        result = result * 37 + (hal_rss_val?.hashCode() ?: 0)
        result = result * 37 + (cameraserver_rss_val?.hashCode() ?: 0)
        result = result * 37 + (dma_val?.hashCode() ?: 0)
        result = result * 37 + (value_?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (ts != null) result += """ts=$ts"""
      if (gca_rss_val != null) result += """gca_rss_val=$gca_rss_val"""
      if (hal_rss_val != null) result += """hal_rss_val=$hal_rss_val"""
      if (cameraserver_rss_val != null) result += """cameraserver_rss_val=$cameraserver_rss_val"""
      if (dma_val != null) result += """dma_val=$dma_val"""
      if (value_ != null) result += """value_=$value_"""
      // Only non-null fields appear, so ts 5 and dma_val 2.0 give Value{ts=5, dma_val=2.0}.
      return result.joinToString(prefix = "Value{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Value> = object : ProtoAdapter<Value>(
        FieldEncoding.LENGTH_DELIMITED, 
        Value::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(`value`: Value): Int {
          var size = value.unknownFields.size
          // ts is sized with INT64 and the rest with DOUBLE. Both encode methods and decode must
          // use the same adapters, or the size will disagree with the bytes written.
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.ts)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.gca_rss_val)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.hal_rss_val)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.cameraserver_rss_val)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.dma_val)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.value_)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Value) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ts)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.gca_rss_val)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.hal_rss_val)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.cameraserver_rss_val)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.dma_val)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.value_)
          writer.writeBytes(value.unknownFields)
        }

        // Writes back to front: unknownFields first, then tags 6 down to 1, so the finished bytes
        // match the forward encode's order.
        override fun encode(writer: ReverseProtoWriter, `value`: Value) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.value_)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.dma_val)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.cameraserver_rss_val)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.hal_rss_val)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.gca_rss_val)
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ts)
        }

        override fun decode(reader: ProtoReader): Value {
          var ts: Long? = null
          var gca_rss_val: Double? = null
          var hal_rss_val: Double? = null
          var cameraserver_rss_val: Double? = null
          var dma_val: Double? = null
          var value_: Double? = null
          // A repeated tag overwrites the earlier value, so the last one wins. Any tag outside 1
          // to 6 is read by readUnknownField and kept in the returned unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> ts = ProtoAdapter.INT64.decode(reader)
              2 -> gca_rss_val = ProtoAdapter.DOUBLE.decode(reader)
              3 -> hal_rss_val = ProtoAdapter.DOUBLE.decode(reader)
              4 -> cameraserver_rss_val = ProtoAdapter.DOUBLE.decode(reader)
              5 -> dma_val = ProtoAdapter.DOUBLE.decode(reader)
              6 -> value_ = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Value(
            ts = ts,
            gca_rss_val = gca_rss_val,
            hal_rss_val = hal_rss_val,
            cameraserver_rss_val = cameraserver_rss_val,
            dma_val = dma_val,
            value = value_,
            unknownFields = unknownFields
          )
        }

        // All six readings are copied unchanged; only unknownFields is cleared.
        override fun redact(`value`: Value): Value = Value(
          ts = value.ts,
          gca_rss_val = value.gca_rss_val,
          hal_rss_val = value.hal_rss_val,
          cameraserver_rss_val = value.cameraserver_rss_val,
          dma_val = value.dma_val,
          value = value.value_,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }
}
