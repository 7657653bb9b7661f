/*
 * Converts ComputeMetricArgs to and from protobuf bytes, with metric names under tag 1 and the
 * format under tag 2. The size count and both encoders must agree on tags and adapters. decode
 * gathers values into locals and builds one immutable message once nextTag reports the end.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

public class ComputeMetricArgsAdapter(
  encoding: FieldEncoding,
  kc: KClass<ComputeMetricArgs>,
  syntax: Syntax,
  identity: ComputeMetricArgs?,
) : ProtoAdapter<ComputeMetricArgs>(encoding, kc, null, syntax, identity) {
  public override fun encodedSize(`value`: ComputeMetricArgs): Int {
    var size = value.unknownFields.size
    // Each name is counted as its own tag-1 entry, so an empty list adds nothing.
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.metric_names)
    size += ComputeMetricArgs.ResultFormat.ADAPTER.encodedSizeWithTag(2, value.format)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: ComputeMetricArgs): Unit {
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.metric_names)
    ComputeMetricArgs.ResultFormat.ADAPTER.encodeWithTag(writer, 2, value.format)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: ComputeMetricArgs): Unit {
    // Runs in reverse of the forward encode, so the finished bytes read names, then format, then
    // unknown fields.
    writer.writeBytes(value.unknownFields)
    ComputeMetricArgs.ResultFormat.ADAPTER.encodeWithTag(writer, 2, value.format)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.metric_names)
  }

  public override fun decode(reader: ProtoReader): ComputeMetricArgs {
    val metric_names = mutableListOf<String>()
    var format: ComputeMetricArgs.ResultFormat? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // Each tag-1 entry appends one name, so names keep their wire order and duplicates stay.
        1 -> metric_names.add(ProtoAdapter.STRING.decode(reader))
        // A number outside 0 to 2, such as 5, has no constant. It is stored as an unknown varint
        // under tag 2, and format keeps its earlier value or null.
        2 -> try {
            format = ComputeMetricArgs.ResultFormat.ADAPTER.decode(reader)
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            // Unrecognized enum values are kept as unknown fields.
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return ComputeMetricArgs(
      metric_names = metric_names,
      format = format,
      unknownFields = unknownFields
    )
  }

  /**
   * Returns the input unchanged.
   */
  public override fun redact(`value`: ComputeMetricArgs): ComputeMetricArgs = value
}
