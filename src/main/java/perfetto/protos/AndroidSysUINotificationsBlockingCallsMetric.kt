/*
 * Wraps a list of AndroidBlockingCall messages as field 1 of a proto2 message and serializes it
 * through the companion ADAPTER. An empty list is the absent state: it encodes to nothing beyond
 * the unknown fields and is left out of toString. Decoding appends one element per tag-1 record in
 * stream order and keeps the bytes of unknown tags for re-encoding. Redaction redacts each element
 * through that element's own adapter and drops the unknown bytes.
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

class AndroidSysUINotificationsBlockingCallsMetric(
  blocking_calls: List<AndroidBlockingCall>,
  unknownFields: ByteString,
) : Message<AndroidSysUINotificationsBlockingCallsMetric, Nothing>(ADAPTER, unknownFields) {
  /**
   * Holds the list that immutableCopyOf returns for the constructor argument, with the field name
   * passed along. equals, hashCode, toString and both encoders all read this property.
   */
  val blocking_calls: List<AndroidBlockingCall> = immutableCopyOf("blocking_calls", blocking_calls)

  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidSysUINotificationsBlockingCallsMetric) return false
    if (unknownFields != other.unknownFields) return false
    // List equality is element by element in order, so the same calls in a different order make
    // the messages unequal.
    if (blocking_calls != other.blocking_calls) return false
    return true
  }

  override fun hashCode(): Int {
    var hashCode = this.hashCode
    if (hashCode == 0) {
      hashCode = unknownFields.hashCode()
      hashCode = hashCode * 37 + blocking_calls.hashCode()
      this.hashCode = hashCode
    }
    return hashCode
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list counts as unset, so a message with no calls and no fields prints as
    // AndroidSysUINotificationsBlockingCallsMetric{}.
    if (blocking_calls.isNotEmpty()) result += """blocking_calls=$blocking_calls"""
    return result.joinToString(prefix = "AndroidSysUINotificationsBlockingCallsMetric{", separator = ", ", postfix = "}")
  }

  fun copy(blocking_calls: List<AndroidBlockingCall> = this.blocking_calls, unknownFields: ByteString =
      this.unknownFields): AndroidSysUINotificationsBlockingCallsMetric =
      AndroidSysUINotificationsBlockingCallsMetric(blocking_calls, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AndroidSysUINotificationsBlockingCallsMetric> = object :
        ProtoAdapter<AndroidSysUINotificationsBlockingCallsMetric>(
      FieldEncoding.LENGTH_DELIMITED, 
      AndroidSysUINotificationsBlockingCallsMetric::class, 
      null, Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: AndroidSysUINotificationsBlockingCallsMetric): Int {
        var size = value.unknownFields.size
        // The repeated adapter sizes each element as its own tag-1 record, so three calls add
        // three tag-and-length headers plus their bodies. An empty list adds 0.
        size += AndroidBlockingCall.ADAPTER.asRepeated().encodedSizeWithTag(1, value.blocking_calls)
        return size
      }

      override fun encode(writer: ProtoWriter,
          `value`: AndroidSysUINotificationsBlockingCallsMetric): Unit {
        // Elements are written in list order, one record each, and the unknown bytes follow them.
        AndroidBlockingCall.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.blocking_calls)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          `value`: AndroidSysUINotificationsBlockingCallsMetric): Unit {
        writer.writeBytes(value.unknownFields)
        // The reverse writer emits the unknown bytes first so that they end up after the list in
        // the final output.
        AndroidBlockingCall.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.blocking_calls)
      }

      override fun decode(reader: ProtoReader): AndroidSysUINotificationsBlockingCallsMetric {
        val blocking_calls = mutableListOf<AndroidBlockingCall>()
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Each tag-1 record decodes one whole nested message and appends it, so the stream
            // order becomes the list order. With no such records the list stays empty.
            1 -> blocking_calls.add(AndroidBlockingCall.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return AndroidSysUINotificationsBlockingCallsMetric(
          blocking_calls = blocking_calls,
          unknownFields = unknownFields
        )
      }

      // Each element goes through AndroidBlockingCall's redact, and unknownFields becomes empty,
      // so bytes the adapter cannot inspect do not survive redaction.
      override fun redact(`value`: AndroidSysUINotificationsBlockingCallsMetric):
          AndroidSysUINotificationsBlockingCallsMetric = value.copy(blocking_calls =
          value.blocking_calls.redactElements(AndroidBlockingCall.ADAPTER), unknownFields = ByteString.EMPTY)
    }
  }
}
