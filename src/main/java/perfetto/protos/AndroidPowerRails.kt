/*
 * Defines two nested proto2 messages under an outer class that has no members of its own.
 * EnergyData holds a single timestamped reading. PowerRails holds a name, a repeated list of
 * EnergyData and an averaged value. Each message has a companion ADAPTER that sizes, encodes and
 * decodes it. The PowerRails adapter delegates field 2 to EnergyData.ADAPTER, so each reading
 * travels as a nested length-delimited message inside its rail. Both messages keep unrecognised
 * tags in unknownFields, write them back after their known fields, and cache their hash once it is
 * computed.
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
 * Serves only as a namespace for the nested messages: it has no fields, and an instance carries no
 * data.
 */
public class AndroidPowerRails(
) {
  /**
   * Both fields are nullable, and null means the tag was missing from the decoded bytes.
   */
  public class EnergyData(
    public val timestamp_ms: Long?,
    public val energy_uws: Double?,
    unknownFields: ByteString,
  ) : Message<EnergyData, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Throws AssertionError whenever it is called and is hidden from Kotlin, so instances come
     * only from the constructor or from decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EnergyData) return false
      // Unknown bytes count toward equality, so readings with the same timestamp and value but
      // different unknown fields compare unequal.
      if (unknownFields != other.unknownFields) return false
      if (timestamp_ms != other.timestamp_ms) return false
      if (energy_uws != other.energy_uws) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      // 0 marks an uncomputed hash, so the fold below runs on the first call and is then stored in
      // the inherited field.
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (timestamp_ms?.hashCode() ?: 0)
        // With both fields null and an unknownFields hash of h, the result is h*37*37, because
        // each null adds 0 after its multiply.
        result = result * 37 + (energy_uws?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Null fields are skipped. A reading with only timestamp_ms=42 prints as
      // EnergyData{timestamp_ms=42}, and one with neither field prints as EnergyData{}.
      if (timestamp_ms != null) result += """timestamp_ms=$timestamp_ms"""
      if (energy_uws != null) result += """energy_uws=$energy_uws"""
      return result.joinToString(prefix = "EnergyData{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<EnergyData> = object :
          ProtoAdapter<EnergyData>(
        FieldEncoding.LENGTH_DELIMITED,
        EnergyData::class,
        null, Syntax.PROTO_2,
        null
      ) {
        override fun redact(value: EnergyData): EnergyData = value
        override fun encodedSize(`value`: EnergyData): Int {
          var size = value.unknownFields.size
          // Field 1 is a varint whose byte count grows with the magnitude of the value. Field 2 is
          // a DOUBLE, which always takes eight bytes plus its tag.
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp_ms)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.energy_uws)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: EnergyData) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp_ms)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.energy_uws)
          writer.writeBytes(value.unknownFields)
        }

        // Written last-field-first because the reverse writer prepends, so the finished bytes
        // match the forward encode in order.
        override fun encode(writer: ReverseProtoWriter, `value`: EnergyData) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.energy_uws)
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp_ms)
        }

        override fun decode(reader: ProtoReader): EnergyData {
          var timestamp_ms: Long? = null
          var energy_uws: Double? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A repeated tag 1 or 2 overwrites the earlier value, so the last occurrence on the
              // wire wins.
              1 -> timestamp_ms = ProtoAdapter.INT64.decode(reader)
              2 -> energy_uws = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return EnergyData(
            timestamp_ms = timestamp_ms,
            energy_uws = energy_uws,
            unknownFields = unknownFields
          )
        }
      }
    }
  }

  /**
   * The constructor takes an ArrayList, but the public energy_data property is a read-only List
   * built from it with immutableCopyOf.
   */
  public class PowerRails(
    public val name: String?,
    energy_data: ArrayList<EnergyData>,
    public val avg_used_power_mw: Double?,
    unknownFields: ByteString,
  ) : Message<PowerRails, Nothing>(ADAPTER, unknownFields) {
    public val energy_data: List<EnergyData> = immutableCopyOf("energy_data", energy_data)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PowerRails) return false
      // Unknown fields are compared first. energy_data then compares element by element, in order,
      // through each EnergyData's equals.
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (energy_data != other.energy_data) return false
      if (avg_used_power_mw != other.avg_used_power_mw) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        // The list's hash depends on element order, so the same readings in a different order
        // usually give a different hash.
        result = result * 37 + energy_data.hashCode()
        result = result * 37 + (avg_used_power_mw?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Only name goes through sanitize before it is joined. energy_data prints each element
      // through EnergyData's own toString, giving nested braces.
      if (name != null) result += """name=${sanitize(name)}"""
      if (energy_data.isNotEmpty()) result += """energy_data=$energy_data"""
      if (avg_used_power_mw != null) result += """avg_used_power_mw=$avg_used_power_mw"""
      return result.joinToString(prefix = "PowerRails{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PowerRails> = object :
          ProtoAdapter<PowerRails>(
        FieldEncoding.LENGTH_DELIMITED,
        PowerRails::class,
        null, Syntax.PROTO_2,
        null
      ) {
        override fun redact(value: PowerRails): PowerRails = value
        override fun encodedSize(`value`: PowerRails): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          // asRepeated on this length-delimited adapter counts each reading as a separate tag-2
          // entry with its own length prefix. An empty list therefore adds nothing.
          size += EnergyData.ADAPTER.asRepeated().encodedSizeWithTag(2,
              value.energy_data)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.avg_used_power_mw)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: PowerRails) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          // Readings are emitted in list order, one tagged entry each, between name and
          // avg_used_power_mw.
          EnergyData.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.energy_data)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avg_used_power_mw)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: PowerRails) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avg_used_power_mw)
          // The repeated field sits between tags 3 and 1 here so that the reversed output keeps
          // the forward tag order 1, 2, 3.
          EnergyData.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.energy_data)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        override fun decode(reader: ProtoReader): PowerRails {
          var name: String? = null
          // This is an ArrayList to match the constructor parameter. The PowerRails constructor
          // then wraps it with immutableCopyOf.
          val energy_data = ArrayList<EnergyData>()
          var avg_used_power_mw: Double? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              // Each occurrence of tag 2 decodes one nested EnergyData and appends it, so readings
              // keep wire order. For example, three tag-2 entries yield a list of three.
              2 -> energy_data.add(EnergyData.ADAPTER.decode(reader))
              3 -> avg_used_power_mw = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Built once, after forEachTag has consumed every tag. unknownFields holds only the
          // bytes of tags other than 1, 2 and 3.
          return PowerRails(
            name = name,
            energy_data = energy_data,
            avg_used_power_mw = avg_used_power_mw,
            unknownFields = unknownFields
          )
        }
      }
    }
  }
}
