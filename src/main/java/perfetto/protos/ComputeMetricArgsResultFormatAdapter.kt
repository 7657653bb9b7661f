/*
 * Maps wire numbers 0, 1 and 2 to BINARY_PROTOBUF, TEXTPROTO and JSON. Any other number returns
 * null, and ComputeMetricArgsAdapter.decode then keeps that number as an unknown field.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

public class ComputeMetricArgsResultFormatAdapter(
  kc: KClass<ComputeMetricArgs.ResultFormat>,
  syntax: Syntax,
  we: ComputeMetricArgs.ResultFormat?,
) : EnumAdapter<ComputeMetricArgs.ResultFormat>(kc, syntax, we) {
  public override fun fromValue(`value`: Int): ComputeMetricArgs.ResultFormat? = when (value) {
    0 -> ComputeMetricArgs.ResultFormat.BINARY_PROTOBUF
    1 -> ComputeMetricArgs.ResultFormat.TEXTPROTO
    2 -> ComputeMetricArgs.ResultFormat.JSON
    else -> null
  }
}
