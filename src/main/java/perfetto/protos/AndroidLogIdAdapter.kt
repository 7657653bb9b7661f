/*
 * Maps the wire integers 0 through 7 to AndroidLogId constants. Any other number returns null,
 * which EnumAdapter reports as EnumConstantNotFoundException. AndroidLogConfigAdapter catches that
 * exception and keeps the number as an unknown field.
 */
package perfetto.protos

public class AndroidLogIdAdapter(
  enumType: kotlin.reflect.KClass<perfetto.protos.AndroidLogId>,
  syntax: com.squareup.wire.Syntax,
  `value`: com.squareup.wire.WireEnum?,
) : com.squareup.wire.EnumAdapter<perfetto.protos.AndroidLogId>(enumType, syntax,
    `value` as perfetto.protos.AndroidLogId?)  {
  public override fun fromValue(`value`: Int): perfetto.protos.AndroidLogId? = when (`value`) {
    0 -> AndroidLogId.LID_DEFAULT
    1 -> AndroidLogId.LID_RADIO
    2 -> AndroidLogId.LID_EVENTS
    3 -> AndroidLogId.LID_SYSTEM
    4 -> AndroidLogId.LID_CRASH
    5 -> AndroidLogId.LID_STATS
    6 -> AndroidLogId.LID_SECURITY
    7 -> AndroidLogId.LID_KERNEL
    else -> null
  }
}
