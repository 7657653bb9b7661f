/*
 * Maps wire numbers to buffer fill policy constants for decoding.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.TraceConfig.BufferConfig.FillPolicy
import perfetto.protos.TraceConfig.BufferConfig.FillPolicy.DISCARD
import perfetto.protos.TraceConfig.BufferConfig.FillPolicy.RING_BUFFER
import perfetto.protos.TraceConfig.BufferConfig.FillPolicy.UNSPECIFIED

class FillPolicyAdapter(
  type: KClass<TraceConfig.BufferConfig.FillPolicy>,
  syntax: Syntax,
  identity: TraceConfig.BufferConfig.FillPolicy?
) : EnumAdapter<TraceConfig.BufferConfig.FillPolicy>(
  type,
  syntax,
  identity
) {
  /**
   * Numbers 0 to 2 map to the three constants. Anything else returns null, which EnumAdapter's
   * decode reports as EnumConstantNotFoundException.
   */
  override fun fromValue(`value`: Int): FillPolicy? = when(value) {
      0 -> UNSPECIFIED
      1 -> RING_BUFFER
      2 -> DISCARD
      else -> null
    }
}
