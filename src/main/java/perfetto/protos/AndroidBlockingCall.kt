/*
 * Holds aggregate timing figures for one named blocking call and converts them to and from
 * protobuf bytes through the ADAPTER in the companion object. Every figure is an optional proto2
 * field, and null means the field was absent. decode builds an instance from a ProtoReader, and
 * the two encode methods write it back. Bytes for tags the adapter does not recognise are kept in
 * unknownFields and written out again. equals and hashCode cover every field plus those bytes,
 * while toString lists only the fields that are set.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * name maps to tag 1 as a string, and the nine Long properties map to tags 2 to 10 as int64, in
 * declaration order.
 */
public class AndroidBlockingCall(
  @JvmField
  public val name: String? = null,
  @JvmField
  public val count: Long? = null,
  @JvmField
  public val totalDurMs: Long? = null,
  @JvmField
  public val maxDurMs: Long? = null,
  @JvmField
  public val minDurMs: Long? = null,
  @JvmField
  public val totalDurNs: Long? = null,
  @JvmField
  public val maxDurNs: Long? = null,
  @JvmField
  public val minDurNs: Long? = null,
  @JvmField
  public val avgDurMs: Long? = null,
  @JvmField
  public val avgDurNs: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AndroidBlockingCall, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so instances come only from the constructor or ADAPTER.decode, and
   * changing a field means constructing a new instance.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidBlockingCall) return false
    // Unknown bytes are compared first, so two messages whose known fields match but whose
    // unrecognised data differs are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (count != other.count) return false
    if (totalDurMs != other.totalDurMs) return false
    if (maxDurMs != other.maxDurMs) return false
    if (minDurMs != other.minDurMs) return false
    if (totalDurNs != other.totalDurNs) return false
    if (maxDurNs != other.maxDurNs) return false
    if (minDurNs != other.minDurNs) return false
    if (avgDurMs != other.avgDurMs) return false
    if (avgDurNs != other.avgDurNs) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means not yet computed, so a message whose hash
    // really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      // Each step multiplies the running value by 37 and adds the field's hash, with null counting
      // as 0; for example, a running value of 2 followed by count = 5L gives 2 * 37 + 5 = 79.
      result = result * 37 + (count?.hashCode() ?: 0)
      result = result * 37 + (totalDurMs?.hashCode() ?: 0)
      result = result * 37 + (maxDurMs?.hashCode() ?: 0)
      result = result * 37 + (minDurMs?.hashCode() ?: 0)
      result = result * 37 + (totalDurNs?.hashCode() ?: 0)
      result = result * 37 + (maxDurNs?.hashCode() ?: 0)
      result = result * 37 + (minDurNs?.hashCode() ?: 0)
      result = result * 37 + (avgDurMs?.hashCode() ?: 0)
      result = result * 37 + (avgDurNs?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields appear, and their labels differ from the property names (count prints
    // as cnt). A message with nothing set prints AndroidBlockingCall{}.
    if (name != null) result += """name=${sanitize(name)}"""
    if (count != null) result += """cnt=$count"""
    if (totalDurMs != null) result += """total_dur_ms=$totalDurMs"""
    if (maxDurMs != null) result += """max_dur_ms=$maxDurMs"""
    if (minDurMs != null) result += """min_dur_ms=$minDurMs"""
    if (totalDurNs != null) result += """total_dur_ns=$totalDurNs"""
    if (maxDurNs != null) result += """max_dur_ns=$maxDurNs"""
    if (minDurNs != null) result += """min_dur_ns=$minDurNs"""
    if (avgDurMs != null) result += """avg_dur_ms=$avgDurMs"""
    if (avgDurNs != null) result += """avg_dur_ns=$avgDurNs"""
    return result.joinToString(prefix = "AndroidBlockingCall{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AndroidBlockingCall> = object :
        ProtoAdapter<AndroidBlockingCall>(
      FieldEncoding.LENGTH_DELIMITED, 
      AndroidBlockingCall::class, 
      null, Syntax.PROTO_2, 
      null
    ) {
      // This returns the input unchanged, so redacted output still carries every field.
      override fun redact(value: AndroidBlockingCall): AndroidBlockingCall = value
      public override fun encodedSize(`value`: AndroidBlockingCall): Int {
        // The size starts from the unknown bytes and adds each field's tagged size, where Wire
        // counts a null field as 0 bytes. The total must match what encode writes, because an
        // enclosing message uses it as this message's length prefix.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.count)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.totalDurMs)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.maxDurMs)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.minDurMs)
        size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.totalDurNs)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.maxDurNs)
        size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.minDurNs)
        size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.avgDurMs)
        size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.avgDurNs)
        return size
      }

      // Fields are written in ascending tag order, and the unknown bytes are appended after them.
      public override fun encode(writer: ProtoWriter, `value`: AndroidBlockingCall): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.count)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.totalDurMs)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.maxDurMs)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.minDurMs)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.totalDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.maxDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.minDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 9, value.avgDurMs)
        ProtoAdapter.INT64.encodeWithTag(writer, 10, value.avgDurNs)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so these calls run in the
      // opposite order of the forward encode to give the same byte layout. A new field must be
      // placed at mirrored positions in both methods.
      public override fun encode(writer: ReverseProtoWriter, `value`: AndroidBlockingCall): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.encodeWithTag(writer, 10, value.avgDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 9, value.avgDurMs)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.minDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.maxDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.totalDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.minDurMs)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.maxDurMs)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.totalDurMs)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.count)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      public override fun decode(reader: ProtoReader): AndroidBlockingCall {
        var name: String? = null
        var count: Long? = null
        var totalDurMs: Long? = null
        var maxDurMs: Long? = null
        var minDurMs: Long? = null
        var totalDurNs: Long? = null
        var maxDurNs: Long? = null
        var minDurNs: Long? = null
        var avgDurMs: Long? = null
        var avgDurNs: Long? = null
        // forEachTag reads every tag and returns the bytes of those passed to readUnknownField. If
        // a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> count = ProtoAdapter.INT64.decode(reader)
            3 -> totalDurMs = ProtoAdapter.INT64.decode(reader)
            4 -> maxDurMs = ProtoAdapter.INT64.decode(reader)
            5 -> minDurMs = ProtoAdapter.INT64.decode(reader)
            6 -> totalDurNs = ProtoAdapter.INT64.decode(reader)
            7 -> maxDurNs = ProtoAdapter.INT64.decode(reader)
            8 -> minDurNs = ProtoAdapter.INT64.decode(reader)
            9 -> avgDurMs = ProtoAdapter.INT64.decode(reader)
            10 -> avgDurNs = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AndroidBlockingCall(
          name = name,
          count = count,
          totalDurMs = totalDurMs,
          maxDurMs = maxDurMs,
          minDurMs = minDurMs,
          totalDurNs = totalDurNs,
          maxDurNs = maxDurNs,
          minDurNs = minDurNs,
          avgDurMs = avgDurMs,
          avgDurNs = avgDurNs,
          unknownFields = unknownFields
        )
      }
    }
  }
}
