/*
 * Describes console output settings as a proto2 message: an optional target stream taken from the
 * nested Output enum, and an optional color flag. The top-level ADAPTER encodes the two fields
 * under tags 1 and 2. It hands the enum to Output.ADAPTER, which maps wire integers to constants.
 * On decode, unrecognized enum numbers and unknown tags are kept as raw unknownFields, so they are
 * written back out when the message is encoded again.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import okio.ByteString

class ConsoleConfig(
  output: Output? = null,
  enable_colors: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConsoleConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * Null means the field was absent. OUTPUT_UNSPECIFIED is a separate value that decode produces
   * when the wire carries 0, and equals treats the two as different.
   */
  val output: Output? = output

  val enable_colors: Boolean? = enable_colors

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConsoleConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (output != other.output) return false
    if (enable_colors != other.enable_colors) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (output?.hashCode() ?: 0)
      result = result * 37 + (enable_colors?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (output != null) result += """output=$output"""
    if (enable_colors != null) result += """enable_colors=$enable_colors"""
    return result.joinToString(prefix = "ConsoleConfig{", separator = ", ", postfix = "}")
  }

  /**
   * value is the integer written on the wire for each constant. fromValue below must list the same
   * numbers, or decoding a constant will fail.
   */
  enum class Output(
    override val `value`: Int,
  ) : WireEnum {
    OUTPUT_UNSPECIFIED(0),
    OUTPUT_STDOUT(1),
    OUTPUT_STDERR(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Output> = object : EnumAdapter<Output>(
          Output::class, 
          Syntax.PROTO_2, 
          Output.OUTPUT_UNSPECIFIED
        ) {
        // Any number outside 0 to 2 maps to null. For example, 5 gives null, which the enum
        // adapter reports as EnumConstantNotFoundException during decode.
        override fun fromValue(`value`: Int): Output? = when (value) {
          0 -> Output.OUTPUT_UNSPECIFIED
          1 -> Output.OUTPUT_STDOUT
          2 -> Output.OUTPUT_STDERR
          else -> null
        }
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ConsoleConfig> = object : ProtoAdapter<ConsoleConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConsoleConfig::class, 
      null, 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: ConsoleConfig): Int {
        var size = value.unknownFields.size
        // The enum is sized as its tag plus a varint of its integer value. A null output
        // contributes 0.
        size += ConsoleConfig.Output.ADAPTER.encodedSizeWithTag(1, value.output)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enable_colors)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ConsoleConfig) {
        ConsoleConfig.Output.ADAPTER.encodeWithTag(writer, 1, value.output)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enable_colors)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ConsoleConfig) {
        // Written back to front so the final bytes match the forward encode: tag 1, then tag 2,
        // then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enable_colors)
        ConsoleConfig.Output.ADAPTER.encodeWithTag(writer, 1, value.output)
      }

      override fun decode(reader: ProtoReader): ConsoleConfig {
        var output: ConsoleConfig.Output? = null
        var enable_colors: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unknown number such as 7 leaves output null and is saved as a varint unknown
            // field under tag 1. Encoding the message again therefore writes 7 back out.
            1 -> try {
              output = ConsoleConfig.Output.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> enable_colors = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConsoleConfig(
          output = output,
          enable_colors = enable_colors,
          unknownFields = unknownFields
        )
      }

      // Copies both fields and clears unknownFields. This also discards any unrecognized enum
      // numbers that decode saved there.
      override fun redact(`value`: ConsoleConfig): ConsoleConfig = ConsoleConfig(
        output = value.output,
        enable_colors = value.enable_colors,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
