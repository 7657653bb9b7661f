/*
 * Encodes and decodes VulkanMemoryConfig as length-delimited proto2 data, writing
 * trackDriverMemoryUsage as bool tag 1 and trackDeviceMemoryUsage as bool tag 2. Null flags are
 * left off the wire. Tags it does not know are kept as unknown bytes, so they survive a decode and
 * re-encode.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

class VulkanMemoryConfigAdapter : ProtoAdapter<VulkanMemoryConfig>(
    FieldEncoding.LENGTH_DELIMITED, 
    VulkanMemoryConfig::class, 
    null, 
    Syntax.PROTO_2, 
    null, 
    null
) {
    /**
     * Neither field is redacted, so the same message is returned unchanged.
     */
    override fun redact(value: VulkanMemoryConfig): VulkanMemoryConfig = value
    override fun encodedSize(value: VulkanMemoryConfig): Int {
        // Each set flag adds one tag byte and one value byte. For example, with only tag 1 set and
        // no unknown bytes, the size is 2.
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.trackDriverMemoryUsage)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.trackDeviceMemoryUsage)
        return size
    }

    override fun encode(writer: ProtoWriter, value: VulkanMemoryConfig) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.trackDriverMemoryUsage)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.trackDeviceMemoryUsage)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * The reverse writer fills its buffer from the end, so the steps run in the opposite order to
     * produce the same byte layout as the forward encoder.
     */
    override fun encode(writer: ReverseProtoWriter, value: VulkanMemoryConfig) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.trackDeviceMemoryUsage)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.trackDriverMemoryUsage)
    }

    override fun decode(reader: ProtoReader): VulkanMemoryConfig {
        var trackDriverMemoryUsage: Boolean? = null
        var trackDeviceMemoryUsage: Boolean? = null
        // forEachTag returns the unknown bytes it collected. If a tag appears more than once, the
        // last value read wins.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> trackDriverMemoryUsage = ProtoAdapter.BOOL.decode(reader)
                2 -> trackDeviceMemoryUsage = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Flags missing from the input stay null, so absent and false remain distinct.
        return VulkanMemoryConfig(
            trackDriverMemoryUsage = trackDriverMemoryUsage,
            trackDeviceMemoryUsage = trackDeviceMemoryUsage,
            unknownFields = unknownFields
        )
    }
}
