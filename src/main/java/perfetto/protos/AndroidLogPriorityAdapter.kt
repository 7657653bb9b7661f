/*
 * Turns the wire integers 0 through 7 into AndroidLogPriority constants when decoding.
 */
package perfetto.protos

public class AndroidLogPriorityAdapter(
  enumType: kotlin.reflect.KClass<perfetto.protos.AndroidLogPriority>,
  syntax: com.squareup.wire.Syntax,
  `value`: com.squareup.wire.WireEnum?,
) : com.squareup.wire.EnumAdapter<perfetto.protos.AndroidLogPriority>(enumType, syntax,
    `value` as perfetto.protos.AndroidLogPriority?)  {
  /**
   * Each number maps to the constant declared with that value, for example 5 maps to PRIO_WARN.
   * Any number outside 0 to 7 gives null, which AndroidLogConfigAdapter's decode then keeps as an
   * unknown varint.
   */
  public override fun fromValue(`value`: Int): perfetto.protos.AndroidLogPriority? = when (`value`) {
    0 -> AndroidLogPriority.PRIO_UNSPECIFIED
    1 -> AndroidLogPriority.PRIO_UNUSED
    2 -> AndroidLogPriority.PRIO_VERBOSE
    3 -> AndroidLogPriority.PRIO_DEBUG
    4 -> AndroidLogPriority.PRIO_INFO
    5 -> AndroidLogPriority.PRIO_WARN
    6 -> AndroidLogPriority.PRIO_ERROR
    7 -> AndroidLogPriority.PRIO_FATAL
    else -> null
  }
}
