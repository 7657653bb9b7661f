/*
 * Models one package entry (a name, a uid and a version code) as an immutable protobuf message,
 * and converts it to and from the wire format. Package holds the three optional fields plus any
 * bytes it did not recognise. Its ADAPTER decodes by reading tags until the message ends, and it
 * encodes either forward or through a reverse writer. Both encoders carry the unknown bytes along
 * so they survive a round trip. equals, hashCode and toString all use the same three fields and
 * the unknown bytes.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * As shown, it holds nothing but the nested Package type, so it acts only as a name scope.
 */
public class AndroidPackageList {
  public class Package(
    /**
     * Name of the package
     */
    public val package_name: String? = null,
    uid: Long? = null,
    package_version_code: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Package, Nothing>(ADAPTER, unknownFields) {
    /**
     * Null means the field was absent, and encode then writes no bytes for tag 2. A uid of 10001
     * costs 3 bytes: one tag byte and a two-byte varint.
     */
    public val uid: Long? = uid

    public val package_version_code: Long? = package_version_code

    /**
     * Instances cannot be built step by step, so callers must pass every field to the constructor.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Package) return false
      if (unknownFields != other.unknownFields) return false
      if (package_name != other.package_name) return false
      if (uid != other.uid) return false
      if (package_version_code != other.package_version_code) return false
      return true
    }

    public override fun hashCode(): Int {
      // A cached value of 0 counts as not yet computed, so a message whose hash really is 0
      // recomputes it on every call.
      var result = super.hashCode
      if (result != 0) return result
      result = unknownFields.hashCode()
      result = result * 37 + (package_name?.hashCode() ?: 0)
      result = result * 37 + (uid?.hashCode() ?: 0)
      result = result * 37 + (package_version_code?.hashCode() ?: 0)
      super.hashCode = result
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (package_name != null) result += """package_name=${sanitize(package_name)}"""
      if (uid != null) result += """uid=$uid"""
      // The label printed is version_code rather than the property name, so log text will not
      // match the field name.
      if (package_version_code != null) result += """version_code=$package_version_code"""
      return result.joinToString(prefix = "Package{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Package> = object : ProtoAdapter<Package>(
        FieldEncoding.LENGTH_DELIMITED, 
        Package::class, 
        null, Syntax.PROTO_2, 
        null
      ) {
        // Returns the message unchanged, so no field is masked.
        override fun redact(value: Package): Package = value
        public override fun encodedSize(value: Package): Int {
          var size = value.unknownFields.size
          // Null fields add 0. A five-character name adds 7 bytes: one tag byte, one length byte
          // and five characters.
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.package_name)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.uid)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.package_version_code)
          return size
        }

        public override fun encode(writer: ProtoWriter, value: Package) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_name)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.package_version_code)
          writer.writeBytes(value.unknownFields)
        }

        // Writes back to front, so fields go in descending tag order with the unknown bytes first.
        // The finished output then reads the same as the forward encoder's.
        public override fun encode(writer: ReverseProtoWriter, value: Package) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.package_version_code)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_name)
        }

        public override fun decode(reader: ProtoReader): Package {
          var package_name: String? = null
          var uid: Long? = null
          var package_version_code: Long? = null
          // Reads until the message ends. A tag seen twice keeps its last value, and unrecognised
          // tags are kept in unknownFields rather than dropped.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> package_name = ProtoAdapter.STRING.decode(reader)
              2 -> uid = ProtoAdapter.INT64.decode(reader)
              3 -> package_version_code = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Package(
            package_name = package_name,
            uid = uid,
            package_version_code = package_version_code,
            unknownFields = unknownFields
          )
        }
      }
    }
  }
}
