/*
 * Maps wire numbers to statsd logging constants for decoding.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.TraceConfig.StatsdLogging
import perfetto.protos.TraceConfig.StatsdLogging.STATSD_LOGGING_DISABLED
import perfetto.protos.TraceConfig.StatsdLogging.STATSD_LOGGING_ENABLED
import perfetto.protos.TraceConfig.StatsdLogging.STATSD_LOGGING_UNSPECIFIED

class StatsdLoggingAdapter(
  type: KClass<TraceConfig.StatsdLogging>,
  syntax: Syntax,
  identity: TraceConfig.StatsdLogging?
) : EnumAdapter<TraceConfig.StatsdLogging>(
  type,
  syntax,
  identity
) {
  /**
   * 0, 1 and 2 map to the three constants. Any other number returns null, which EnumAdapter's
   * decode reports as EnumConstantNotFoundException.
   */
  override fun fromValue(`value`: Int): StatsdLogging? = when(value) {
      0 -> STATSD_LOGGING_UNSPECIFIED
      1 -> STATSD_LOGGING_ENABLED
      2 -> STATSD_LOGGING_DISABLED
      else -> null
    }
}
