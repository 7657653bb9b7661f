/*
 * Maps wire numbers to compression type constants for decoding.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.TraceConfig.CompressionType
import perfetto.protos.TraceConfig.CompressionType.COMPRESSION_TYPE_DEFLATE
import perfetto.protos.TraceConfig.CompressionType.COMPRESSION_TYPE_UNSPECIFIED

class CompressionTypeAdapter(
  type: KClass<TraceConfig.CompressionType>,
  syntax: Syntax,
  identity: TraceConfig.CompressionType?
) : EnumAdapter<TraceConfig.CompressionType>(
  type,
  syntax,
  identity
) {
  /**
   * 0 and 1 map to the two constants. Any other number returns null, which EnumAdapter's decode
   * turns into EnumConstantNotFoundException.
   */
  override fun fromValue(`value`: Int): CompressionType? = when(value) {
      0 -> COMPRESSION_TYPE_UNSPECIFIED
      1 -> COMPRESSION_TYPE_DEFLATE
      else -> null
    }
}
