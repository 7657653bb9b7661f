/*
 * Defines a single version constant with the value 12, plus an adapter that maps wire integers
 * back to it. fromValue returns null for any other number.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class TraceProcessorApiVersion(
  override val value: Int
) : WireEnum {
  TRACE_PROCESSOR_CURRENT_API_VERSION(12);

  public companion object {
    @JvmField
    public val ADAPTER: EnumAdapter<TraceProcessorApiVersion> = object :
        EnumAdapter<TraceProcessorApiVersion>(
      TraceProcessorApiVersion::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): TraceProcessorApiVersion? = when (value) {
        12 -> TRACE_PROCESSOR_CURRENT_API_VERSION
        else -> null
      }
    }
  }
}
