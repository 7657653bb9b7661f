/*
 * Proto2 enum with eight constants numbered 0 through 7, each carrying its wire number; its
 * adapter has LID_DEFAULT as its default.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class AndroidLogId(
  override val `value`: Int
) : WireEnum {
  LID_DEFAULT(0),
  LID_RADIO(1),
  LID_EVENTS(2),
  LID_SYSTEM(3),
  LID_CRASH(4),
  LID_STATS(5),
  LID_SECURITY(6),
  LID_KERNEL(7);

  public companion object {
    @JvmField
    public val adapter: EnumAdapter<AndroidLogId> = AndroidLogIdAdapter(
      AndroidLogId::class,
      Syntax.PROTO_2, AndroidLogId.LID_DEFAULT
    )
  }
}
