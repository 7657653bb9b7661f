/*
 * Holds per-display missed-frame counts and rates as an immutable proto2 message and converts it
 * to and from wire format through the companion ADAPTER. Every field is nullable, and null means
 * absent: both encoders and encodedSize skip it, and toString leaves it out. Bytes under tags the
 * adapter does not know are kept in unknownFields. equals compares them, hashCode folds them in,
 * and encode writes them back, so a decode-then-encode round trip keeps them.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AndroidSurfaceflingerMetric {
  /**
   * Field numbers 1 to 7 follow the parameter order. The counts travel as uint32 but are stored in
   * an Int, so a wire value of 4294967295 reads back as -1.
   */
  class MetricsPerDisplay(
    val display_id: String?,
    val missed_frames: Int?,
    val missed_hwc_frames: Int?,
    val missed_gpu_frames: Int?,
    val missed_frame_rate: Double?,
    val missed_hwc_frame_rate: Double?,
    val missed_gpu_frame_rate: Double?,
    unknownFields: ByteString,
  ) : Message<MetricsPerDisplay, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so build a changed message with copy instead.
     */
    override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Compares field by field and includes unknownFields, so two messages with equal known fields
     * but different extra bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MetricsPerDisplay) return false
      if (unknownFields != other.unknownFields) return false
      if (display_id != other.display_id) return false
      if (missed_frames != other.missed_frames) return false
      if (missed_hwc_frames != other.missed_hwc_frames) return false
      if (missed_gpu_frames != other.missed_gpu_frames) return false
      if (missed_frame_rate != other.missed_frame_rate) return false
      if (missed_hwc_frame_rate != other.missed_hwc_frame_rate) return false
      if (missed_gpu_frame_rate != other.missed_gpu_frame_rate) return false
      return true
    }

    /**
     * The result is cached in the base class's hashCode slot, where 0 means not yet computed, so a
     * result that really is 0 is recomputed on every call. Each step is the previous value times
     * 37 plus the next field's hash, and null fields add 0.
     */
    override fun hashCode(): Int {
      var hashCode = this.hashCode
      if (hashCode == 0) {
        hashCode = unknownFields.hashCode()
        hashCode = hashCode * 37 + display_id.hashCode()
        hashCode = hashCode * 37 + missed_frames.hashCode()
        hashCode = hashCode * 37 + missed_hwc_frames.hashCode()
        hashCode = hashCode * 37 + missed_gpu_frames.hashCode()
        hashCode = hashCode * 37 + missed_frame_rate.hashCode()
        hashCode = hashCode * 37 + missed_hwc_frame_rate.hashCode()
        hashCode = hashCode * 37 + missed_gpu_frame_rate.hashCode()
        this.hashCode = hashCode
      }
      return hashCode
    }

    /**
     * Only non-null fields appear, and display_id goes through sanitize first. A message with no
     * fields set prints as MetricsPerDisplay{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (display_id != null) result += """display_id=${sanitize(display_id)}"""
      if (missed_frames != null) result += """missed_frames=$missed_frames"""
      if (missed_hwc_frames != null) result += """missed_hwc_frames=$missed_hwc_frames"""
      if (missed_gpu_frames != null) result += """missed_gpu_frames=$missed_gpu_frames"""
      if (missed_frame_rate != null) result += """missed_frame_rate=$missed_frame_rate"""
      if (missed_hwc_frame_rate != null) result += """missed_hwc_frame_rate=$missed_hwc_frame_rate"""
      if (missed_gpu_frame_rate != null) result += """missed_gpu_frame_rate=$missed_gpu_frame_rate"""
      return result.joinToString(prefix = "MetricsPerDisplay{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this message's value, unknownFields included.
     */
    fun copy(
      display_id: String? = this.display_id,
      missed_frames: Int? = this.missed_frames,
      missed_hwc_frames: Int? = this.missed_hwc_frames,
      missed_gpu_frames: Int? = this.missed_gpu_frames,
      missed_frame_rate: Double? = this.missed_frame_rate,
      missed_hwc_frame_rate: Double? = this.missed_hwc_frame_rate,
      missed_gpu_frame_rate: Double? = this.missed_gpu_frame_rate,
      unknownFields: ByteString = this.unknownFields,
    ): MetricsPerDisplay = MetricsPerDisplay(display_id, missed_frames, missed_hwc_frames, missed_gpu_frames,
        missed_frame_rate, missed_hwc_frame_rate, missed_gpu_frame_rate, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<MetricsPerDisplay> = object : ProtoAdapter<MetricsPerDisplay>(
        FieldEncoding.LENGTH_DELIMITED, 
        MetricsPerDisplay::class, 
        null, Syntax.PROTO_2,
        null
      ) {
        // This total must match exactly what encode writes, because the length prefix used when
        // this message is nested comes from it. Null fields add 0.
        override fun encodedSize(`value`: MetricsPerDisplay): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.display_id)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.missed_frames)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.missed_hwc_frames)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.missed_gpu_frames)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.missed_frame_rate)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.missed_hwc_frame_rate)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.missed_gpu_frame_rate)
          return size
        }

        // Writes the known fields in tag order and then the kept unknown bytes after them.
        override fun encode(writer: ProtoWriter, `value`: MetricsPerDisplay): Unit {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.display_id)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.missed_frames)
          ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.missed_hwc_frames)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.missed_gpu_frames)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.missed_frame_rate)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.missed_hwc_frame_rate)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.missed_gpu_frame_rate)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds its output from the end backward, so the calls run in reverse
        // to produce the same byte order as the forward encoder: fields 1 to 7, then the unknown
        // bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: MetricsPerDisplay): Unit {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.missed_gpu_frame_rate)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.missed_hwc_frame_rate)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.missed_frame_rate)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.missed_gpu_frames)
          ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.missed_hwc_frames)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.missed_frames)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.display_id)
        }

        // Every field starts null and stays null if its tag never appears. A repeated tag
        // overwrites the earlier value, so the last occurrence wins.
        override fun decode(reader: ProtoReader): MetricsPerDisplay {
          var display_id: String? = null
          var missed_frames: Int? = null
          var missed_hwc_frames: Int? = null
          var missed_gpu_frames: Int? = null
          var missed_frame_rate: Double? = null
          var missed_hwc_frame_rate: Double? = null
          var missed_gpu_frame_rate: Double? = null
          val token = reader.beginMessage()
          while (true) {
            // nextTag returns -1 at the end of this message. Any other unknown tag is read into
            // the buffer that endMessageAndGetUnknownFields hands back below.
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> display_id = ProtoAdapter.STRING.decode(reader)
              2 -> missed_frames = ProtoAdapter.UINT32.decode(reader)
              3 -> missed_hwc_frames = ProtoAdapter.UINT32.decode(reader)
              4 -> missed_gpu_frames = ProtoAdapter.UINT32.decode(reader)
              5 -> missed_frame_rate = ProtoAdapter.DOUBLE.decode(reader)
              6 -> missed_hwc_frame_rate = ProtoAdapter.DOUBLE.decode(reader)
              7 -> missed_gpu_frame_rate = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
          return MetricsPerDisplay(
            display_id = display_id,
            missed_frames = missed_frames,
            missed_hwc_frames = missed_hwc_frames,
            missed_gpu_frames = missed_gpu_frames,
            missed_frame_rate = missed_frame_rate,
            missed_hwc_frame_rate = missed_hwc_frame_rate,
            missed_gpu_frame_rate = missed_gpu_frame_rate,
            unknownFields = unknownFields
          )
        }

        // No field is redacted here: copy with no arguments keeps every value and the unknown
        // fields.
        override fun redact(`value`: MetricsPerDisplay): MetricsPerDisplay = value.copy()
      }
    }
  }
}
