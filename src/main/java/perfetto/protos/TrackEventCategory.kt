/*
 * Describes one category of trace events: an optional name and description, a list of tag strings,
 * and unknown bytes; TrackEventCategoryAdapter reads and writes it. Unlike the other messages
 * here, tags and unknownFields have no defaults, so every caller must pass both.
 */
package perfetto.protos

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TrackEventCategory(
  val name: String? = null,
  val description: String? = null,
  tags: List<String>,
  unknownFields: ByteString
) : Message<TrackEventCategory, Nothing>(ADAPTER, unknownFields) {
  /**
   * tags is exposed as whatever immutableCopyOf returns for the argument, and equals and hashCode
   * compare it element by element.
   */
  val tags: List<String> = immutableCopyOf("tags", tags)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackEventCategory) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (description != other.description) return false
    if (tags != other.tags) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + tags.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Always throws, so instances come only from the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String = buildList {
    if (name != null) add("name=${sanitize(name)}")
    if (description != null) add("description=${sanitize(description)}")
    // An empty tag list is left out of the text.
    if (tags.isNotEmpty()) add("tags=${sanitize(tags)}")
  }.joinToString(prefix = "TrackEventCategory{", separator = ", ", postfix = "}")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TrackEventCategory> = TrackEventCategoryAdapter()
  }
}
