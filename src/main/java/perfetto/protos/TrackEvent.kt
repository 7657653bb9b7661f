/*
 * Models one trace event: a list of category strings, a name given either inline or as a numeric
 * id, a begin or end type, and the uuid of the track it belongs to. Construction passes categories
 * through immutableCopyOf and rejects having both name forms set. TrackEventAdapter encodes and
 * decodes it, and equality, hashing and toString cover every field plus the unknown bytes.
 */
package perfetto.protos

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireEnum
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TrackEvent(
  categories: List<String> = emptyList(),
  val nameIid: Long? = null,
  val name: String? = null,
  val type: Type? = null,
  val trackUuid: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrackEvent, Nothing>(ADAPTER, unknownFields) {
  val categories: List<String> = immutableCopyOf("categories", categories)

  init {
    // A message carrying both a name and a nameIid fails here with IllegalArgumentException. This
    // also makes decoding fail for bytes that contain both tags 10 and 23.
    require(nameIid == null || name == null) {
      "At most one of name_iid, name may be non-null"
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (categories != other.categories) return false
    if (nameIid != other.nameIid) return false
    if (name != other.name) return false
    if (type != other.type) return false
    if (trackUuid != other.trackUuid) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + categories.hashCode()
      result = result * 37 + (nameIid?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (trackUuid?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String = buildList {
    // An empty category list is left out of the text, the same way null fields are.
    if (categories.isNotEmpty()) add("categories=${sanitize(categories)}")
    if (nameIid != null) add("name_iid=$nameIid")
    if (name != null) add("name=${sanitize(name)}")
    if (type != null) add("type=$type")
    if (trackUuid != null) add("track_uuid=$trackUuid")
  }.joinToString(prefix = "TrackEvent{", separator = ", ", postfix = "}")

  /**
   * Each constant's value is its protobuf number, and TrackEventTypeAdapter maps that number back
   * with fromValue.
   */
  enum class Type(
    override val value: Int
  ) : WireEnum {
    TYPE_SLICE_BEGIN(1),

    TYPE_SLICE_END(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = TrackEventTypeAdapter()
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TrackEvent> = TrackEventAdapter()
  }
}
