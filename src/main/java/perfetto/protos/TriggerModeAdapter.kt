/*
 * Maps wire integers to trigger-mode constants: 0, 1 and 2 become UNSPECIFIED, START_TRACING and
 * STOP_TRACING.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class TriggerModeAdapter(
    type: KClass<TraceConfig.TriggerConfig.TriggerMode>,
    syntax: Syntax,
    identity: TraceConfig.TriggerConfig.TriggerMode?,
) : EnumAdapter<TraceConfig.TriggerConfig.TriggerMode>(type, syntax, identity) {
  /**
   * Other numbers return null, which EnumAdapter turns into EnumConstantNotFoundException, and
   * TriggerConfigAdapter keeps that value as an unknown field.
   */
  override fun fromValue(value: Int): TraceConfig.TriggerConfig.TriggerMode? {
    return when (value) {
      0 -> TraceConfig.TriggerConfig.TriggerMode.UNSPECIFIED
      1 -> TraceConfig.TriggerConfig.TriggerMode.START_TRACING
      2 -> TraceConfig.TriggerConfig.TriggerMode.STOP_TRACING
      else -> null
    }
  }
}
