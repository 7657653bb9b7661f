/*
 * Immutable value types for an ftrace tracing configuration message and its nested compact-sched
 * sub-message, plus the ProtoAdapter singletons that read and write both in proto2 wire format.
 * Decoding runs a tag loop that appends repeated strings to lists, overwrites scalar fields with
 * the last value seen, and buffers unrecognized tags as unknownFields so they survive re-encoding.
 * Encoding has two paths: ProtoWriter emits fields in ascending tag order, and ReverseProtoWriter
 * emits them in exactly the opposite order so the resulting bytes come out the same. encodedSize
 * must sum the same fields that both encode paths write.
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
import java.io.IOException
import okio.ByteString

/**
 * Nullable scalar parameters mean "not set": the encoders, encodedSize and toString all skip null
 * fields, and equals treats null as a distinct value. The three list parameters are stored through
 * immutableCopyOf below rather than directly.
 */
class FtraceConfig(
    ftraceEvents: List<String>,
    atraceCategories: List<String>,
    atraceApps: List<String>,
    @JvmField val bufferSizeKb: Int?,
    @JvmField val drainPeriodMs: Int?,
    @JvmField val compactSched: CompactSchedConfig?,
    @JvmField val symbolizeKsyms: Boolean?,
    @JvmField val initializeKsymsSynchronouslyForTesting: Boolean?,
    unknownFields: ByteString
) : Message<FtraceConfig, Nothing>(ADAPTER, unknownFields) {

    /**
     * decode hands its own mutable accumulator lists to the constructor, so this property is
     * routed through the library helper under the proto field name and exposed only as a read-only
     * List.
     */
    @JvmField
    val ftraceEvents: List<String> = immutableCopyOf("ftrace_events", ftraceEvents)

    @JvmField
    val atraceCategories: List<String> = immutableCopyOf("atrace_categories", atraceCategories)

    @JvmField
    val atraceApps: List<String> = immutableCopyOf("atrace_apps", atraceApps)

    /**
     * Convenience constructor that leaves bufferSizeKb, drainPeriodMs, symbolizeKsyms and
     * initializeKsymsSynchronouslyForTesting null, so they are absent from the encoded bytes, and
     * starts with no unknown fields.
     */
    constructor(
        ftraceEvents: List<String>,
        atraceCategories: List<String>,
        atraceApps: List<String>,
        compactSched: CompactSchedConfig?
    ) : this(ftraceEvents, atraceCategories, atraceApps, null, null, compactSched, null, null, ByteString.EMPTY)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin callers and always throws AssertionError; build instances through the
     * constructors instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields take part in equality, so two messages that differ only in an unrecognized tag
     * they carried through decoding are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FtraceConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (ftraceEvents != other.ftraceEvents) return false
        if (atraceCategories != other.atraceCategories) return false
        if (atraceApps != other.atraceApps) return false
        if (bufferSizeKb != other.bufferSizeKb) return false
        if (drainPeriodMs != other.drainPeriodMs) return false
        if (compactSched != other.compactSched) return false
        if (symbolizeKsyms != other.symbolizeKsyms) return false
        if (initializeKsymsSynchronouslyForTesting != other.initializeKsymsSynchronouslyForTesting) return false
        return true
    }

    /**
     * Folds each field in declaration order with multiplier 37, counting a null field as 0,
     * matching the fields equals compares. If the folded result happens to be 0, it is simply
     * recomputed on every call.
     */
    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not computed yet.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + ftraceEvents.hashCode()
            result = result * 37 + atraceCategories.hashCode()
            result = result * 37 + atraceApps.hashCode()
            result = result * 37 + (bufferSizeKb?.hashCode() ?: 0)
            result = result * 37 + (drainPeriodMs?.hashCode() ?: 0)
            result = result * 37 + (compactSched?.hashCode() ?: 0)
            result = result * 37 + (symbolizeKsyms?.hashCode() ?: 0)
            result = result * 37 + (initializeKsymsSynchronouslyForTesting?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Uses the proto field names, omits empty lists and null fields, and never prints
     * unknownFields. For example, ftraceEvents ["a","b"] with bufferSizeKb 4 prints
     * FtraceConfig{ftrace_events=[a,b], buffer_size_kb=4}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (ftraceEvents.isNotEmpty()) result += """ftrace_events=${ftraceEvents.joinToString(",", "[", "]")}"""
        if (atraceCategories.isNotEmpty()) result += """atrace_categories=${atraceCategories.joinToString(",", "[", "]")}"""
        if (atraceApps.isNotEmpty()) result += """atrace_apps=${atraceApps.joinToString(",", "[", "]")}"""
        if (bufferSizeKb != null) result += """buffer_size_kb=$bufferSizeKb"""
        if (drainPeriodMs != null) result += """drain_period_ms=$drainPeriodMs"""
        if (compactSched != null) result += """compact_sched=$compactSched"""
        if (symbolizeKsyms != null) result += """symbolize_ksyms=$symbolizeKsyms"""
        if (initializeKsymsSynchronouslyForTesting != null) result += """initialize_ksyms_synchronously_for_testing=$initializeKsymsSynchronouslyForTesting"""
        return result.joinToString(prefix = "FtraceConfig{", separator = ", ", postfix = "}")
    }

    /**
     * Nested message carrying a single optional bool at tag 1; a null enabled writes nothing and
     * prints as CompactSchedConfig{}.
     */
    class CompactSchedConfig(
        @JvmField val enabled: Boolean?,
        unknownFields: ByteString
    ) : Message<CompactSchedConfig, Nothing>(ADAPTER, unknownFields) {

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is CompactSchedConfig) return false
            if (unknownFields != other.unknownFields) return false
            if (enabled != other.enabled) return false
            return true
        }

        override fun hashCode(): Int {
            // Cached in Message.hashCode; 0 means not computed yet.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // With enabled true, Boolean.hashCode is 1231, so the cached value is
                // unknownFields.hashCode() * 37 + 1231; a null enabled adds 0 instead.
                result = result * 37 + (enabled?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (enabled != null) result += """enabled=$enabled"""
            return result.joinToString(prefix = "CompactSchedConfig{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<CompactSchedConfig> = object : ProtoAdapter<CompactSchedConfig>(
                FieldEncoding.LENGTH_DELIMITED,
                CompactSchedConfig::class,
                null, Syntax.PROTO_2,
                null
            ) {
                // Returns the same instance unchanged.
                override fun redact(value: CompactSchedConfig): CompactSchedConfig = value
                // beginMessage returns a token that must be handed back to
                // endMessageAndGetUnknownFields after the loop; nextTag returns -1 at the end of
                // this message's bytes. If tag 1 appears more than once, the last value wins, and
                // any other tag is buffered into unknownFields.
                override fun decode(reader: ProtoReader): CompactSchedConfig {
                    var enabled: Boolean? = null
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> enabled = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return CompactSchedConfig(
                        enabled = enabled,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                override fun encode(writer: ProtoWriter, value: CompactSchedConfig) {
                    // Writes tag 1 only when enabled is non-null, then appends the buffered
                    // unknown fields so they follow the known field.
                    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
                    writer.writeBytes(value.unknownFields)
                }

                @Throws(IOException::class)
                override fun encode(writer: ReverseProtoWriter, value: CompactSchedConfig) {
                    // ReverseProtoWriter builds output back to front, so writing unknownFields
                    // first here places them last, giving the same byte order as the forward path.
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
                }

                // Must equal the byte count either encode path produces. For enabled true with no
                // unknown fields: one key byte (tag 1, varint type) plus one value byte gives 2.
                override fun encodedSize(value: CompactSchedConfig) = value.unknownFields.size + ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled)
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FtraceConfig> = object : ProtoAdapter<FtraceConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            FtraceConfig::class,
            null, Syntax.PROTO_2,
            null
        ) {
            // Returns the same instance unchanged, including its nested compactSched.
            override fun redact(value: FtraceConfig): FtraceConfig = value
            // Tags 1 to 3 append in read order, so ftrace_events sent twice yields a two-element
            // list. UINT32 values are held in a signed Int, so values of 2^31 and above appear
            // negative. A second tag 12 replaces the earlier CompactSchedConfig rather than
            // merging into it, and tags 13 and 14 keep their last value.
            override fun decode(reader: ProtoReader): FtraceConfig {
                val ftraceEvents = mutableListOf<String>()
                val atraceCategories = mutableListOf<String>()
                val atraceApps = mutableListOf<String>()
                var bufferSizeKb: Int? = null
                var drainPeriodMs: Int? = null
                var compactSched: CompactSchedConfig? = null
                var symbolizeKsyms: Boolean? = null
                var initializeKsymsSynchronouslyForTesting: Boolean? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> ftraceEvents += ProtoAdapter.STRING.decode(reader)
                        2 -> atraceCategories += ProtoAdapter.STRING.decode(reader)
                        3 -> atraceApps += ProtoAdapter.STRING.decode(reader)
                        10 -> bufferSizeKb = ProtoAdapter.UINT32.decode(reader)
                        11 -> drainPeriodMs = ProtoAdapter.UINT32.decode(reader)
                        12 -> compactSched = CompactSchedConfig.ADAPTER.decode(reader)
                        13 -> symbolizeKsyms = ProtoAdapter.BOOL.decode(reader)
                        14 -> initializeKsymsSynchronouslyForTesting = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage is consumed here; endMessageAndGetUnknownFields
                // returns whatever readUnknownField buffered during the loop.
                return FtraceConfig(
                    ftraceEvents = ftraceEvents,
                    atraceCategories = atraceCategories,
                    atraceApps = atraceApps,
                    bufferSizeKb = bufferSizeKb,
                    drainPeriodMs = drainPeriodMs,
                    compactSched = compactSched,
                    symbolizeKsyms = symbolizeKsyms,
                    initializeKsymsSynchronouslyForTesting = initializeKsymsSynchronouslyForTesting,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Fields go out in ascending tag order: each list element becomes its own tagged
            // string, an empty list writes nothing, null scalars are skipped, and unknownFields
            // are appended last.
            override fun encode(writer: ProtoWriter, value: FtraceConfig) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.ftraceEvents)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.atraceCategories)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.atraceApps)
                ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.bufferSizeKb)
                ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.drainPeriodMs)
                CompactSchedConfig.ADAPTER.encodeWithTag(writer, 12, value.compactSched)
                ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.symbolizeKsyms)
                ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.initializeKsymsSynchronouslyForTesting)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: FtraceConfig) {
                // Exact mirror of the forward encode in reverse tag order. A new field must be
                // added here, to the forward encode, decode, encodedSize, equals, hashCode and
                // toString, or the two encode paths and the size will disagree.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.initializeKsymsSynchronouslyForTesting)
                ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.symbolizeKsyms)
                CompactSchedConfig.ADAPTER.encodeWithTag(writer, 12, value.compactSched)
                ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.drainPeriodMs)
                ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.bufferSizeKb)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.atraceApps)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.atraceCategories)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.ftraceEvents)
            }

            // Sums the same fields the encoders write, with an empty list or a null field
            // contributing 0. For ftraceEvents ["sched"] alone: one key byte, one length byte and
            // five string bytes give 7.
            override fun encodedSize(value: FtraceConfig): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.ftraceEvents)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.atraceCategories)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.atraceApps)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(10, value.bufferSizeKb)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(11, value.drainPeriodMs)
                size += CompactSchedConfig.ADAPTER.encodedSizeWithTag(12, value.compactSched)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.symbolizeKsyms)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.initializeKsymsSynchronouslyForTesting)
                return size
            }
        }
    }
}
