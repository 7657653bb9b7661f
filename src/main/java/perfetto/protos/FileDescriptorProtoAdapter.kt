/*
 * Converts FileDescriptorProto to and from protobuf wire bytes under proto2 rules. decode walks
 * the tags of one message, appending each repeated field in arrival order and keeping the last
 * value of each string field, then builds the immutable message. The two encode methods and
 * encodedSize cover the same eight fields and must change together. The reverse writer calls the
 * fields in exactly the opposite order of the forward writer so both produce the same bytes, and
 * encodedSize must match that length.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class FileDescriptorProtoAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax,
  identity: FileDescriptorProto?,
) : ProtoAdapter<FileDescriptorProto>(
  encoding,
  kc,
  null, syntax,
  identity,
) {
  /**
   * Redaction leaves the message untouched and returns the same instance.
   */
  override fun redact(value: FileDescriptorProto): FileDescriptorProto = value
  
  override fun decode(reader: ProtoReader): FileDescriptorProto {
    var name: String? = null
    var `package`: String? = null
    val dependency: ArrayList<String> = ArrayList()
    val public_dependency: ArrayList<Int> = ArrayList()
    val weak_dependency: ArrayList<Int> = ArrayList()
    val message_type: ArrayList<DescriptorProto> = ArrayList()
    val enum_type: ArrayList<EnumDescriptorProto> = ArrayList()
    val extension: ArrayList<FieldDescriptorProto> = ArrayList()
    // beginMessage must come before the tag loop, and its token must be passed to
    // endMessageAndGetUnknownFields. That call returns the bytes of every field skipped by
    // readUnknownField.
    val unknownFields = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        -1 -> break
        // A repeated tag 1 or 2 overwrites the earlier value, so the last occurrence wins.
        1 -> name = ProtoAdapter.STRING.decode(reader)
        2 -> `package` = ProtoAdapter.STRING.decode(reader)
        3 ->
          dependency.add(ProtoAdapter.STRING.decode(reader))
        4 ->
          message_type.add(DescriptorProto.ADAPTER.decode(reader))
        5 ->
          enum_type.add(EnumDescriptorProto.ADAPTER.decode(reader))
        7 ->
          extension.add(FieldDescriptorProto.ADAPTER.decode(reader))
        // Each tag-10 occurrence appends one Int, so the list [0, 2] arrives as two separate
        // entries.
        10 ->
          public_dependency.add(ProtoAdapter.INT32.decode(reader))
        11 ->
          weak_dependency.add(ProtoAdapter.INT32.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return FileDescriptorProto(
      name = name,
      packageName = `package`,
      dependency = dependency,
      public_dependency = public_dependency,
      weak_dependency = weak_dependency,
      message_type = message_type,
      enum_type = enum_type,
      extension = extension,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields),
    )
  }

  override fun encode(writer: ProtoWriter, `value`: FileDescriptorProto) {
    // A null name or packageName writes nothing, and empty lists also write nothing.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.packageName)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.dependency)
    // Each index is written with its own tag. For example, publicDependency [0, 2] becomes two
    // entries of one key byte (10 shl 3 = 80) plus one value byte, 4 bytes in total, the same
    // figure encodedSize adds.
    ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 10, value.publicDependency)
    ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 11, value.weakDependency)
    DescriptorProto.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.messageType)
    EnumDescriptorProto.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.enumType)
    FieldDescriptorProto.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.extension)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: FileDescriptorProto) {
    // The reverse writer fills its buffer from the end. Unknown bytes therefore go first here so
    // they land last, and the fields follow in the reverse of the forward order.
    writer.writeBytes(value.unknownFields)
    FieldDescriptorProto.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.extension)
    EnumDescriptorProto.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.enumType)
    DescriptorProto.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.messageType)
    ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 11, value.weakDependency)
    ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 10, value.publicDependency)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.dependency)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.packageName)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }

  override fun encodedSize(`value`: FileDescriptorProto): Int {
    // Unknown bytes are counted at their stored length because encode writes them back as they
    // are.
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.packageName)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.dependency)
    size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(10, value.publicDependency)
    size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(11, value.weakDependency)
    size += DescriptorProto.ADAPTER.asRepeated().encodedSizeWithTag(4, value.messageType)
    size += EnumDescriptorProto.ADAPTER.asRepeated().encodedSizeWithTag(5, value.enumType)
    size += FieldDescriptorProto.ADAPTER.asRepeated().encodedSizeWithTag(7, value.extension)
    return size
  }
}
