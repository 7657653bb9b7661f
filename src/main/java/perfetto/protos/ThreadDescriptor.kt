/*
 * Holds a protobuf message with two optional int fields, pid and tid, plus any unrecognised bytes
 * kept in unknownFields. Encoding and decoding go through ThreadDescriptorAdapter, reached via the
 * companion ADAPTER that is also handed to the Message base class, while equals, hashCode and
 * toString all work on the same three values.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

public class ThreadDescriptor(
  public val pid: Int? = null,
  public val tid: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ThreadDescriptor, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances can only be made through the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ThreadDescriptor) return false
    if (unknownFields != other.unknownFields) return false
    if (pid != other.pid) return false
    if (tid != other.tid) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class field caches the hash and zero means not yet computed, so a hash that works
    // out to zero is recomputed on every call; with pid 5 and tid null the result is (h * 37 + 5)
    // * 37 + 0, where h is the unknownFields hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (pid?.hashCode() ?: 0)
      result = result * 37 + (tid?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (pid != null) result += """pid=$pid"""
    if (tid != null) result += """tid=$tid"""
    return result.joinToString(prefix = "ThreadDescriptor{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ThreadDescriptor> = ThreadDescriptorAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ThreadDescriptor::class,
      Syntax.PROTO_2,
      null
    )
  }
}
