/*
 * Groups blocking-call statistics per cuj entry for protobuf transport. The outer message holds a
 * list of Cuj messages, and each Cuj carries an id, name, timestamp, duration and a list of
 * AndroidBlockingCall records. Each level has its own ADAPTER: the outer one hands every list
 * element to Cuj.ADAPTER, which hands each call to AndroidBlockingCall.ADAPTER, so encoding and
 * decoding recurse down the nesting. At every level, unrecognised tags are kept in unknownFields
 * and written back out.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The default is an empty cuj list, which encodes to nothing beyond the unknown bytes.
 */
public class AndroidBlockingCallsCujMetric(
  cuj: List<Cuj> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AndroidBlockingCallsCujMetric, Nothing>(ADAPTER, unknownFields) {
  /**
   * The property is declared in the body rather than the constructor so that the argument passes
   * through immutableCopyOf, which also receives the label "cuj".
   */
  @JvmField
  public val cuj: List<Cuj> = immutableCopyOf("cuj", cuj)

  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidBlockingCallsCujMetric) return false
    if (unknownFields != other.unknownFields) return false
    // List equality goes element by element and depends on order, so the same Cuj entries in a
    // different order make the messages unequal.
    if (cuj != other.cuj) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list contributes its own hashCode, which depends on every element's hash, and the
      // total is cached the same way as in Cuj.
      result = result * 37 + cuj.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no entries prints
    // AndroidBlockingCallsCujMetric{}.
    if (cuj.isNotEmpty()) result += """cuj=$cuj"""
    return result.joinToString(prefix = "AndroidBlockingCallsCujMetric{", separator = ", ", postfix
        = "}")
  }

  /**
   * Tags are 1 for id (int32), 2 for name, 4 for timestamp, 5 for duration and 6 for
   * blocking_calls. No field here uses tag 3, so a tag 3 value in the input ends up in
   * unknownFields.
   */
  public class Cuj(
    @JvmField
    public val id: Int? = null,
    @JvmField
    public val name: String? = null,
    @JvmField
    public val timestamp: Long? = null,
    @JvmField
    public val duration: Long? = null,
    blocking_calls: List<AndroidBlockingCall> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Cuj, Nothing>(ADAPTER, unknownFields) {
    /**
     * When a decoded Cuj has no tag 6 entries, this is an empty list, never null.
     */
    @JvmField
    public val blocking_calls: List<AndroidBlockingCall> =
        immutableCopyOf("blocking_calls", blocking_calls)

    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Cuj) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (timestamp != other.timestamp) return false
      if (duration != other.duration) return false
      // Each AndroidBlockingCall is compared with its own equals, position by position.
      if (blocking_calls != other.blocking_calls) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (id?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (timestamp?.hashCode() ?: 0)
        result = result * 37 + (duration?.hashCode() ?: 0)
        result = result * 37 + blocking_calls.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=$id"""
      if (name != null) result += """name=${sanitize(name)}"""
      // The labels ts and dur differ from the property names.
      if (timestamp != null) result += """ts=$timestamp"""
      if (duration != null) result += """dur=$duration"""
      if (blocking_calls.isNotEmpty()) result += """blocking_calls=$blocking_calls"""
      return result.joinToString(prefix = "Cuj{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Cuj> = object : ProtoAdapter<Cuj>(
        FieldEncoding.LENGTH_DELIMITED, 
        Cuj::class, 
        null, Syntax.PROTO_2, 
        null
      ) {
        // This returns the input unchanged, including its nested blocking calls.
        override fun redact(value: Cuj): Cuj = value
        public override fun encodedSize(`value`: Cuj): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.timestamp)
          size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.duration)
          // Each element of a repeated message field is written as its own tag 6 entry with a
          // length prefix, so this sums the tagged sizes of all elements. An empty list adds 0.
          size += AndroidBlockingCall.ADAPTER.asRepeated().encodedSizeWithTag(6, value.blocking_calls)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Cuj): Unit {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timestamp)
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.duration)
          AndroidBlockingCall.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.blocking_calls)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: Cuj): Unit {
          writer.writeBytes(value.unknownFields)
          // The calls run in reverse tag order to mirror the forward encode, because this writer
          // fills its output from the end backwards.
          AndroidBlockingCall.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.blocking_calls)
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.duration)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timestamp)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
        }

        public override fun decode(reader: ProtoReader): Cuj {
          var id: Int? = null
          var name: String? = null
          var timestamp: Long? = null
          var duration: Long? = null
          // Elements are collected in arrival order, and each tag 6 occurrence decodes and appends
          // one AndroidBlockingCall; for example, three tag 6 entries yield a list of three.
          val blocking_calls = mutableListOf<AndroidBlockingCall>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.INT32.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              4 -> timestamp = ProtoAdapter.INT64.decode(reader)
              5 -> duration = ProtoAdapter.INT64.decode(reader)
              6 -> blocking_calls.add(AndroidBlockingCall.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Cuj(
            id = id,
            name = name,
            timestamp = timestamp,
            duration = duration,
            blocking_calls = blocking_calls,
            unknownFields = unknownFields
          )
        }
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AndroidBlockingCallsCujMetric> = object :
        ProtoAdapter<AndroidBlockingCallsCujMetric>(
      FieldEncoding.LENGTH_DELIMITED, 
      AndroidBlockingCallsCujMetric::class, 
      null, Syntax.PROTO_2, 
      null
    ) {
      override fun redact(value: AndroidBlockingCallsCujMetric): AndroidBlockingCallsCujMetric = value
      public override fun encodedSize(`value`: AndroidBlockingCallsCujMetric): Int {
        var size = value.unknownFields.size
        // Each Cuj's tagged size already includes its nested blocking calls, so this total covers
        // the whole tree; for example, two entries add two tag 1 entries, each with its own length
        // prefix.
        size += Cuj.ADAPTER.asRepeated().encodedSizeWithTag(1, value.cuj)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AndroidBlockingCallsCujMetric):
          Unit {
        Cuj.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cuj)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: AndroidBlockingCallsCujMetric): Unit {
        writer.writeBytes(value.unknownFields)
        // The unknown bytes go first here because the reverse writer places them last in the
        // output, matching the forward encode.
        Cuj.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cuj)
      }

      public override fun decode(reader: ProtoReader): AndroidBlockingCallsCujMetric {
        val cuj = mutableListOf<Cuj>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 entry is a length-delimited Cuj, which is decoded by Cuj.ADAPTER and
            // appended in the order read.
            1 -> cuj.add(Cuj.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AndroidBlockingCallsCujMetric(
          cuj = cuj,
          unknownFields = unknownFields
        )
      }
    }
  }
}
