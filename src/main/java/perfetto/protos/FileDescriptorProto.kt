/*
 * Holds one decoded file descriptor as an immutable value: two optional strings and six lists of
 * names, indexes and nested descriptors. The raw bytes of unrecognized fields are kept in
 * unknownFields. The companion ADAPTER, a FileDescriptorProtoAdapter, does all reading and
 * writing. This class only stores the result and defines value equality, a cached hash and a
 * readable dump. Builders are not supported, so instances come from the constructor or from
 * ADAPTER.decode.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Constructor parameters keep the wire field names, while the public properties use camelCase.
 * packageName is filled from field 2, which the adapter decodes into a variable named package.
 */
public class FileDescriptorProto(
  name: String?,
  packageName: String?,
  dependency: ArrayList<String>,
  public_dependency: ArrayList<Int>,
  weak_dependency: ArrayList<Int>,
  message_type: ArrayList<DescriptorProto>,
  enum_type: ArrayList<EnumDescriptorProto>,
  extension: ArrayList<FieldDescriptorProto>,
  unknownFields: ByteString
) : Message<FileDescriptorProto, Nothing>(ADAPTER, unknownFields) {
  public val name: String? = name

  public val packageName: String? = packageName

  public val dependency: List<String> =
      immutableCopyOf("dependency", dependency)

  public val publicDependency: List<Int> =
      immutableCopyOf("public_dependency", public_dependency)

  public val weakDependency: List<Int> =
      immutableCopyOf("weak_dependency", weak_dependency)

  public val messageType: List<DescriptorProto> =
      immutableCopyOf("message_type", message_type)

  public val enumType: List<EnumDescriptorProto> =
      immutableCopyOf("enum_type", enum_type)

  public val extension: List<FieldDescriptorProto> =
      immutableCopyOf("extension", extension)

  /**
   * Two messages are equal only when their unknown bytes and all eight fields match. The lists
   * compare element by element, so the order of entries matters.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is FileDescriptorProto) {
      return false
    }
    if (unknownFields != other.unknownFields) {
      return false
    }
    if (name != other.name) {
      return false
    }
    if (packageName != other.packageName) {
      return false
    }
    if (dependency != other.dependency) {
      return false
    }
    if (publicDependency != other.publicDependency) {
      return false
    }
    if (weakDependency != other.weakDependency) {
      return false
    }
    if (messageType != other.messageType) {
      return false
    }
    if (enumType != other.enumType) {
      return false
    }
    if (extension != other.extension) {
      return false
    }
    return true
  }

  /**
   * The result is stored in the inherited hashCode field, where 0 means not yet computed. A
   * message whose hash really comes out as 0 is therefore rehashed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null string adds 0, the same as an empty string whose hashCode is also 0, so those two
      // cases differ only through equals.
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (packageName?.hashCode() ?: 0)
      result = result * 37 + dependency.hashCode()
      result = result * 37 + publicDependency.hashCode()
      result = result * 37 + weakDependency.hashCode()
      result = result * 37 + messageType.hashCode()
      result = result * 37 + enumType.hashCode()
      result = result * 37 + extension.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields appear: with both strings null and every list empty, the output is just
   * FileDescriptorProto{}. The string fields pass through sanitize, while the numeric and nested
   * lists are printed with their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) {
      result += """name=${sanitize(name)}"""
    }
    if (packageName != null) {
      // The label reads package_ rather than the property name packageName.
      result += """package_=${sanitize(packageName)}"""
    }
    if (dependency.isNotEmpty()) {
      result += """dependency=${sanitize(dependency)}"""
    }
    if (publicDependency.isNotEmpty()) {
      result += """public_dependency=$publicDependency"""
    }
    if (weakDependency.isNotEmpty()) {
      result += """weak_dependency=$weakDependency"""
    }
    if (messageType.isNotEmpty()) {
      result += """message_type=$messageType"""
    }
    if (enumType.isNotEmpty()) {
      result += """enum_type=$enumType"""
    }
    if (extension.isNotEmpty()) {
      result += """extension=$extension"""
    }
    return result.joinToString(prefix = "FileDescriptorProto{", separator = ", ", postfix = "}")
  }

  /**
   * Any call throws AssertionError, so a changed copy has to be built through the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: FileDescriptorProtoAdapter = FileDescriptorProtoAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FileDescriptorProto::class,
      Syntax.PROTO_2,
      null
    )
  }
}
