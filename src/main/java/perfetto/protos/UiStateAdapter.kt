/*
 * Converts UiState to and from protobuf bytes under proto2 rules. Fields 1 and 2 are int64
 * timestamps, and field 3 is a nested HighlightProcess whose bytes are handled by
 * HighlightProcessAdapter through its companion adapter. A null field adds nothing to encodedSize
 * and writes no bytes. Decode leaves a field null when its tag is absent.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

object UiStateAdapter : ProtoAdapter<UiState>(
  FieldEncoding.LENGTH_DELIMITED, 
  UiState::class,
  null,
  Syntax.PROTO_2,
  null
) {
  override fun redact(value: UiState): UiState = value
  override fun encodedSize(value: UiState): Int = value.unknownFields.size + INT64.encodedSizeWithTag(1,
      value.timelineStartTs) + INT64.encodedSizeWithTag(2, value.timelineEndTs) +
      UiState.HighlightProcess.adapter.encodedSizeWithTag(3, value.highlightProcess)

  override fun encode(writer: ProtoWriter, value: UiState) {
    INT64.encodeWithTag(writer, 1, value.timelineStartTs)
    INT64.encodeWithTag(writer, 2, value.timelineEndTs)
    UiState.HighlightProcess.adapter.encodeWithTag(writer, 3, value.highlightProcess)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Fields are written in reverse order because ReverseProtoWriter builds its output from the end,
   * so the result matches the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, value: UiState) {
    writer.writeBytes(value.unknownFields)
    UiState.HighlightProcess.adapter.encodeWithTag(writer, 3, value.highlightProcess)
    INT64.encodeWithTag(writer, 2, value.timelineEndTs)
    INT64.encodeWithTag(writer, 1, value.timelineStartTs)
  }

  override fun decode(reader: ProtoReader): UiState {
    var timelineStartTs: Long? = null
    var timelineEndTs: Long? = null
    var highlightProcess: UiState.HighlightProcess? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> timelineStartTs = INT64.decode(reader)
        2 -> timelineEndTs = INT64.decode(reader)
        // A second tag 3 replaces the earlier HighlightProcess instead of merging with it.
        // Unmatched tags are collected into unknownFields.
        3 -> highlightProcess = UiState.HighlightProcess.adapter.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return UiState(
      timelineStartTs = timelineStartTs,
      timelineEndTs = timelineEndTs,
      highlightProcess = highlightProcess,
      unknownFields = unknownFields
    )
  }
}
