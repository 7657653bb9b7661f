/*
 * Defines two immutable proto2 messages. RefreshRateStat holds a refresh rate, a count, and total
 * and average durations under tags 1 to 4. UpdatePowerState holds one value under tag 2. Each has
 * a companion ADAPTER that decodes, encodes forward or in reverse, computes the encoded size and
 * redacts, and the tags and adapters used in these methods must stay in step. Both types keep
 * unrecognised tags as raw bytes in unknownFields. Those bytes take part in equals and hashCode
 * and are written back on encode.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Holds no state and only groups the two nested message types.
 */
public class AndroidDisplayMetrics {
  public class RefreshRateStat(
    refresh_rate_fps: Int? = null,
    count: Int? = null,
    total_dur_ms: Double? = null,
    avg_dur_ms: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<RefreshRateStat, Nothing>(ADAPTER, unknownFields) {
    public val refresh_rate_fps: Int? = refresh_rate_fps

    public val count: Int? = count

    public val total_dur_ms: Double? = total_dur_ms

    public val avg_dur_ms: Double? = avg_dur_ms

    /**
     * Always throws; instances are made only through the constructor.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RefreshRateStat) return false
      // unknownFields is compared first, so equal readings with different unknown bytes still make
      // the two stats unequal.
      if (unknownFields != other.unknownFields) return false
      if (refresh_rate_fps != other.refresh_rate_fps) return false
      if (count != other.count) return false
      if (total_dur_ms != other.total_dur_ms) return false
      if (avg_dur_ms != other.avg_dur_ms) return false
      return true
    }

    override fun hashCode(): Int {
      // Reuses the cached base-class hash unless it is 0. Otherwise it folds u, the unknownFields
      // hash, then rate, count, total and avg, each as result*37 plus the field's hash, with 0 for
      // null.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (refresh_rate_fps?.hashCode() ?: 0)
        result = result * 37 + (count?.hashCode() ?: 0)
        result = result * 37 + (total_dur_ms?.hashCode() ?: 0)
        result = result * 37 + (avg_dur_ms?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (refresh_rate_fps != null) result += """refresh_rate_fps=$refresh_rate_fps"""
      if (count != null) result += """count=$count"""
      if (total_dur_ms != null) result += """total_dur_ms=$total_dur_ms"""
      if (avg_dur_ms != null) result += """avg_dur_ms=$avg_dur_ms"""
      // For example, refresh_rate_fps 60 and count 3 with null durations give
      // RefreshRateStat{refresh_rate_fps=60, count=3}.
      return result.joinToString(prefix = "RefreshRateStat{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<RefreshRateStat> = object : ProtoAdapter<RefreshRateStat>(
        FieldEncoding.LENGTH_DELIMITED, 
        RefreshRateStat::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(`value`: RefreshRateStat): Int {
          var size = value.unknownFields.size
          // The two Int fields use the UINT32 adapter and the durations use DOUBLE. Both encode
          // methods and decode use the same pairing, which keeps the size equal to the bytes
          // written.
          size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.refresh_rate_fps)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.count)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.total_dur_ms)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.avg_dur_ms)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: RefreshRateStat) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.refresh_rate_fps)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.count)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.total_dur_ms)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.avg_dur_ms)
          writer.writeBytes(value.unknownFields)
        }

        // Fills the buffer from the end: unknownFields first, then tags 4 down to 1, giving the
        // same final order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: RefreshRateStat) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.avg_dur_ms)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.total_dur_ms)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.count)
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.refresh_rate_fps)
        }

        override fun decode(reader: ProtoReader): RefreshRateStat {
          var refresh_rate_fps: Int? = null
          var count: Int? = null
          var total_dur_ms: Double? = null
          var avg_dur_ms: Double? = null
          // UINT32 decodes into a signed Int that keeps the 32 bits, so a wire value above
          // 2147483647 reads back as negative. A repeated tag keeps its last value, and unknown
          // tags end up in unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> refresh_rate_fps = ProtoAdapter.UINT32.decode(reader)
              2 -> count = ProtoAdapter.UINT32.decode(reader)
              3 -> total_dur_ms = ProtoAdapter.DOUBLE.decode(reader)
              4 -> avg_dur_ms = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return RefreshRateStat(
            refresh_rate_fps = refresh_rate_fps,
            count = count,
            total_dur_ms = total_dur_ms,
            avg_dur_ms = avg_dur_ms,
            unknownFields = unknownFields
          )
        }

        // Copies all four values and drops only unknownFields.
        override fun redact(`value`: RefreshRateStat): RefreshRateStat = RefreshRateStat(
          refresh_rate_fps = value.refresh_rate_fps,
          count = value.count,
          total_dur_ms = value.total_dur_ms,
          avg_dur_ms = value.avg_dur_ms,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Message with one optional UINT32 field carried under tag 2; no field is declared for tag 1.
   */
  public class UpdatePowerState(avg_runtime_micro_secs: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY) : Message<UpdatePowerState, Nothing>(ADAPTER,
      unknownFields) {
    public val avg_runtime_micro_secs: Int? = avg_runtime_micro_secs

    /**
     * Always throws; instances are made only through the constructor.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UpdatePowerState) return false
      if (unknownFields != other.unknownFields) return false
      if (avg_runtime_micro_secs != other.avg_runtime_micro_secs) return false
      return true
    }

    override fun hashCode(): Int {
      // Computed once as u*37 plus the field's hash, or u*37 when the field is null, where u is
      // the unknownFields hash. The result is cached unless it is 0.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (avg_runtime_micro_secs?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // When the field is unset, the result is UpdatePowerState{}.
      if (avg_runtime_micro_secs != null) result +=
          """avg_runtime_micro_secs=$avg_runtime_micro_secs"""
      return result.joinToString(prefix = "UpdatePowerState{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<UpdatePowerState> = object :
          ProtoAdapter<UpdatePowerState>(
        FieldEncoding.LENGTH_DELIMITED, 
        UpdatePowerState::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(`value`: UpdatePowerState): Int {
          var size = value.unknownFields.size
          // Only tag 2 is sized, written and read. The reverse encode needs no reordering beyond
          // writing unknownFields first, because there is just one field.
          size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.avg_runtime_micro_secs)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: UpdatePowerState) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.avg_runtime_micro_secs)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: UpdatePowerState) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.avg_runtime_micro_secs)
        }

        override fun decode(reader: ProtoReader): UpdatePowerState {
          var avg_runtime_micro_secs: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Every other tag, tag 1 included, is kept in unknownFields and written back
              // unchanged by encode.
              2 -> avg_runtime_micro_secs = ProtoAdapter.UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return UpdatePowerState(
            avg_runtime_micro_secs = avg_runtime_micro_secs,
            unknownFields = unknownFields
          )
        }

        // Keeps the value and clears only unknownFields.
        override fun redact(`value`: UpdatePowerState): UpdatePowerState = UpdatePowerState(
          avg_runtime_micro_secs = value.avg_runtime_micro_secs,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }
}
