/*
 * Maps wire numbers 0, 1 and 2 to the ClientPriority constants. Any other number returns null, and
 * ChromeConfigAdapter.decode then keeps that number as an unknown field.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

public class ChromeConfigClientPriorityAdapter(
  kc: KClass<ChromeConfig.ClientPriority>,
  syntax: Syntax,
  we: ChromeConfig.ClientPriority?,
) : EnumAdapter<ChromeConfig.ClientPriority>(kc, syntax, we) {
  public override fun fromValue(`value`: Int): ChromeConfig.ClientPriority? = when (value) {
    0 -> ChromeConfig.ClientPriority.UNKNOWN
    1 -> ChromeConfig.ClientPriority.BACKGROUND
    2 -> ChromeConfig.ClientPriority.USER_INITIATED
    else -> null
  }
}
