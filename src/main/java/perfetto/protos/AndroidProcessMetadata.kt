/*
 * Holds a process's package details (name, APK version code and debuggable flag) as an immutable
 * proto2 message and converts it to and from protobuf bytes. The companion ADAPTER does all
 * sizing, encoding, decoding and redaction. equals, hashCode and toString read the same three
 * fields, and equals and hashCode also use the unknown fields kept from decoding. encodedSize has
 * to agree with what each encode writes, so any field added to one must be added to the others.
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
 * Has no members of its own and only holds the nested Package message.
 */
class AndroidProcessMetadata() {
  class Package(
    val packageName: String? = null,
    val apkVersionCode: Long? = null,
    val debuggable: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Package, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a new value must come from the constructor or from ADAPTER.decode; no
     * copy-through-builder path exists.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Package) return false
      if (unknownFields != other.unknownFields) return false
      if (packageName != other.packageName) return false
      if (apkVersionCode != other.apkVersionCode) return false
      if (debuggable != other.debuggable) return false
      return true
    }

    override fun hashCode(): Int {
      // hashCode is a cache field inherited from Message, and 0 means not yet computed. A message
      // whose real hash is 0 is recomputed on every call. For example, with unknownFields hashing
      // to h and every field null, the result is h*37*37*37.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (packageName?.hashCode() ?: 0)
        result = result * 37 + (apkVersionCode?.hashCode() ?: 0)
        result = result * 37 + (debuggable?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Only non-null fields are listed, and the package name passes through sanitize before it is
      // shown.
      if (packageName != null) result += """package_name=${sanitize(packageName)}"""
      if (apkVersionCode != null) result += """apk_version_code=$apkVersionCode"""
      if (debuggable != null) result += """debuggable=$debuggable"""
      return result.joinToString(prefix = "Package{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Package> = object : ProtoAdapter<Package>(
        FieldEncoding.LENGTH_DELIMITED, 
        Package::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(value: Package): Int {
          // A null field adds nothing, because encodedSizeWithTag returns 0 for null. Unknown
          // fields count at their raw byte length.
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.packageName)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.apkVersionCode)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.debuggable)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Package) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.apkVersionCode)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.debuggable)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: Package) {
          // The reverse writer fills its buffer from the end. Writing the unknown fields first and
          // then tags 3, 2, 1 gives the same final byte order as the forward encode.
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.debuggable)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.apkVersionCode)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
        }

        override fun decode(reader: ProtoReader): Package {
          var packageName: String? = null
          var apkVersionCode: Long? = null
          var debuggable: Boolean? = null
          // forEachTag visits every field and returns the bytes of those handed to
          // readUnknownField. If a tag repeats, the last value wins, and a tag that never appears
          // leaves its field null.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> packageName = ProtoAdapter.STRING.decode(reader)
              2 -> apkVersionCode = ProtoAdapter.INT64.decode(reader)
              3 -> debuggable = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Package(
            packageName = packageName,
            apkVersionCode = apkVersionCode,
            debuggable = debuggable,
            unknownFields = unknownFields
          )
        }

        // Copies all three known fields unchanged and drops only the unknown fields.
        override fun redact(value: Package): Package = Package(
          packageName = value.packageName,
          apkVersionCode = value.apkVersionCode,
          debuggable = value.debuggable,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }
}
