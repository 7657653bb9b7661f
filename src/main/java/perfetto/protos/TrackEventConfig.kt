/*
 * Holds four repeated string lists (disabled and enabled categories, disabled and enabled tags) as
 * an immutable proto2 message, and the companion ADAPTER converts it to and from the wire format.
 * Decoding appends each occurrence of tags 1 to 4 to its list and keeps the bytes of any other tag
 * in unknownFields. Encoding writes the lists in tag order and then those bytes, so unrecognized
 * data survives a round trip. equals, hashCode and toString all read the same four lists plus
 * unknownFields, and hashCode caches its result in the base message.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Build instances only through this constructor, because newBuilder throws; pass ByteString.EMPTY
 * for unknownFields when no extra bytes should be written back.
 */
public class TrackEventConfig(
    disabled_categories: List<String>,
    enabled_categories: List<String>,
    disabled_tags: List<String>,
    enabled_tags: List<String>,
    unknownFields: ByteString,
) : Message<TrackEventConfig, Nothing>(ADAPTER, unknownFields) {
    public val disabled_categories: List<String> =
        immutableCopyOf("disabled_categories", disabled_categories)

    public val enabled_categories: List<String> =
        immutableCopyOf("enabled_categories", enabled_categories)

    public val disabled_tags: List<String> = immutableCopyOf("disabled_tags", disabled_tags)

    public val enabled_tags: List<String> = immutableCopyOf("enabled_tags", enabled_tags)

    /**
     * Always throws, so any caller of newBuilder fails at run time; to make a changed copy, call
     * the constructor with the wanted lists.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TrackEventConfig) return false
        // Unknown bytes count toward equality, so two configs with the same lists differ if only
        // one was decoded with extra tags. The list comparisons are order-sensitive.
        if (unknownFields != other.unknownFields) return false
        if (disabled_categories != other.disabled_categories) return false
        if (enabled_categories != other.enabled_categories) return false
        if (disabled_tags != other.disabled_tags) return false
        if (enabled_tags != other.enabled_tags) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode stays 0 until the hash is first computed. A message whose combined hash
        // really is 0 recomputes it on every call, which still gives the right value.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + disabled_categories.hashCode()
            result = result * 37 + enabled_categories.hashCode()
            result = result * 37 + disabled_tags.hashCode()
            result = result * 37 + enabled_tags.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty lists are left out, so a config with no entries prints as TrackEventConfig{};
        // sanitize escapes the string values before they are joined.
        if (disabled_categories.isNotEmpty())
            result += """disabled_categories=${sanitize(disabled_categories)}"""
        if (enabled_categories.isNotEmpty())
            result += """enabled_categories=${sanitize(enabled_categories)}"""
        if (disabled_tags.isNotEmpty())
            result += """disabled_tags=${sanitize(disabled_tags)}"""
        if (enabled_tags.isNotEmpty())
            result += """enabled_tags=${sanitize(enabled_tags)}"""
        return result.joinToString(prefix = "TrackEventConfig{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TrackEventConfig> = object :
                ProtoAdapter<TrackEventConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            TrackEventConfig::class,
            null, Syntax.PROTO_2,
            null
        ) {
            // Keeps all four lists and clears only unknownFields, so a redacted config still
            // encodes every category and tag.
            override fun redact(value: TrackEventConfig): TrackEventConfig = TrackEventConfig(
                disabled_categories = value.disabled_categories,
                enabled_categories = value.enabled_categories,
                disabled_tags = value.disabled_tags,
                enabled_tags = value.enabled_tags,
                unknownFields = ByteString.EMPTY
            )
            public override fun encodedSize(`value`: TrackEventConfig): Int {
                var size = value.unknownFields.size
                // Strings cannot be packed, so each element carries its own tag. For example,
                // enabled_categories = ["ab"] adds 1 tag byte (0x12), 1 length byte and 2 data
                // bytes, 3 in total, while an empty list adds 0.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.disabled_categories)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.enabled_categories)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.disabled_tags)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.enabled_tags)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: TrackEventConfig) {
                // Writes tags 1 to 4 in ascending order and then the retained unknown bytes, so
                // encodedSize above must count exactly these same parts.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.disabled_categories)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.enabled_categories)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.disabled_tags)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.enabled_tags)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: TrackEventConfig) {
                // A ReverseProtoWriter prepends each write, so the calls run backwards (unknown
                // bytes first, tag 1 last) to produce the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.enabled_tags)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.disabled_tags)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.enabled_categories)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.disabled_categories)
            }

            public override fun decode(reader: ProtoReader): TrackEventConfig {
                val disabled_categories = mutableListOf<String>()
                val enabled_categories = mutableListOf<String>()
                val disabled_tags = mutableListOf<String>()
                val enabled_tags = mutableListOf<String>()
                // forEachTag runs the lambda for every field until the message ends and returns
                // the bytes of all fields passed to readUnknownField. Repeated tags accumulate:
                // two tag-3 fields give disabled_tags two entries, in wire order.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> disabled_categories.add(ProtoAdapter.STRING.decode(reader))
                        2 -> enabled_categories.add(ProtoAdapter.STRING.decode(reader))
                        3 -> disabled_tags.add(ProtoAdapter.STRING.decode(reader))
                        4 -> enabled_tags.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TrackEventConfig(
                    disabled_categories = disabled_categories,
                    enabled_categories = enabled_categories,
                    disabled_tags = disabled_tags,
                    enabled_tags = enabled_tags,
                    unknownFields = unknownFields
                )
            }
        }
    }
}
