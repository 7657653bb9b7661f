/*
 * Maps wire numbers to lockdown mode operation constants for decoding.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.TraceConfig.LockdownModeOperation
import perfetto.protos.TraceConfig.LockdownModeOperation.LOCKDOWN_CLEAR
import perfetto.protos.TraceConfig.LockdownModeOperation.LOCKDOWN_SET
import perfetto.protos.TraceConfig.LockdownModeOperation.LOCKDOWN_UNCHANGED

class LockdownModeOperationAdapter(
  type: KClass<TraceConfig.LockdownModeOperation>,
  syntax: Syntax,
  identity: TraceConfig.LockdownModeOperation?
) : EnumAdapter<TraceConfig.LockdownModeOperation>(
  type,
  syntax,
  identity
) {
  /**
   * 0, 1 and 2 map to the three constants. Any other number returns null, which EnumAdapter's
   * decode reports as EnumConstantNotFoundException.
   */
  override fun fromValue(`value`: Int): LockdownModeOperation? = when(value) {
      0 -> LOCKDOWN_UNCHANGED
      1 -> LOCKDOWN_CLEAR
      2 -> LOCKDOWN_SET
      else -> null
    }
}
