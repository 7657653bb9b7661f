/*
 * Holds one immutable track description: an optional numeric uuid, a name, a nested
 * ThreadDescriptor and a merge flag, plus the raw bytes of any fields it does not model. The
 * companion ADAPTER turns instances into protobuf bytes and back. equals, hashCode and toString
 * all cover the same four fields plus those unknown bytes.
 */
package perfetto.protos

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TrackDescriptor(
  val uuid: Long? = null,
  val name: String? = null,
  val thread: ThreadDescriptor? = null,
  val disallowMergingWithSystemTracks: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrackDescriptor, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackDescriptor) return false
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different unrecognised fields compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (uuid != other.uuid) return false
    if (name != other.name) return false
    if (thread != other.thread) return false
    if (disallowMergingWithSystemTracks != other.disallowMergingWithSystemTracks) return false
    return true
  }

  override fun hashCode(): Int {
    // The base Message keeps the cached hash, and zero means it has not been computed yet, so a
    // message whose real hash is zero is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (uuid?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (thread?.hashCode() ?: 0)
      result = result * 37 + (disallowMergingWithSystemTracks?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Always throws, so instances can only be made through the constructor's named, defaulted
   * parameters.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String = buildList {
    if (uuid != null) add("uuid=$uuid")
    if (name != null) add("name=${sanitize(name)}")
    if (thread != null) add("thread=$thread")
    if (disallowMergingWithSystemTracks != null) add("disallow_merging_with_system_tracks=$disallowMergingWithSystemTracks")
  }.joinToString(prefix = "TrackDescriptor{", separator = ", ", postfix = "}")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TrackDescriptor> = TrackDescriptorAdapter()
  }
}
