/*
 * Holds a proto2 message with two optional flags for tracking Vulkan driver and device memory,
 * plus any unrecognized field bytes, and serializes through the shared ADAPTER. Equality compares
 * both flags and the unknown bytes. hashCode is computed once and cached in the inherited hashCode
 * field. toString lists only the flags that are set.
 */
package perfetto.protos

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

class VulkanMemoryConfig(
    @JvmField
    val trackDriverMemoryUsage: Boolean?,

    @JvmField
    val trackDeviceMemoryUsage: Boolean?,
    unknownFields: ByteString
) : Message<VulkanMemoryConfig, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists for this message, so every call throws.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VulkanMemoryConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (trackDriverMemoryUsage != other.trackDriverMemoryUsage) return false
        if (trackDeviceMemoryUsage != other.trackDeviceMemoryUsage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // A cached 0 means the hash has not been computed yet, so a hash that really comes out as
        // 0 is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null flag adds 0 here, so it hashes differently from either true or false.
            result = result * 37 + (trackDriverMemoryUsage?.hashCode() ?: 0)
            result = result * 37 + (trackDeviceMemoryUsage?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // For example, with only the driver flag set to true the result is
        // VulkanMemoryConfig{track_driver_memory_usage=true}.
        if (trackDriverMemoryUsage != null) result += """track_driver_memory_usage=$trackDriverMemoryUsage"""
        if (trackDeviceMemoryUsage != null) result += """track_device_memory_usage=$trackDeviceMemoryUsage"""
        return result.joinToString(prefix = "VulkanMemoryConfig{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VulkanMemoryConfig> = VulkanMemoryConfigAdapter()
    }
}
