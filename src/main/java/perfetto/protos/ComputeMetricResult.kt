/*
 * Holds the outcome of a metric computation as a proto2 message: at most one of three output forms
 * (binary bytes, prototext or JSON), plus an optional error string and any unrecognized fields
 * kept as raw bytes. The companion ADAPTER converts between instances and wire bytes. Its decode
 * builds the result through the constructor, so the at-most-one-output check also runs on parsed
 * input. equals, hashCode and toString cover every field, including unknownFields. Instances are
 * immutable and newBuilder always throws, so a changed copy is made by calling the constructor.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ComputeMetricResult(
  metrics: ByteString? = null,
  metrics_as_prototext: String? = null,
  metrics_as_json: String? = null,
  error: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ComputeMetricResult, Nothing>(ADAPTER, unknownFields) {
  /**
   * Binary proto encoded output.
   */
  val metrics: ByteString? = metrics

  /**
   * Prototext output.
   */
  val metrics_as_prototext: String? = metrics_as_prototext

  /**
   * JSON output.
   */
  val metrics_as_json: String? = metrics_as_json

  /**
   * Error.
   */
  val error: String? = error

  init {
    // The three outputs behave as a oneof, and error is outside the check, so an error can sit
    // alongside one output. Example: if metrics and metrics_as_json are both set, countNonNull
    // returns 2 and the constructor throws IllegalArgumentException, even when it is called from
    // decode.
    require(countNonNull(metrics, metrics_as_prototext, metrics_as_json) <= 1) {
      "At most one of metrics, metrics_as_prototext, metrics_as_json may be non-null"
    }
  }

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ComputeMetricResult) return false
    if (unknownFields != other.unknownFields) return false
    if (metrics != other.metrics) return false
    if (metrics_as_prototext != other.metrics_as_prototext) return false
    if (metrics_as_json != other.metrics_as_json) return false
    if (error != other.error) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet. A hash that really comes out
    // as 0 is recomputed on each call and gives the same result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (metrics?.hashCode() ?: 0)
      result = result * 37 + (metrics_as_prototext?.hashCode() ?: 0)
      result = result * 37 + (metrics_as_json?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (metrics != null) result += """metrics=$metrics"""
    // String fields pass through sanitize before printing, while the ByteString is printed with
    // its own toString.
    if (metrics_as_prototext != null) result += """metrics_as_prototext=${sanitize(metrics_as_prototext)}"""
    if (metrics_as_json != null) result += """metrics_as_json=${sanitize(metrics_as_json)}"""
    if (error != null) result += """error=${sanitize(error)}"""
    return result.joinToString(prefix = "ComputeMetricResult{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ComputeMetricResult> = object : ProtoAdapter<ComputeMetricResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      ComputeMetricResult::class, 
      null, 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: ComputeMetricResult): Int {
        // A null field adds 0 to the size because encodedSizeWithTag skips absent values.
        // unknownFields count at their raw byte length.
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.metrics)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.metrics_as_prototext)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.metrics_as_json)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.error)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ComputeMetricResult) {
        // Fields are written in the order error, metrics, prototext, json, with the unknown bytes
        // last. The tag number, not the position, identifies each field when reading.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error)
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.metrics)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.metrics_as_prototext)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.metrics_as_json)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ComputeMetricResult) {
        // The reverse writer fills its buffer from the end, so the calls run in the opposite order
        // to give the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.metrics_as_json)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.metrics_as_prototext)
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.metrics)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error)
      }

      override fun decode(reader: ProtoReader): ComputeMetricResult {
        var metrics: ByteString? = null
        var metrics_as_prototext: String? = null
        var metrics_as_json: String? = null
        var error: String? = null
        // forEachTag loops to the end of the message and returns the bytes of every tag routed to
        // readUnknownField. If a tag appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> metrics = ProtoAdapter.BYTES.decode(reader)
            3 -> metrics_as_prototext = ProtoAdapter.STRING.decode(reader)
            4 -> metrics_as_json = ProtoAdapter.STRING.decode(reader)
            2 -> error = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ComputeMetricResult(
          metrics = metrics,
          metrics_as_prototext = metrics_as_prototext,
          metrics_as_json = metrics_as_json,
          error = error,
          unknownFields = unknownFields
        )
      }

      // Keeps every declared field as it is and drops only unknownFields.
      override fun redact(`value`: ComputeMetricResult): ComputeMetricResult = ComputeMetricResult(
        metrics = value.metrics,
        metrics_as_prototext = value.metrics_as_prototext,
        metrics_as_json = value.metrics_as_json,
        error = value.error,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
