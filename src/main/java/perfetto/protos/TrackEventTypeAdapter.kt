/*
 * Maps protobuf numbers 1 and 2 to the two TrackEvent.Type constants. Any other number yields
 * null, which EnumAdapter reports as an unknown constant.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax

internal class TrackEventTypeAdapter : EnumAdapter<TrackEvent.Type>(TrackEvent.Type::class,
    Syntax.PROTO_2, null) {
  override fun fromValue(value: Int): TrackEvent.Type? = when (value) {
    1 -> TrackEvent.Type.TYPE_SLICE_BEGIN
    2 -> TrackEvent.Type.TYPE_SLICE_END
    else -> null
  }
}
