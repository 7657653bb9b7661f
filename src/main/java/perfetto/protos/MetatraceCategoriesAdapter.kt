/*
 * Maps wire integers to MetatraceCategories. Only the seven declared values resolve, so a combined
 * mask such as 3 (QUERY_TIMELINE plus QUERY_DETAILED) returns null, just as 32 does.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class MetatraceCategoriesAdapter(
  enumType: KClass<MetatraceCategories>,
  syntax: Syntax,
  `value`: MetatraceCategories?,
) : EnumAdapter<MetatraceCategories>(enumType, syntax, `value`) {
  override fun fromValue(`value`: Int): MetatraceCategories? = when (`value`) {
    0 -> MetatraceCategories.NONE
    1 -> MetatraceCategories.QUERY_TIMELINE
    2 -> MetatraceCategories.QUERY_DETAILED
    4 -> MetatraceCategories.FUNCTION_CALL
    8 -> MetatraceCategories.DB
    16 -> MetatraceCategories.API_TIMELINE
    31 -> MetatraceCategories.ALL
    else -> null
  }
}
