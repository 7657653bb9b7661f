/*
 * Holds a message with two optional fields, a clock id and nested track event defaults, plus any
 * unknown bytes. Equality, hashing and toString consider only these three. Encoding goes through
 * the companion's ADAPTER, which the constructor also passes to Message.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

public class TracePacketDefaults(
  public val timestamp_clock_id: Int? = null,
  public val track_event_defaults: TrackEventDefaults? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TracePacketDefaults, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so instances are made with the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TracePacketDefaults) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp_clock_id != other.timestamp_clock_id) return false
    if (track_event_defaults != other.track_event_defaults) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A hash
   * that really is 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (timestamp_clock_id?.hashCode() ?: 0)
      result = result * 37 + (track_event_defaults?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed. For example, timestamp_clock_id = 6 alone prints
   * TracePacketDefaults{timestamp_clock_id=6}, and no fields prints TracePacketDefaults{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (timestamp_clock_id != null) result += """timestamp_clock_id=$timestamp_clock_id"""
    if (track_event_defaults != null) result += """track_event_defaults=$track_event_defaults"""
    return result.joinToString(prefix = "TracePacketDefaults{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TracePacketDefaults> = TracePacketDefaultsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      TracePacketDefaults::class,
      Syntax.PROTO_2,
      null
    )
  }
}
