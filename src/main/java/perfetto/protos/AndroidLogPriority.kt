/*
 * Proto2 enum with eight constants numbered 0 through 7, from PRIO_UNSPECIFIED to PRIO_FATAL, each
 * carrying its wire number.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class AndroidLogPriority(
  override val `value`: Int
) : WireEnum {
  PRIO_UNSPECIFIED(0),
  PRIO_UNUSED(1),
  PRIO_VERBOSE(2),
  PRIO_DEBUG(3),
  PRIO_INFO(4),
  PRIO_WARN(5),
  PRIO_ERROR(6),
  PRIO_FATAL(7);

  public companion object {
    /**
     * The adapter uses PRIO_UNSPECIFIED, value 0, as its default constant.
     */
    @JvmField
    public val adapter: EnumAdapter<AndroidLogPriority> = AndroidLogPriorityAdapter(
      AndroidLogPriority::class, Syntax.PROTO_2, AndroidLogPriority.PRIO_UNSPECIFIED
    )
  }
}
