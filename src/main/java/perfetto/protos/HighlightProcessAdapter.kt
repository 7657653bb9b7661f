/*
 * Converts UiState.HighlightProcess to and from protobuf bytes under proto2 rules, with pid as
 * field 1 (int32) and cmdline as field 2 (string). Bytes for tags it does not recognize are kept
 * in unknownFields. They are written back after the known fields, so they survive a decode and
 * re-encode.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

object HighlightProcessAdapter : ProtoAdapter<UiState.HighlightProcess>(
    FieldEncoding.LENGTH_DELIMITED,
    UiState.HighlightProcess::class,
    null,
    Syntax.PROTO_2,
    null
    ) {
      override fun redact(value: UiState.HighlightProcess): UiState.HighlightProcess = value
      override fun encodedSize(value: UiState.HighlightProcess): Int =
        value.unknownFields.size +
        INT32.encodedSizeWithTag(
          1, value.pid) +
        STRING.encodedSizeWithTag(2, value.cmdline)

      override fun encode(writer: ProtoWriter, value: UiState.HighlightProcess) {
        INT32.encodeWithTag(writer, 1, value.pid)
        STRING.encodeWithTag(writer, 2, value.cmdline)
        writer.writeBytes(value.unknownFields)
      }

      /**
       * ReverseProtoWriter fills its buffer back to front, so the steps run opposite to the
       * forward encode and produce the same byte order.
       */
      override fun encode(writer: ReverseProtoWriter, value: UiState.HighlightProcess) {
        writer.writeBytes(value.unknownFields)
        STRING.encodeWithTag(writer, 2, value.cmdline)
        INT32.encodeWithTag(writer, 1, value.pid)
      }

      override fun decode(reader: ProtoReader): UiState.HighlightProcess {
        var pid: Int? = null
        var cmdline: String? = null
        // A repeated tag overwrites the earlier value. If both tags appear, the HighlightProcess
        // constructor rejects the pair with IllegalArgumentException.
        val unknownFields = reader.forEachTag { tag -> when(tag) {
            1 -> pid = INT32.decode(reader)
            2 -> cmdline = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UiState.HighlightProcess(
          pid = pid,
          cmdline = cmdline,
          unknownFields = unknownFields)
      }
}
