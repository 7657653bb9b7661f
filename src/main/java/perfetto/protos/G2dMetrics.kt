/*
 * Defines two immutable protobuf message types, G2dMetric and G2dInstance, each paired with a
 * ProtoAdapter in its companion that sizes, writes, reads and redacts it. G2dMetric carries a
 * repeated list of G2dInstance under tag 1 plus the same five statistics that G2dInstance carries
 * next to its name, so its adapter hands each list element to G2dInstance.ADAPTER. Both encode
 * methods emit known fields in ascending tag order and then the kept unknown bytes, so both
 * writers produce the same layout. Decoding leaves absent fields null or empty and keeps
 * unrecognised tags in unknownFields so they can be encoded again.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Has no fields or methods of its own; it only scopes the two nested message classes under one
 * name.
 */
public class G2dMetrics {
  /**
   * The constructor takes camelCase parameters, while the stored properties keep the snake_case
   * field names that equals, toString and the adapter use; every scalar defaults to null, meaning
   * not present, and unknownFields defaults to empty.
   */
  public class G2dMetric(
    instances: List<G2dInstance> = emptyList(),
    frameCount: Int? = null,
    errorCount: Int? = null,
    maxDurMs: Double? = null,
    minDurMs: Double? = null,
    avgDurMs: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<G2dMetric, Nothing>(ADAPTER, unknownFields) {
    /**
     * An empty list is how an absent repeated field is represented, and both toString and encoding
     * skip it, unlike the nullable scalars, which use null.
     */
    public val instances: List<G2dInstance> = immutableCopyOf("instances", instances)

    /**
     * Encoded as UINT32 but held as a signed Int, so a wire value above Int.MAX_VALUE reads back
     * negative; for example, 4294967295 becomes -1.
     */
    public val frame_count: Int? = frameCount

    public val error_count: Int? = errorCount

    public val max_dur_ms: Double? = maxDurMs

    public val min_dur_ms: Double? = minDurMs

    public val avg_dur_ms: Double? = avgDurMs

    /**
     * Always throws AssertionError, so a changed copy has to be made by calling the constructor
     * with the wanted values.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is G2dMetric) return false
      // unknownFields take part in equality, so two messages with the same known values but
      // different retained unknown bytes are unequal.
      if (unknownFields != other.unknownFields) return false
      if (instances != other.instances) return false
      if (frame_count != other.frame_count) return false
      if (error_count != other.error_count) return false
      if (max_dur_ms != other.max_dur_ms) return false
      if (min_dur_ms != other.min_dur_ms) return false
      if (avg_dur_ms != other.avg_dur_ms) return false
      return true
    }

    /**
     * The hash mixes fields in declaration order, multiplying by 37 at each step, with a null
     * field counting as 0.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      // The base class slot holds 0 until the first call stores the result, so a hash that really
      // comes out as 0 is recomputed on every call.
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + instances.hashCode()
        result = result * 37 + (frame_count?.hashCode() ?: 0)
        result = result * 37 + (error_count?.hashCode() ?: 0)
        result = result * 37 + (max_dur_ms?.hashCode() ?: 0)
        result = result * 37 + (min_dur_ms?.hashCode() ?: 0)
        result = result * 37 + (avg_dur_ms?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Null or empty fields are left out, so a message built with all defaults prints as
      // G2dMetric{}.
      if (instances.isNotEmpty()) result += """instances=$instances"""
      if (frame_count != null) result += """frame_count=$frame_count"""
      if (error_count != null) result += """error_count=$error_count"""
      if (max_dur_ms != null) result += """max_dur_ms=$max_dur_ms"""
      if (min_dur_ms != null) result += """min_dur_ms=$min_dur_ms"""
      if (avg_dur_ms != null) result += """avg_dur_ms=$avg_dur_ms"""
      return result.joinToString(prefix = "G2dMetric{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<G2dMetric> = object : ProtoAdapter<G2dMetric>(
        FieldEncoding.LENGTH_DELIMITED, 
        G2dMetric::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        // Sums the encoded size of each present field, including its tag key, plus the raw unknown
        // bytes; null fields add 0. For example, frame_count = 3 under tag 5 costs 2 bytes (one
        // key byte and one varint byte), and any Double under tags 7 to 9 costs 9 bytes. The total
        // must match what encode writes, because it becomes the length prefix when this message is
        // nested.
        public override fun encodedSize(`value`: G2dMetric): Int {
          var size = value.unknownFields.size
          // Each instance counts as its own tagged, length-prefixed entry, so this recurses into
          // G2dInstance.ADAPTER for every element.
          size += G2dInstance.ADAPTER.asRepeated().encodedSizeWithTag(1, value.instances)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.frame_count)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.error_count)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.max_dur_ms)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.min_dur_ms)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(9, value.avg_dur_ms)
          return size
        }

        // Writes the fields in the same order, and with the same adapters, that encodedSize
        // counted; the unknown bytes go last because they already carry their own tags.
        public override fun encode(writer: ProtoWriter, `value`: G2dMetric) {
          G2dInstance.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.instances)
          ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.frame_count)
          ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.error_count)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.max_dur_ms)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.min_dur_ms)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.avg_dur_ms)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds its output from the end backwards, so these calls run in the
        // opposite order to the forward encode; the resulting bytes are identical, with tag 1
        // first and the unknown bytes last.
        public override fun encode(writer: ReverseProtoWriter, `value`: G2dMetric) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.avg_dur_ms)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.min_dur_ms)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.max_dur_ms)
          ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.error_count)
          ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.frame_count)
          G2dInstance.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.instances)
        }

        public override fun decode(reader: ProtoReader): G2dMetric {
          val instances = mutableListOf<G2dInstance>()
          var frame_count: Int? = null
          var error_count: Int? = null
          var max_dur_ms: Double? = null
          var min_dur_ms: Double? = null
          var avg_dur_ms: Double? = null
          // forEachTag visits every tag in the message and returns the bytes gathered by
          // readUnknownField, so unmatched tags, including 2 to 4, survive into unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each occurrence of tag 1 appends one instance, so the list keeps wire order and
              // duplicates are kept.
              1 -> instances.add(G2dInstance.ADAPTER.decode(reader))
              // When a scalar tag appears more than once, the later value overwrites the earlier
              // one.
              5 -> frame_count = ProtoAdapter.UINT32.decode(reader)
              6 -> error_count = ProtoAdapter.UINT32.decode(reader)
              7 -> max_dur_ms = ProtoAdapter.DOUBLE.decode(reader)
              8 -> min_dur_ms = ProtoAdapter.DOUBLE.decode(reader)
              9 -> avg_dur_ms = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return G2dMetric(
            instances = instances,
            frameCount = frame_count,
            errorCount = error_count,
            maxDurMs = max_dur_ms,
            minDurMs = min_dur_ms,
            avgDurMs = avg_dur_ms,
            unknownFields = unknownFields
          )
        }

        // Builds a copy without unknownFields whose instances are each redacted through
        // G2dInstance.ADAPTER; the scalar statistics are kept unchanged.
        public override fun redact(`value`: G2dMetric): G2dMetric = G2dMetric(
          instances = value.instances.redactElements(G2dInstance.ADAPTER),
          frameCount = value.frame_count,
          errorCount = value.error_count,
          maxDurMs = value.max_dur_ms,
          minDurMs = value.min_dur_ms,
          avgDurMs = value.avg_dur_ms,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Carries the same five statistics as G2dMetric under the same tags, 5 to 9, so both messages
   * lay these fields out alike; an optional name under tag 1 takes the place of the list.
   */
  public class G2dInstance(
    name: String? = null,
    frameCount: Int? = null,
    errorCount: Int? = null,
    maxDurMs: Double? = null,
    minDurMs: Double? = null,
    avgDurMs: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<G2dInstance, Nothing>(ADAPTER, unknownFields) {
    public val name: String? = name

    public val frame_count: Int? = frameCount

    public val error_count: Int? = errorCount

    public val max_dur_ms: Double? = maxDurMs

    public val min_dur_ms: Double? = minDurMs

    public val avg_dur_ms: Double? = avgDurMs

    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is G2dInstance) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (frame_count != other.frame_count) return false
      if (error_count != other.error_count) return false
      if (max_dur_ms != other.max_dur_ms) return false
      if (min_dur_ms != other.min_dur_ms) return false
      if (avg_dur_ms != other.avg_dur_ms) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (frame_count?.hashCode() ?: 0)
        result = result * 37 + (error_count?.hashCode() ?: 0)
        result = result * 37 + (max_dur_ms?.hashCode() ?: 0)
        result = result * 37 + (min_dur_ms?.hashCode() ?: 0)
        result = result * 37 + (avg_dur_ms?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // The name goes through sanitize before it is printed, while the numbers are printed as they
      // are.
      if (name != null) result += """name=${sanitize(name)}"""
      if (frame_count != null) result += """frame_count=$frame_count"""
      if (error_count != null) result += """error_count=$error_count"""
      if (max_dur_ms != null) result += """max_dur_ms=$max_dur_ms"""
      if (min_dur_ms != null) result += """min_dur_ms=$min_dur_ms"""
      if (avg_dur_ms != null) result += """avg_dur_ms=$avg_dur_ms"""
      return result.joinToString(prefix = "G2dInstance{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<G2dInstance> = object : ProtoAdapter<G2dInstance>(
        FieldEncoding.LENGTH_DELIMITED, 
        G2dInstance::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        // Tag 1 here is a string written as a key byte, a varint length and then the UTF-8 bytes,
        // so name = "abc" adds 5 bytes.
        public override fun encodedSize(`value`: G2dInstance): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.frame_count)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.error_count)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.max_dur_ms)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.min_dur_ms)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(9, value.avg_dur_ms)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: G2dInstance) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.frame_count)
          ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.error_count)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.max_dur_ms)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.min_dur_ms)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.avg_dur_ms)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: G2dInstance) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.avg_dur_ms)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.min_dur_ms)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.max_dur_ms)
          ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.error_count)
          ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.frame_count)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        public override fun decode(reader: ProtoReader): G2dInstance {
          var name: String? = null
          var frame_count: Int? = null
          var error_count: Int? = null
          var max_dur_ms: Double? = null
          var min_dur_ms: Double? = null
          var avg_dur_ms: Double? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A later tag 1 replaces an earlier name, in the same way as the numeric tags below.
              1 -> name = ProtoAdapter.STRING.decode(reader)
              5 -> frame_count = ProtoAdapter.UINT32.decode(reader)
              6 -> error_count = ProtoAdapter.UINT32.decode(reader)
              7 -> max_dur_ms = ProtoAdapter.DOUBLE.decode(reader)
              8 -> min_dur_ms = ProtoAdapter.DOUBLE.decode(reader)
              9 -> avg_dur_ms = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return G2dInstance(
            name = name,
            frameCount = frame_count,
            errorCount = error_count,
            maxDurMs = max_dur_ms,
            minDurMs = min_dur_ms,
            avgDurMs = avg_dur_ms,
            unknownFields = unknownFields
          )
        }

        // Keeps every known field, name included, and drops only unknownFields; G2dMetric's redact
        // applies this to each element of its list.
        public override fun redact(`value`: G2dInstance): G2dInstance = G2dInstance(
          name = value.name,
          frameCount = value.frame_count,
          errorCount = value.error_count,
          maxDurMs = value.max_dur_ms,
          minDurMs = value.min_dur_ms,
          avgDurMs = value.avg_dur_ms,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }
}
