/*
 * Defines an immutable proto2 message holding a repeated EventName list under tag 2, together with
 * bytes for tags it does not recognise. The companion ADAPTER sizes, writes, reads and redacts it
 * by handing each entry to EventName.ADAPTER. Equality and hashing cover both the list and the
 * unknown bytes.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class InternedData(
  event_names: List<EventName>,
  unknownFields: ByteString,
) : Message<InternedData, Nothing>(ADAPTER, unknownFields) {
  @JvmField
  public val event_names: List<EventName> = immutableCopyOf("event_names", event_names)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InternedData) return false
    if (unknownFields != other.unknownFields) return false
    if (event_names != other.event_names) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // result that really is 0 is recomputed on every call. Caching works because both inputs are
    // vals.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + event_names.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_names.isNotEmpty()) result += """event_names=$event_names"""
    return result.joinToString(prefix = "InternedData{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InternedData> = object : ProtoAdapter<InternedData>(
      FieldEncoding.LENGTH_DELIMITED, 
      InternedData::class, 
      null, 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: InternedData): Int {
        var size = `value`.unknownFields.size
        size += EventName.ADAPTER.asRepeated().encodedSizeWithTag(2, `value`.event_names)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: InternedData) {
        EventName.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.event_names)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so these steps run opposite to the
      // forward encode, and the bytes still come out as entries first and unknown fields last.
      public override fun encode(writer: ReverseProtoWriter, `value`: InternedData) {
        writer.writeBytes(value.unknownFields)
        EventName.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.event_names)
      }

      public override fun decode(reader: ProtoReader): InternedData {
        val event_names = mutableListOf<EventName>()
        // Each tag-2 record appends one entry, so repeated records pile up in arrival order;
        // forEachTag gathers every other tag into the returned unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> event_names.add(EventName.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return InternedData(
          event_names = event_names,
          unknownFields = unknownFields
        )
      }

      // Each entry goes through EventName.ADAPTER's redact, and the unknown bytes are dropped.
      public override fun redact(`value`: InternedData): InternedData = InternedData(
        event_names = value.event_names.redactElements(EventName.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
