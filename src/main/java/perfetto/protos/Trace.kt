/*
 * Models a trace as an ordered list of TracePacket messages on repeated tag 1, with unrecognised
 * tags kept as raw bytes. The companion ADAPTER, an anonymous ProtoAdapter, sizes, writes and
 * reads that list by handing each element to TracePacket.ADAPTER through asRepeated, and the
 * Message base class uses it for serialisation.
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

public class Trace(
  packet: List<TracePacket> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Trace, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor list goes through immutableCopyOf under the field name packet, and equality,
   * hashing and printing all use this property.
   */
  public val packet: List<TracePacket> = immutableCopyOf("packet", packet)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Trace) return false
    if (unknownFields != other.unknownFields) return false
    if (packet != other.packet) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + packet.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty packet list is left out, so a Trace with no packets prints as Trace{}.
    if (packet.isNotEmpty()) result += """packet=$packet"""
    return result.joinToString(prefix = "Trace{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Trace> = object : ProtoAdapter<Trace>(
      FieldEncoding.LENGTH_DELIMITED,
      Trace::class,
      null, Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Trace): Int {
        var size = value.unknownFields.size
        // The repeated adapter writes each packet as its own tag 1 entry, so the size is the sum
        // over all packets plus the unknown bytes.
        size += TracePacket.ADAPTER.asRepeated().encodedSizeWithTag(1, value.packet)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Trace) {
        TracePacket.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.packet)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Trace) {
        writer.writeBytes(value.unknownFields)
        TracePacket.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.packet)
      }

      override fun decode(reader: ProtoReader): Trace {
        // Each tag 1 occurrence appends one packet, so the list keeps wire order, and a stream
        // without tag 1 yields an empty list.
        val packet = mutableListOf<TracePacket>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> packet.add(TracePacket.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Trace(
          packet = packet,
          unknownFields = unknownFields
        )
      }

      // Each packet is redacted by TracePacket.ADAPTER, and the unknown bytes are dropped.
      override fun redact(`value`: Trace): Trace = Trace(
        packet = value.packet.redactElements(TracePacket.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
