/*
 * Defines a Stat protobuf message carrying a name, an index, a severity, a source and a 64-bit
 * count, along with two enums that list the allowed severity and source codes. Stat.ADAPTER writes
 * the scalar fields directly and delegates the enum fields to Severity.ADAPTER and Source.ADAPTER,
 * whose fromValue maps wire integers to constants. When decoding, enum numbers with no matching
 * constant are kept as unknown fields, so they survive a decode followed by a re-encode.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Has no fields or methods of its own and only scopes Stat, Severity and Source.
 */
public class TraceAnalysisStats {
  /**
   * Every field is optional and stays null when its tag is absent, with tags 1 to 5 following
   * declaration order.
   */
  public class Stat(
    public val name: String? = null,
    public val idx: Int? = null,
    public val severity: Severity? = null,
    public val source: Source? = null,
    public val count: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Stat, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Stat) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (idx != other.idx) return false
      if (severity != other.severity) return false
      if (source != other.source) return false
      if (count != other.count) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (idx?.hashCode() ?: 0)
        result = result * 37 + (severity?.hashCode() ?: 0)
        result = result * 37 + (source?.hashCode() ?: 0)
        result = result * 37 + (count?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // name is passed through sanitize before printing, other set fields print as they are, and
      // null fields are left out.
      if (name != null) result += """name=${sanitize(name!!)}"""
      if (idx != null) result += """idx=$idx"""
      if (severity != null) result += """severity=$severity"""
      if (source != null) result += """source=$source"""
      if (count != null) result += """count=$count"""
      return result.joinToString(prefix = "Stat{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Stat> = object : ProtoAdapter<Stat>(
        FieldEncoding.LENGTH_DELIMITED,
        Stat::class,
        null, Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: Stat): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.idx)
          // Enum fields are sized by their own adapters, which write the constant's value number
          // as a varint.
          size += Severity.ADAPTER.encodedSizeWithTag(3, value.severity)
          size += Source.ADAPTER.encodedSizeWithTag(4, value.source)
          size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.count)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Stat) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.idx)
          Severity.ADAPTER.encodeWithTag(writer, 3, value.severity)
          Source.ADAPTER.encodeWithTag(writer, 4, value.source)
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.count)
          writer.writeBytes(value.unknownFields)
        }

        // Fields are written in descending tag order because ReverseProtoWriter prepends, which
        // gives the same bytes as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: Stat) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.count)
          Source.ADAPTER.encodeWithTag(writer, 4, value.source)
          Severity.ADAPTER.encodeWithTag(writer, 3, value.severity)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.idx)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        override fun decode(reader: ProtoReader): Stat {
          var name: String? = null
          var idx: Int? = null
          var severity: Severity? = null
          var source: Source? = null
          var count: Long? = null
          // Tags 1, 2 and 5 overwrite on repeat, so the last occurrence wins, and unrecognised
          // tags go to readUnknownField and come back as the unknownFields bytes.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> idx = ProtoAdapter.INT32.decode(reader)
              // A severity number with no constant, such as 7, makes the adapter throw; that
              // number is then stored as a varint unknown field under tag 3 and severity stays
              // null.
              3 -> try {
                severity = Severity.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // Same fallback for source, stored under tag 4.
              4 -> try {
                source = Source.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              5 -> count = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Stat(
            name = name,
            idx = idx,
            severity = severity,
            source = source,
            count = count,
            unknownFields = unknownFields
          )
        }

        // All five fields are kept, and only the unknown bytes are removed.
        override fun redact(`value`: Stat): Stat = Stat(
          name = value.name,
          idx = value.idx,
          severity = value.severity,
          source = value.source,
          count = value.count,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Wire values run from 0 to 3, and SEVERITY_UNKNOWN is passed to the EnumAdapter as its identity
   * value.
   */
  public enum class Severity(
    override val `value`: Int
  ) : WireEnum {
    SEVERITY_UNKNOWN(0),
    SEVERITY_INFO(1),
    SEVERITY_DATA_LOSS(2),
    SEVERITY_ERROR(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: EnumAdapter<Severity> = object : EnumAdapter<Severity>(
        Severity::class,
        Syntax.PROTO_2,
        SEVERITY_UNKNOWN
      ) {
        override fun fromValue(`value`: Int): Severity? = Severity.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Severity? = when(value) {
        0 -> SEVERITY_UNKNOWN
        1 -> SEVERITY_INFO
        2 -> SEVERITY_DATA_LOSS
        3 -> SEVERITY_ERROR
        else -> null
      }
    }
  }

  /**
   * Source codes run from 0 to 2, with SOURCE_UNKNOWN passed to its EnumAdapter as the identity
   * value.
   */
  public enum class Source(
    override val `value`: Int
  ) : WireEnum {
    SOURCE_UNKNOWN(0),
    SOURCE_TRACE(1),
    SOURCE_ANALYSIS(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: EnumAdapter<Source> = object : EnumAdapter<Source>(
        Source::class,
        Syntax.PROTO_2,
        SOURCE_UNKNOWN
      ) {
        override fun fromValue(`value`: Int): Source? = Source.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Source? = when(value) {
        0 -> SOURCE_UNKNOWN
        1 -> SOURCE_TRACE
        2 -> SOURCE_ANALYSIS
        else -> null
      }
    }
  }
}
