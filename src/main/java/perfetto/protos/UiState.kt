/*
 * Holds a UI state message with optional timeline start and end timestamps and an optional nested
 * HighlightProcess, plus the raw bytes of any unrecognized fields. Both classes are immutable
 * values handed to Message together with their companion adapter, which lives in UiStateAdapter or
 * HighlightProcessAdapter. Equality and hashing cover every declared field and unknownFields,
 * while toString lists only the non-null fields.
 */
package perfetto.protos

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.internal.sanitize
import okio.ByteString

class UiState(

    val timelineStartTs: Long?,

    val timelineEndTs: Long?,

    val highlightProcess: UiState.HighlightProcess?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UiState, Nothing>(adapter, unknownFields) {
    /**
     * Always throws, so instances come only from the constructor or from an adapter's decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UiState) return false
        // Because unknownFields is compared, two messages carrying different unrecognized bytes
        // are unequal even when every known field matches.
        if (unknownFields != other.unknownFields) return false
        if (timelineStartTs != other.timelineStartTs) return false
        if (timelineEndTs != other.timelineEndTs) return false
        if (highlightProcess != other.highlightProcess) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that really
        // is 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (timelineStartTs?.hashCode()?:0)
            result = result * 37 + (timelineEndTs?.hashCode()?:0)
            result = result * 37 + (highlightProcess?.hashCode()?:0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (timelineStartTs != null) result += """timeline_start_ts=$timelineStartTs"""
        if (timelineEndTs != null) result += """timeline_end_ts=$timelineEndTs"""
        if (highlightProcess != null) result += """highlight_process=$highlightProcess"""
        // Null fields are skipped, so a message with nothing set prints as UiState{}.
        return result.joinToString(prefix = "UiState{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val adapter: ProtoAdapter<UiState> = UiStateAdapter
    }

    /**
     * Identifies a process either by pid or by command line; at most one of them may be set.
     */
    class HighlightProcess(

        val pid: Int?,

        val cmdline: String?,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<UiState.HighlightProcess, Nothing>(adapter, unknownFields) {
        /**
         * Both values null is accepted. Two non-null values throw IllegalArgumentException,
         * including when decode reads both tag 1 and tag 2.
         */
        init {
            require(listOf(pid, cmdline).filterNotNull().size <= 1) {
                "At most one of pid, cmdline may be non-null"
            }
        }

        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is HighlightProcess) return false
            if (unknownFields != other.unknownFields) return false
            if (pid != other.pid) return false
            if (cmdline != other.cmdline) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Example with unknown-field hash u, pid 5 and cmdline null: the result is
                // (u*37+5)*37+0, which equals 1369u+185.
                result = result * 37 + (pid?.hashCode()?:0)
                result = result * 37 + (cmdline?.hashCode()?:0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (pid != null) result += """pid=$pid"""
            // Only cmdline is passed through Wire's sanitize before being added, while pid is
            // printed as is.
            if (cmdline != null) result += """cmdline=${sanitize(cmdline)}"""
            return result.joinToString(prefix = "HighlightProcess{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val adapter: ProtoAdapter<HighlightProcess> = HighlightProcessAdapter
        }
    }
}
