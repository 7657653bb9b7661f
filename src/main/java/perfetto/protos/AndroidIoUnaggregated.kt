/*
 * Holds a list of records, each naming a thread and a process with ino and dev numbers, and
 * converts it to and from protobuf wire bytes with Wire's ProtoAdapter. The outer
 * AndroidIoUnaggregated message carries field 1 as a repeated list of F2fsWriteUnaggreagatedStat
 * entries, whose six fields are optional proto2 scalars. Decoding runs the outer ADAPTER, which
 * hands each field-1 payload to the nested ADAPTER, and encoding and size calculation take the
 * same path. Tags the schema doesn't know are kept as raw bytes in unknownFields, so they survive
 * a decode-then-encode round trip, and only redact drops them.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is a val, and newBuilder always throws, so a changed message is made by calling this
 * constructor.
 */
class AndroidIoUnaggregated(
    f2fs_write_unaggregated_stats: ArrayList<F2fsWriteUnaggreagatedStat>,
    unknownFields: ByteString,
) : Message<AndroidIoUnaggregated, Nothing>(ADAPTER, unknownFields) {
  /**
   * Read-only List built from the constructor's ArrayList through immutableCopyOf, which is given
   * the field's proto name.
   */
  @JvmField
  val f2fs_write_unaggregated_stats: List<F2fsWriteUnaggreagatedStat> =
      immutableCopyOf("f2fs_write_unaggregated_stats", f2fs_write_unaggregated_stats)

  /**
   * Equal only to another AndroidIoUnaggregated whose unknown bytes and list both match; list
   * equality goes element by element in order, so the same stats in another order compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidIoUnaggregated) return false
    if (unknownFields != other.unknownFields) return false
    if (f2fs_write_unaggregated_stats != other.f2fs_write_unaggregated_stats) return false
    return true
  }

  /**
   * Computed once and cached in the base class's hashCode slot, where 0 means not yet computed, so
   * a message whose hash comes out as exactly 0 is recomputed on every call; mixes unknownFields
   * and then the list with multiplier 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + f2fs_write_unaggregated_stats.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Always throws, because this message has no builder.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Only fields with content are listed, so a message with an empty list prints as
   * AndroidIoUnaggregated{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (f2fs_write_unaggregated_stats.isNotEmpty()) {
      result += """f2fs_write_unaggregated_stats=$f2fs_write_unaggregated_stats"""
    }
    return result.joinToString(prefix = "AndroidIoUnaggregated{", separator = ", ", postfix = "}")
  }

  /**
   * One record in which every field is nullable, null meaning the tag was absent on the wire;
   * decode leaves absent fields null rather than filling in defaults.
   */
  class F2fsWriteUnaggreagatedStat(
    @JvmField
    val tid: Int?,
    @JvmField
    val thread_name: String?,
    @JvmField
    val pid: Int?,
    @JvmField
    val process_name: String?,
    @JvmField
    val ino: Long?,
    @JvmField
    val dev: Long?,
    unknownFields: ByteString,
  ) : Message<F2fsWriteUnaggreagatedStat, Nothing>(ADAPTER, unknownFields) {
    /**
     * Compares unknownFields and then all six fields, with null equal only to null.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is F2fsWriteUnaggreagatedStat) return false
      if (unknownFields != other.unknownFields) return false
      if (tid != other.tid) return false
      if (thread_name != other.thread_name) return false
      if (pid != other.pid) return false
      if (process_name != other.process_name) return false
      if (ino != other.ino) return false
      if (dev != other.dev) return false
      return true
    }

    /**
     * Same caching as the outer hashCode; a null field adds 0, so for example tid null and tid 0
     * make the same contribution.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (tid?.hashCode() ?: 0)
        result = result * 37 + (thread_name?.hashCode() ?: 0)
        result = result * 37 + (pid?.hashCode() ?: 0)
        result = result * 37 + (process_name?.hashCode() ?: 0)
        result = result * 37 + (ino?.hashCode() ?: 0)
        result = result * 37 + (dev?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Skips null fields and runs both names through sanitize; with tid 5 and pid 7 set and the
     * rest null, it yields F2fsWriteUnaggreagatedStat{tid=5, pid=7}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (tid != null) result += """tid=$tid"""
      if (thread_name != null) result += """thread_name=${sanitize(thread_name)}"""
      if (pid != null) result += """pid=$pid"""
      if (process_name != null) result += """process_name=${sanitize(process_name)}"""
      if (ino != null) result += """ino=$ino"""
      if (dev != null) result += """dev=$dev"""
      return result.joinToString(prefix = "F2fsWriteUnaggreagatedStat{", separator = ", ", postfix =
          "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<F2fsWriteUnaggreagatedStat> = object : ProtoAdapter<F2fsWriteUnaggreagatedStat>(
        FieldEncoding.LENGTH_DELIMITED, 
        F2fsWriteUnaggreagatedStat::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        // Sum of each field's tagged size plus the raw unknown bytes, where a null field adds
        // nothing. tid and pid go out as unsigned 32-bit varints, so tid 100 costs 2 bytes (tag
        // plus one varint byte) while a negative Int costs 6, and a negative ino or dev as INT64
        // costs 11.
        override fun encodedSize(value: F2fsWriteUnaggreagatedStat): Int {
          var size = value.unknownFields.size + 
              ProtoAdapter.UINT32.encodedSizeWithTag(1, value.tid) + 
              ProtoAdapter.STRING.encodedSizeWithTag(2, value.thread_name) + 
              ProtoAdapter.UINT32.encodedSizeWithTag(3, value.pid) + 
              ProtoAdapter.STRING.encodedSizeWithTag(4, value.process_name) + 
              ProtoAdapter.INT64.encodedSizeWithTag(5, value.ino) + 
              ProtoAdapter.INT64.encodedSizeWithTag(6, value.dev)
          return size
        }

        // Writes tags 1 to 6 in order and then appends unknownFields, so unknown data always lands
        // after the known fields.
        override fun encode(writer: ProtoWriter, value: F2fsWriteUnaggreagatedStat) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.tid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.thread_name)
          ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.pid)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.process_name)
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.ino)
          ProtoAdapter.INT64.encodeWithTag(writer, 6, value.dev)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer builds output back to front, so writing unknownFields first and then
        // tag 6 down to tag 1 gives the same byte order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: F2fsWriteUnaggreagatedStat) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64.encodeWithTag(writer, 6, value.dev)
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.ino)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.process_name)
          ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.pid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.thread_name)
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.tid)
        }

        // Starts every field at null and fills each one as its tag arrives, so if a tag repeats,
        // the last value wins; tags outside 1 to 6 are read by readUnknownField and gathered into
        // the bytes that forEachTag returns.
        override fun decode(reader: ProtoReader): F2fsWriteUnaggreagatedStat {
          var tid: Int? = null
          var thread_name: String? = null
          var pid: Int? = null
          var process_name: String? = null
          var ino: Long? = null
          var dev: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> tid = ProtoAdapter.UINT32.decode(reader)
              2 -> thread_name = ProtoAdapter.STRING.decode(reader)
              3 -> pid = ProtoAdapter.UINT32.decode(reader)
              4 -> process_name = ProtoAdapter.STRING.decode(reader)
              5 -> ino = ProtoAdapter.INT64.decode(reader)
              6 -> dev = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return F2fsWriteUnaggreagatedStat(
            tid = tid,
            thread_name = thread_name,
            pid = pid,
            process_name = process_name,
            ino = ino,
            dev = dev,
            unknownFields = unknownFields
          )
        }

        // Keeps every known field, names and ids included, and drops only unknownFields.
        override fun redact(value: F2fsWriteUnaggreagatedStat): F2fsWriteUnaggreagatedStat = F2fsWriteUnaggreagatedStat(
          tid = value.tid,
          thread_name = value.thread_name,
          pid = value.pid,
          process_name = value.process_name,
          ino = value.ino,
          dev = value.dev,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AndroidIoUnaggregated> = object :
        ProtoAdapter<AndroidIoUnaggregated>(
      FieldEncoding.LENGTH_DELIMITED, 
      AndroidIoUnaggregated::class, 
      null, 
      Syntax.PROTO_2, 
      null
    ) {
      // Tag 1 is repeated, so asRepeated sizes each element as its own tagged, length-prefixed
      // entry; an empty list adds 0.
      override fun encodedSize(value: AndroidIoUnaggregated): Int {
        var size = value.unknownFields.size + F2fsWriteUnaggreagatedStat.ADAPTER.asRepeated().encodedSizeWithTag(1, value.f2fs_write_unaggregated_stats)
        return size
      }

      // Elements are written in list order, each as a separate field 1, followed by unknownFields.
      override fun encode(writer: ProtoWriter, value: AndroidIoUnaggregated) {
        F2fsWriteUnaggreagatedStat.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.f2fs_write_unaggregated_stats)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first because the reverse writer prepends, which makes the result match
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: AndroidIoUnaggregated) {
        writer.writeBytes(value.unknownFields)
        F2fsWriteUnaggreagatedStat.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.f2fs_write_unaggregated_stats)
      }

      // Each field-1 occurrence becomes one element, decoded by the nested ADAPTER and appended,
      // so list order follows wire order; with no field 1 the list is empty, not null.
      override fun decode(reader: ProtoReader): AndroidIoUnaggregated {
        val f2fs_write_unaggregated_stats = ArrayList<F2fsWriteUnaggreagatedStat>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> f2fs_write_unaggregated_stats.add(F2fsWriteUnaggreagatedStat.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AndroidIoUnaggregated(
          f2fs_write_unaggregated_stats = f2fs_write_unaggregated_stats,
          unknownFields = unknownFields
        )
      }

      // Redacts each element through the nested ADAPTER and clears the outer unknownFields; the
      // mapped list is wrapped in an ArrayList because the constructor takes that type.
      override fun redact(value: AndroidIoUnaggregated): AndroidIoUnaggregated = AndroidIoUnaggregated(
        f2fs_write_unaggregated_stats = ArrayList(
            value.f2fs_write_unaggregated_stats.map { F2fsWriteUnaggreagatedStat.ADAPTER.redact(it) }),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
