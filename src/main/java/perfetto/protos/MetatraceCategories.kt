/*
 * Defines metatrace categories as single-bit proto2 enum values, with NONE as 0 and ALL as 31, the
 * sum 1+2+4+8+16 of every bit. The adapter's identity value is NONE.
 */
package perfetto.protos

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class MetatraceCategories(
  override val `value`: Int,
) : WireEnum {
  QUERY_TIMELINE(1),
  QUERY_DETAILED(2),
  FUNCTION_CALL(4),
  DB(8),
  API_TIMELINE(16),
  NONE(0),
  ALL(31),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MetatraceCategories> =
        MetatraceCategoriesAdapter(MetatraceCategories::class, Syntax.PROTO_2, NONE)
  }
}
