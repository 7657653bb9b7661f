/*
 * Holds a list of metric names and an optional result format as an immutable protobuf message,
 * read and written by ComputeMetricArgsAdapter through the companion ADAPTER. Unrecognized bytes
 * are kept in unknownFields. The list is never null: it defaults to empty, and an empty list means
 * no names were sent.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class ComputeMetricArgs(
  metric_names: List<String> = emptyList(),
  @JvmField
  public val format: ResultFormat? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ComputeMetricArgs, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor argument passes through immutableCopyOf before it is stored here. equals,
   * hashCode and toString read only this field, not the argument.
   */
  @JvmField
  public val metric_names: List<String> = immutableCopyOf("metric_names", metric_names)

  /**
   * BINARY_PROTOBUF (0) is the identity value given to the enum adapter.
   */
  public enum class ResultFormat(
    override val value: Int,
  ) : WireEnum {
    BINARY_PROTOBUF(0),
    TEXTPROTO(1),
    JSON(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ComputeMetricArgsResultFormatAdapter =
          ComputeMetricArgsResultFormatAdapter(ResultFormat::class, Syntax.PROTO_2, BINARY_PROTOBUF)
    }
  }

  /**
   * Always throws, so instances come only from the constructor.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ComputeMetricArgs) return false
    if (unknownFields != other.unknownFields) return false
    if (metric_names != other.metric_names) return false
    if (format != other.format) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // Zero marks an uncached hash, so a computed hash of zero is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + metric_names.hashCode()
      result = result * 37 + (format?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no names and no format prints
    // ComputeMetricArgs{}.
    if (metric_names.isNotEmpty()) result += """metric_names=${sanitize(metric_names)}"""
    if (format != null) result += """format=$format"""
    return result.joinToString(prefix = "ComputeMetricArgs{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ComputeMetricArgsAdapter = ComputeMetricArgsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ComputeMetricArgs::class,
      Syntax.PROTO_2,
      null
    )
  }
}
