/*
 * Describes memory mappings as proto2 messages: an Instance holds an ordered list of Mapping
 * entries, each with a path and three kilobyte counts. Each class has an ADAPTER in its companion
 * object that sizes, encodes, decodes and redacts it. Instance's adapter hands each element to
 * Mapping.ADAPTER and writes each Mapping as its own length-delimited record with tag 2. Null
 * Mapping fields are left out of the encoding. Tags neither adapter knows are kept as raw
 * unknownFields bytes, written after the known fields and compared in equals, and redaction drops
 * them at both levels.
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
import okio.ByteString

/**
 * ProfilerSmaps has no members of its own and only groups Instance and Mapping under one name.
 */
class ProfilerSmaps {
  class Instance(
    mappings: ArrayList<Mapping> = ArrayList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Instance, Nothing>(ADAPTER, unknownFields) {
    /**
     * equals and hashCode use this list, so order matters: the same mappings in a different order
     * make a different Instance.
     */
    public val mappings: List<Mapping> = immutableCopyOf("mappings", mappings)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * There is no builder in Kotlin; construct a new Instance instead.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Instance) return false
      if (unknownFields != other.unknownFields) return false
      if (mappings != other.mappings) return false
      return true
    }

    public override fun hashCode(): Int {
      // Cached in the inherited hashCode field, with 0 meaning not yet computed.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + mappings.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // An empty list is left out, so an Instance with no mappings prints as Instance{}.
      if (mappings.isNotEmpty()) result += """mappings=$mappings"""
      return result.joinToString(prefix = "Instance{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Instance> = object : ProtoAdapter<Instance>(
        FieldEncoding.LENGTH_DELIMITED, 
        Instance::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        public override fun encodedSize(`value`: Instance): Int {
          var size = value.unknownFields.size
          // asRepeated sizes each element as a separate tag-2 record: one key byte, a varint
          // length, then that Mapping's own encoded size.
          size += Mapping.ADAPTER.asRepeated().encodedSizeWithTag(2, value.mappings)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Instance): Unit {
          Mapping.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.mappings)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: Instance): Unit {
          // Unknown bytes go first here because the reverse writer builds the output from the end,
          // which places them after the mappings.
          writer.writeBytes(value.unknownFields)
          Mapping.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.mappings)
        }

        public override fun decode(reader: ProtoReader): Instance {
          // Each tag-2 record appends one decoded Mapping, so the list keeps wire order, and input
          // without tag-2 records gives an empty list.
          val mappings = ArrayList<Mapping>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              2 -> mappings.add(Mapping.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Instance(
            mappings = mappings,
            unknownFields = unknownFields
          )
        }

        // Each element passes through Mapping.ADAPTER.redact, which keeps its fields and clears
        // its own unknownFields, and the outer unknownFields are cleared too.
        public override fun redact(`value`: Instance): Instance =
            Instance(mappings = ArrayList(value.mappings.redactElements(Mapping.ADAPTER)), unknownFields =
            ByteString.EMPTY)
      }
    }
  }

  /**
   * All four fields are optional. The three sizes are signed INT32, so negative values are
   * accepted and encoded as they are.
   */
  public class Mapping(
    public val path: String?,
    public val sizeKb: Int?,
    public val privateDirtyKb: Int?,
    public val swapKb: Int?,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Mapping, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * There is no builder in Kotlin; construct a new Mapping with every field.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * All four fields and the unknownFields bytes must match; path is compared by string content.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Mapping) return false
      if (unknownFields != other.unknownFields) return false
      if (path != other.path) return false
      if (sizeKb != other.sizeKb) return false
      if (privateDirtyKb != other.privateDirtyKb) return false
      if (swapKb != other.swapKb) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Uses the same multiply-by-37 scheme as Instance. For example, with unknownFields hashing
        // to h and only sizeKb = 4 set, the result is (h*37*37 + 4)*37*37.
        result = result * 37 + (path?.hashCode() ?: 0)
        result = result * 37 + (sizeKb?.hashCode() ?: 0)
        result = result * 37 + (privateDirtyKb?.hashCode() ?: 0)
        result = result * 37 + (swapKb?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Only non-null fields appear, and path is printed as is, without quotes or escaping.
      if (path != null) result += """path=$path"""
      if (sizeKb != null) result += """size_kb=$sizeKb"""
      if (privateDirtyKb != null) result += """private_dirty_kb=$privateDirtyKb"""
      if (swapKb != null) result += """swap_kb=$swapKb"""
      return result.joinToString(prefix = "Mapping{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Mapping> = object : ProtoAdapter<Mapping>(
        FieldEncoding.LENGTH_DELIMITED, 
        Mapping::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        public override fun encodedSize(`value`: Mapping): Int {
          // Adds each present field's key and value to the unknown bytes. For example, path "a"
          // with sizeKb = 4 costs 3 bytes for tag 1 (key, length, one character) and 2 bytes for
          // tag 2, for 5 in all. A negative INT32 is sign-extended to 64 bits and costs ten value
          // bytes.
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.path)
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.sizeKb)
          size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.privateDirtyKb)
          size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.swapKb)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Mapping): Unit {
          // Fields are written in ascending tag order, and the preserved unknown bytes follow
          // them.
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.sizeKb)
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.privateDirtyKb)
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.swapKb)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: Mapping): Unit {
          // The calls run in reverse order for the back-to-front writer, which yields the same
          // byte layout as the forward encode.
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.swapKb)
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.privateDirtyKb)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.sizeKb)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path)
        }

        public override fun decode(reader: ProtoReader): Mapping {
          var path: String? = null
          var sizeKb: Int? = null
          var privateDirtyKb: Int? = null
          var swapKb: Int? = null
          // Tags 1 to 4 fill the matching fields, and a repeated tag overwrites the earlier value.
          // Any other tag is kept in the returned unknown bytes, and an absent path stays null.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> path = ProtoAdapter.STRING.decode(reader)
              2 -> sizeKb = ProtoAdapter.INT32.decode(reader)
              3 -> privateDirtyKb = ProtoAdapter.INT32.decode(reader)
              4 -> swapKb = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Mapping(
            path = path,
            sizeKb = sizeKb,
            privateDirtyKb = privateDirtyKb,
            swapKb = swapKb,
            unknownFields = unknownFields
          )
        }

        // Keeps path and all three sizes unchanged and clears only unknownFields.
        public override fun redact(`value`: Mapping): Mapping = Mapping(
          path = value.path,
          sizeKb = value.sizeKb,
          privateDirtyKb = value.privateDirtyKb,
          swapKb = value.swapKb,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }
}
