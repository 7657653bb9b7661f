/*
 * Immutable message holding two optional 64-bit durations plus any unrecognized bytes, with value
 * equality, a cached hash and a text form that lists only the fields that are set. Reading and
 * writing go through the shared ADAPTER in the companion, which the Message base class receives at
 * construction.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class ProcessStateDurations(
    @JvmField
    val totalDur: Long?,
    @JvmField
    val uninterruptibleSleepDur: Long?,
    unknownFields: ByteString
) : Message<ProcessStateDurations, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported here, so this always throws; create instances through the
     * constructor or ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProcessStateDurations) return false
        if (unknownFields != other.unknownFields) return false
        if (totalDur != other.totalDur) return false
        if (uninterruptibleSleepDur != other.uninterruptibleSleepDur) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // A stored 0 means the hash has not been computed yet, so a result that happens to be 0 is
        // recomputed on each call.
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (totalDur?.hashCode() ?: 0)
        result = result * 37 + (uninterruptibleSleepDur?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (totalDur != null) result += "total_dur=$totalDur"
        if (uninterruptibleSleepDur != null) result += "uninterruptible_sleep_dur=$uninterruptibleSleepDur"
        return result.joinToString(prefix = "ProcessStateDurations{", separator = ", ", postfix = "}")
    }


    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProcessStateDurations> = ProcessStateDurationsAdapter(FieldEncoding.LENGTH_DELIMITED, ProcessStateDurations::class, Syntax.PROTO_2, null)
    }
}
