/*
 * Wraps a list of FileDescriptorProto entries, each stored under field 1, as one message, and
 * keeps unknown fields as raw bytes. Its adapter is declared inline in the companion and hands
 * each entry to FileDescriptorProto.ADAPTER. Reading or writing a set therefore also reads or
 * writes every file descriptor it contains. Equality, hashing and printing follow the same pattern
 * as FileDescriptorProto.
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
import okio.ByteString

public class FileDescriptorSet(
  file_: ArrayList<FileDescriptorProto>,
  unknownFields: ByteString
) : Message<FileDescriptorSet, Nothing>(ADAPTER, unknownFields) {
  /**
   * The parameter is named file_ while the property is file; toString prints the file_ label.
   */
  public val file: List<FileDescriptorProto> = immutableCopyOf("file_", file_)

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is FileDescriptorSet) {
      return false
    }
    if (unknownFields != other.unknownFields) {
      return false
    }
    if (file != other.file) {
      return false
    }
    return true
  }

  /**
   * The hash is cached in the inherited field, where 0 means not computed. It combines
   * unknownFields and the file list using the multiplier 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + file.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (file.isNotEmpty()) {
      result += """file_=$file"""
    }
    return result.joinToString(prefix = "FileDescriptorSet{", separator = ", ", postfix = "}")
  }

  /**
   * Always throws AssertionError, so new sets come from the constructor or from ADAPTER.decode.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FileDescriptorSet> = object : ProtoAdapter<FileDescriptorSet>(
      FieldEncoding.LENGTH_DELIMITED, 
      FileDescriptorSet::class, 
      null, Syntax.PROTO_2, 
      null
    ) {
      override fun redact(value: FileDescriptorSet): FileDescriptorSet = value
      override fun encodedSize(value: FileDescriptorSet): Int {
        var size = value.unknownFields.size
        size += FileDescriptorProto.ADAPTER.asRepeated().encodedSizeWithTag(1, value.file)
        return size
      }

      // Entries are written in list order, each as its own tag-1 length-delimited record, followed
      // by the unknown bytes. The reverse encode below runs the same steps backwards to give
      // identical output.
      override fun encode(writer: ProtoWriter, value: FileDescriptorSet) {
        FileDescriptorProto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.file)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: FileDescriptorSet) {
        writer.writeBytes(value.unknownFields)
        FileDescriptorProto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.file)
      }

      override fun decode(reader: ProtoReader): FileDescriptorSet {
        val file = ArrayList<FileDescriptorProto>()
        val unknownFields = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // Entries are appended in arrival order, so decoding and then encoding keeps the file
            // order.
            1 -> file += FileDescriptorProto.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FileDescriptorSet(
          file_ = file,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }
    }
  }
}
