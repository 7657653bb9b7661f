/*
 * Models a proto2 metric that holds a list of ANR records, and converts it to and from the
 * protobuf wire format with Wire. AndroidAnrMetric carries repeated field 1, and each entry is a
 * nested Anr message with five optional scalar fields at tags 1 to 5. Each class has a companion
 * ADAPTER that computes the encoded size, writes forwards or in reverse, and decodes. The outer
 * adapter hands every list element to Anr.ADAPTER through asRepeated. Tags that neither class
 * declares are kept as unknownFields bytes and written back on encode, so they survive a round
 * trip.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class AndroidAnrMetric(
  anr: List<Anr>,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AndroidAnrMetric, Nothing>(ADAPTER, unknownFields) {
  /**
   * The list is passed through immutableCopyOf with the field name "anr" before it is stored, and
   * the message exposes it only as a read-only List.
   */
  public val anr: List<Anr> = immutableCopyOf("anr", anr)

  /**
   * This always throws AssertionError, so instances must be built with the constructor.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidAnrMetric) return false
    // Preserved unknown bytes count toward equality, so two metrics with identical anr lists but
    // different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (anr != other.anr) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed. With an
    // unknownFields hash u and a list hash a, the result is u * 37 + a.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + anr.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is omitted, so a metric with no records prints as "AndroidAnrMetric{}".
    if (anr.isNotEmpty()) result += """anr=$anr"""
    return result.joinToString(prefix = "AndroidAnrMetric{", separator = ", ", postfix = "}")
  }

  @Suppress(
    "NAME_SHADOWING",
    "DEPRECATION"
  )
  /**
   * One ANR record. Every field is nullable, and null means the field was absent on the wire;
   * absent fields are skipped when encoding.
   */
  public class Anr(
    public val error_id: String? = null,
    public val process_name: String? = null,
    public val pid: Int? = null,
    public val subject: String? = null,
    public val ts: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Anr, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Anr) return false
      if (unknownFields != other.unknownFields) return false
      if (error_id != other.error_id) return false
      if (process_name != other.process_name) return false
      if (pid != other.pid) return false
      if (subject != other.subject) return false
      if (ts != other.ts) return false
      return true
    }

    public override fun hashCode(): Int {
      // A null field contributes 0, the same as pid = 0 or ts = 0L, so those values hash alike
      // even though equals tells them apart.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (error_id?.hashCode() ?: 0)
        result = result * 37 + (process_name?.hashCode() ?: 0)
        result = result * 37 + (pid?.hashCode() ?: 0)
        result = result * 37 + (subject?.hashCode() ?: 0)
        result = result * 37 + (ts?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Only the string fields go through sanitize, and null fields are left out. For example, a
      // record with only pid = 42 prints as "Anr{pid=42}".
      if (error_id != null) result += """error_id=${sanitize(error_id)}"""
      if (process_name != null) result += """process_name=${sanitize(process_name)}"""
      if (pid != null) result += """pid=$pid"""
      if (subject != null) result += """subject=${sanitize(subject)}"""
      if (ts != null) result += """ts=$ts"""
      return result.joinToString(prefix = "Anr{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Anr> = object : ProtoAdapter<Anr>(
        FieldEncoding.LENGTH_DELIMITED, 
        Anr::class, 
        null, 
        PROTO_2, 
        null
      ) {
        public override fun encodedSize(`value`: Anr): Int {
          // The size starts from the preserved unknown bytes and adds each tagged field; a null
          // field adds nothing.
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.error_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.process_name)
          size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.pid)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.subject)
          size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.ts)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Anr): Unit {
          // Fields are written in tag order 1 to 5, followed by the preserved unknown bytes.
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.error_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.process_name)
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pid)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.subject)
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.ts)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: Anr): Unit {
          // A ReverseProtoWriter fills its buffer from the end, so these calls run in exactly the
          // opposite order to the forward encode to produce the same bytes.
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.ts)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.subject)
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.process_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.error_id)
        }

        public override fun decode(reader: ProtoReader): Anr {
          // Each local starts as null and stays null when its tag never appears. If a tag repeats,
          // the later value overwrites the earlier one.
          var error_id: String? = null
          var process_name: String? = null
          var pid: Int? = null
          var subject: String? = null
          var ts: Long? = null
          // forEachTag collects every field passed to readUnknownField and returns those bytes,
          // which become the new record's unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> error_id = ProtoAdapter.STRING.decode(reader)
              2 -> process_name = ProtoAdapter.STRING.decode(reader)
              3 -> pid = ProtoAdapter.INT32.decode(reader)
              4 -> subject = ProtoAdapter.STRING.decode(reader)
              5 -> ts = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Anr(
            error_id = error_id,
            process_name = process_name,
            pid = pid,
            subject = subject,
            ts = ts,
            unknownFields = unknownFields
          )
        }

        // Returns the same instance unchanged, because no field here is marked for redaction.
        public override fun redact(`value`: Anr): Anr = value

      }
    }
  }

  @Suppress(
    "NAME_SHADOWING",
    "DEPRECATION"
  )
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AndroidAnrMetric> = object : ProtoAdapter<AndroidAnrMetric>(
      FieldEncoding.LENGTH_DELIMITED, 
      AndroidAnrMetric::class, 
      null, 
      PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: AndroidAnrMetric): Int {
        var size = value.unknownFields.size
        // Each element is counted as its own tag-1 length-delimited entry, so an empty list adds
        // nothing.
        size += Anr.ADAPTER.asRepeated().encodedSizeWithTag(1, value.anr)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AndroidAnrMetric): Unit {
        Anr.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.anr)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: AndroidAnrMetric): Unit {
        writer.writeBytes(value.unknownFields)
        // The unknown bytes are written first here because the reverse writer lays out output back
        // to front.
        Anr.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.anr)
      }

      public override fun decode(reader: ProtoReader): AndroidAnrMetric {
        // Every tag-1 occurrence appends one decoded Anr, so the list keeps stream order. Input
        // with no tag 1 yields an empty list.
        val anr = mutableListOf<Anr>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> anr.add(Anr.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AndroidAnrMetric(
          anr = anr,
          unknownFields = unknownFields
        )
      }

      // Returns the same instance, and no nested Anr is changed.
      public override fun redact(`value`: AndroidAnrMetric): AndroidAnrMetric = value

    }
  }
}
