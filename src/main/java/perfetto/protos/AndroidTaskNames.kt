/*
 * Holds one process record (pid, process name, repeated thread names, uid and repeated package
 * names) as an immutable proto2 message, and converts it to and from protobuf bytes. The companion
 * ADAPTER does all serialization. decode gathers tags from a ProtoReader into locals and then
 * calls the constructor. encodedSize and both encode methods cover the same five tags plus any
 * retained unknown fields.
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
import java.io.IOException

class AndroidTaskNames {
  class Process(
    @JvmField
    val pid: Long?,
    @JvmField
    val process_name: String?,
    thread_name: ArrayList<String>,
    @JvmField
    val uid: Long?,
    uid_package_name: ArrayList<String>,
    unknownFields: ByteString
  ) : Message<Process, Nothing>(ADAPTER, unknownFields) {
    /**
     * Read-only List built from the constructor's ArrayList through immutableCopyOf, which also
     * receives the field name.
     */
    @JvmField
    val thread_name: List<String> = immutableCopyOf("thread_name", thread_name)

    @JvmField
    val uid_package_name: List<String> = immutableCopyOf("uid_package_name", uid_package_name)

    /**
     * Always throws, so a Process can only come from its constructor or from ADAPTER.decode.
     */
    override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Process) return false
      // Unknown fields count toward equality, so two messages with the same five fields but
      // different retained unknown bytes are unequal.
      if (unknownFields != other.unknownFields) return false
      if (pid != other.pid) return false
      if (process_name != other.process_name) return false
      if (thread_name != other.thread_name) return false
      if (uid != other.uid) return false
      if (uid_package_name != other.uid_package_name) return false
      return true
    }

    override fun hashCode(): Int {
      // The result is cached in the base class field, where 0 means not yet computed, so a hash
      // that really comes out 0 is recomputed on each call.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + pid.hashCode()
        result = result * 37 + process_name.hashCode()
        result = result * 37 + thread_name.hashCode()
        result = result * 37 + uid.hashCode()
        result = result * 37 + uid_package_name.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (pid != null) result += """pid=$pid"""
      if (process_name != null) result += """process_name=${sanitize(process_name)}"""
      // Null fields and empty lists are left out, so a Process with only pid 5 prints as
      // Process{pid=5}.
      if (thread_name.isNotEmpty()) result += """thread_name=$thread_name"""
      if (uid != null) result += """uid=$uid"""
      if (uid_package_name.isNotEmpty()) result += """uid_package_name=$uid_package_name"""
      return result.joinToString(prefix = "Process{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Process> = object : ProtoAdapter<Process>(
        FieldEncoding.LENGTH_DELIMITED, 
        Process::class, 
        null, Syntax.PROTO_2,
        null
      ) {
        // Rebuilds the message with the same five fields and fresh list copies, but drops
        // unknownFields.
        override fun redact(value: Process): Process = Process(
          pid = value.pid,
          process_name = value.process_name,
          thread_name = ArrayList(value.thread_name),
          uid = value.uid,
          uid_package_name = ArrayList(value.uid_package_name),
          unknownFields = ByteString.EMPTY
        )
        override fun encodedSize(`value`: Process): Int {
          var size = value.unknownFields.size
          // A null field adds 0 bytes, while pid 5 adds a one-byte tag and a one-byte varint, 2
          // bytes in total.
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.pid)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.process_name)
          // Repeated strings are sized per element, each with its own tag: ["a","b"] under tag 3
          // costs 3 bytes each, 6 in total.
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.thread_name)
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.uid)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.uid_package_name)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Process) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.pid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.process_name)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.thread_name)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.uid)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.uid_package_name)
          // Unknown fields go last, after the known tags in ascending order.
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun encode(writer: ReverseProtoWriter, `value`: Process) {
          // ReverseProtoWriter fills its buffer from the end, so writing unknown fields first and
          // then tags in descending order gives the same byte order as the forward encode.
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.uid_package_name)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.uid)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.thread_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.process_name)
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.pid)
        }

        override fun decode(reader: ProtoReader): Process {
          val thread_name = ArrayList<String>()
          val uid_package_name = ArrayList<String>()
          var pid: Long? = null
          var process_name: String? = null
          var uid: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A scalar tag seen twice keeps its last value, while tags 3 and 5 append one
              // element per occurrence; any other tag ends up in the returned unknownFields.
              1 -> pid = ProtoAdapter.INT64.decode(reader)
              2 -> process_name = ProtoAdapter.STRING.decode(reader)
              3 -> thread_name.add(ProtoAdapter.STRING.decode(reader))
              4 -> uid = ProtoAdapter.INT64.decode(reader)
              5 -> uid_package_name.add(ProtoAdapter.STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Process(
            pid = pid,
            process_name = process_name,
            thread_name = thread_name,
            uid = uid,
            uid_package_name = uid_package_name,
            unknownFields = unknownFields
          )
        }
      }
    }
  }
}
