/*
 * Carries one runtime slice (thread name, timestamp and duration) as an immutable proto2 message,
 * together with its wire codec. RtSlice values are built by the constructor or by ADAPTER.decode,
 * and ADAPTER also sizes, encodes and redacts them. Field tags are fixed as 1 for the thread name,
 * 2 for the timestamp and 3 for the duration, and every adapter method must use the same numbers.
 * Fields the decoder does not recognise are kept in unknownFields and written back out on encode.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Declares nothing itself and only groups the nested RtSlice message.
 */
class AndroidRtRuntimeMetric() {
  class RtSlice(
    val threadName: String? = null,
    val timestamp: Long? = null,
    val duration: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RtSlice, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws an AssertionError, so callers must construct RtSlice directly.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RtSlice) return false
      if (unknownFields != other.unknownFields) return false
      if (threadName != other.threadName) return false
      if (timestamp != other.timestamp) return false
      if (duration != other.duration) return false
      return true
    }

    /**
     * The cached value is reused when it is non-zero. A computed hash of exactly 0 is never
     * cached, so it is rebuilt on each call.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (threadName?.hashCode() ?: 0)
        result = result * 37 + (timestamp?.hashCode() ?: 0)
        result = result * 37 + (duration?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Uses the short labels tname, ts and dur, lists only non-null fields, and passes the thread
      // name through sanitize.
      if (threadName != null) result += """tname=${sanitize(threadName)}"""
      if (timestamp != null) result += """ts=$timestamp"""
      if (duration != null) result += """dur=$duration"""
      return result.joinToString(prefix = "RtSlice{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<RtSlice> = object : ProtoAdapter<RtSlice>(
        FieldEncoding.LENGTH_DELIMITED, 
        RtSlice::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        // Both timestamp and duration are sized as INT64 varints, so a negative value costs the
        // full ten bytes plus its tag.
        override fun encodedSize(value: RtSlice): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.threadName)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.timestamp)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.duration)
          return size
        }

        override fun encode(writer: ProtoWriter, value: RtSlice) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.threadName)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.duration)
          writer.writeBytes(value.unknownFields)
        }

        // Fields are written in reverse tag order after the unknown bytes because this writer
        // prepends. The output therefore matches the forward encoder byte for byte.
        override fun encode(writer: ReverseProtoWriter, value: RtSlice) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.duration)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.threadName)
        }

        override fun decode(reader: ProtoReader): RtSlice {
          var threadName: String? = null
          var timestamp: Long? = null
          var duration: Long? = null
          // Each known tag overwrites its local, so a duplicate keeps the last value, and anything
          // else is captured into the returned unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> threadName = ProtoAdapter.STRING.decode(reader)
              2 -> timestamp = ProtoAdapter.INT64.decode(reader)
              3 -> duration = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return RtSlice(
            threadName = threadName,
            timestamp = timestamp,
            duration = duration,
            unknownFields = unknownFields
          )
        }

        // Redaction keeps the thread name, timestamp and duration as they are and clears only the
        // unknown fields.
        override fun redact(value: RtSlice): RtSlice = RtSlice(
          threadName = value.threadName,
          timestamp = value.timestamp,
          duration = value.duration,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }
}
