/*
 * Defines an immutable proto2 message with two nested messages, each paired with a Wire
 * ProtoAdapter that turns it into protobuf wire bytes and back. Values come in through the
 * constructors or through ADAPTER.decode. Decode walks the input's tags, fills locals for known
 * fields, and keeps every other tag as unknownFields. encodedSize and both encode methods write
 * the same fields back out, so a decode-then-encode round trip carries unrecognized tags along.
 * PerfEventConfig holds a CallstackSampling under tag 16, which holds a Scope under tag 1, and
 * each outer adapter hands those fields to the inner ADAPTER.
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
import okio.ByteString

/**
 * Every scalar is nullable so that "absent" differs from a zero value. A null field is left out of
 * the encoding, while a set field is written even when it is 0 or false. List fields default to
 * empty, and an empty list writes nothing.
 */
class PerfEventConfig(
    val timebase: PerfEvents.Timebase? = null,
    val callstackSampling: CallstackSampling? = null,
    val ringBufferReadPeriodMs: Int? = null,
    val ringBufferPages: Int? = null,
    val maxEnqueuedFootprintKb: Long? = null,
    val maxDaemonMemoryKb: Int? = null,
    val remoteDescriptorTimeoutMs: Int? = null,
    val unwindStateClearPeriodMs: Int? = null,
    targetInstalledBy: List<String> = emptyList(),
    val allCpus: Boolean? = null,
    val samplingFrequency: Int? = null,
    val kernelFrames: Boolean? = null,
    targetPid: List<Int> = emptyList(),
    targetCmdline: List<String> = emptyList(),
    excludePid: List<Int> = emptyList(),
    excludeCmdline: List<String> = emptyList(),
    val additionalCmdlineCount: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PerfEventConfig, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each list parameter is stored through immutableCopyOf, labelled with its proto field name.
     * decode hands its own mutable lists in here.
     */
    val targetInstalledBy: List<String> = immutableCopyOf("target_installed_by", targetInstalledBy)

    val targetPid: List<Int> = immutableCopyOf("target_pid", targetPid)

    val targetCmdline: List<String> = immutableCopyOf("target_cmdline", targetCmdline)

    val excludePid: List<Int> = immutableCopyOf("exclude_pid", excludePid)

    val excludeCmdline: List<String> = immutableCopyOf("exclude_cmdline", excludeCmdline)

    /**
     * Short form that takes only the two message-typed fields. Every scalar stays null, every list
     * stays empty and unknownFields stays empty, so encoding it writes at most tags 15 and 16.
     */
    constructor(
        timebase: PerfEvents.Timebase?,
        sampling: CallstackSampling?
    ) : this(
        timebase = timebase,
        callstackSampling = sampling,
        ringBufferReadPeriodMs = null,
        ringBufferPages = null,
        maxEnqueuedFootprintKb = null,
        maxDaemonMemoryKb = null,
        remoteDescriptorTimeoutMs = null,
        unwindStateClearPeriodMs = null,
        targetInstalledBy = emptyList(),
        allCpus = null,
        samplingFrequency = null,
        kernelFrames = null
    )

    /**
     * Always throws AssertionError. Instances come only from the constructors or ADAPTER.decode,
     * so a changed value means building a new instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    /**
     * Compares field by field, starting with unknownFields. Two messages with equal known fields
     * but different unrecognized bytes are therefore unequal. Lists compare by content and order,
     * so [1, 2] and [2, 1] differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PerfEventConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (timebase != other.timebase) return false
        if (callstackSampling != other.callstackSampling) return false
        if (ringBufferReadPeriodMs != other.ringBufferReadPeriodMs) return false
        if (ringBufferPages != other.ringBufferPages) return false
        if (maxEnqueuedFootprintKb != other.maxEnqueuedFootprintKb) return false
        if (maxDaemonMemoryKb != other.maxDaemonMemoryKb) return false
        if (remoteDescriptorTimeoutMs != other.remoteDescriptorTimeoutMs) return false
        if (unwindStateClearPeriodMs != other.unwindStateClearPeriodMs) return false
        if (targetInstalledBy != other.targetInstalledBy) return false
        if (allCpus != other.allCpus) return false
        if (samplingFrequency != other.samplingFrequency) return false
        if (kernelFrames != other.kernelFrames) return false
        if (targetPid != other.targetPid) return false
        if (targetCmdline != other.targetCmdline) return false
        if (excludePid != other.excludePid) return false
        if (excludeCmdline != other.excludeCmdline) return false
        if (additionalCmdlineCount != other.additionalCmdlineCount) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode is a cache in Message where 0 means "not computed yet". A message whose
        // hash really comes out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (timebase?.hashCode() ?: 0)
            result = result * 37 + (callstackSampling?.hashCode() ?: 0)
            result = result * 37 + (ringBufferReadPeriodMs?.hashCode() ?: 0)
            result = result * 37 + (ringBufferPages?.hashCode() ?: 0)
            result = result * 37 + (maxEnqueuedFootprintKb?.hashCode() ?: 0)
            result = result * 37 + (maxDaemonMemoryKb?.hashCode() ?: 0)
            result = result * 37 + (remoteDescriptorTimeoutMs?.hashCode() ?: 0)
            result = result * 37 + (unwindStateClearPeriodMs?.hashCode() ?: 0)
            // A list adds List.hashCode, which is 1 for an empty list. So an empty list and a null
            // scalar do not add the same amount.
            result = result * 37 + targetInstalledBy.hashCode()
            result = result * 37 + (allCpus?.hashCode() ?: 0)
            result = result * 37 + (samplingFrequency?.hashCode() ?: 0)
            result = result * 37 + (kernelFrames?.hashCode() ?: 0)
            result = result * 37 + targetPid.hashCode()
            result = result * 37 + targetCmdline.hashCode()
            result = result * 37 + excludePid.hashCode()
            result = result * 37 + excludeCmdline.hashCode()
            result = result * 37 + (additionalCmdlineCount?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only the fields that are set, using the proto field names. A message with just
     * ringBufferPages = 8 prints PerfEventConfig{ring_buffer_pages=8}, and an all-default one
     * prints PerfEventConfig{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (timebase != null) result += """timebase=$timebase"""
        if (callstackSampling != null) result += """callstack_sampling=$callstackSampling"""
        if (ringBufferReadPeriodMs != null) result += """ring_buffer_read_period_ms=$ringBufferReadPeriodMs"""
        if (ringBufferPages != null) result += """ring_buffer_pages=$ringBufferPages"""
        if (maxEnqueuedFootprintKb != null) result += """max_enqueued_footprint_kb=$maxEnqueuedFootprintKb"""
        if (maxDaemonMemoryKb != null) result += """max_daemon_memory_kb=$maxDaemonMemoryKb"""
        if (remoteDescriptorTimeoutMs != null) result += """remote_descriptor_timeout_ms=$remoteDescriptorTimeoutMs"""
        if (unwindStateClearPeriodMs != null) result += """unwind_state_clear_period_ms=$unwindStateClearPeriodMs"""
        // String lists are joined without quotes, so ["a b", "c"] prints as [a b, c] and an
        // element's commas cannot be told apart from the separator.
        if (targetInstalledBy.isNotEmpty()) result += """target_installed_by=${targetInstalledBy.joinToString(
            prefix = "[",
            postfix = "]"
        )}"""
        if (allCpus != null) result += """all_cpus=$allCpus"""
        if (samplingFrequency != null) result += """sampling_frequency=$samplingFrequency"""
        if (kernelFrames != null) result += """kernel_frames=$kernelFrames"""
        // Int lists use List.toString, which gives the same bracketed, comma-separated form as the
        // joinToString calls.
        if (targetPid.isNotEmpty()) result += """target_pid=$targetPid"""
        if (targetCmdline.isNotEmpty()) result += """target_cmdline=${targetCmdline.joinToString(prefix = "[", postfix = "]")}"""
        if (excludePid.isNotEmpty()) result += """exclude_pid=$excludePid"""
        if (excludeCmdline.isNotEmpty()) result += """exclude_cmdline=${excludeCmdline.joinToString(prefix = "[", postfix = "]")}"""
        if (additionalCmdlineCount != null) result += """additional_cmdline_count=$additionalCmdlineCount"""
        return result.joinToString(prefix = "PerfEventConfig{", separator = ", ", postfix = "}")
    }

    /**
     * Nested message holding a Scope under tag 1 and a Boolean under tag 2. PerfEventConfig
     * carries it under tag 16.
     */
    class CallstackSampling(
        val scope: Scope? = null,
        val kernelFrames: Boolean? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<CallstackSampling, Nothing>(ADAPTER, unknownFields) {
        /**
         * Sets only scope. kernelFrames stays null, so it is not encoded.
         */
        constructor(scope: Scope?) : this(
            scope = scope,
            kernelFrames = null,
            unknownFields = ByteString.EMPTY
        )

        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        /**
         * Same pattern as the outer equals: unknownFields first, then each field with null equal
         * only to null.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is CallstackSampling) return false
            if (unknownFields != other.unknownFields) return false
            if (scope != other.scope) return false
            if (kernelFrames != other.kernelFrames) return false
            return true
        }

        /**
         * Worked case: with no scope and kernelFrames = true, the result is h*37 + 0, then times
         * 37 plus Boolean.hashCode(true) = 1231. That gives h*1369 + 1231, where h is the
         * unknownFields hash.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (scope?.hashCode() ?: 0)
                result = result * 37 + (kernelFrames?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints, for example, CallstackSampling{kernel_frames=true} when scope is null.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (scope != null) result += """scope=$scope"""
            if (kernelFrames != null) result += """kernel_frames=$kernelFrames"""
            return result.joinToString(prefix = "CallstackSampling{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<CallstackSampling> = object : ProtoAdapter<CallstackSampling>(
                FieldEncoding.LENGTH_DELIMITED, 
                CallstackSampling::class, 
                null, Syntax.PROTO_2, 
                null
            ) {
                // Returns the same instance; no field is stripped.
                override fun redact(value: CallstackSampling): CallstackSampling = value
                // Adds the unknown bytes to each set field's key, length and value. kernelFrames =
                // true costs 2 bytes: key (2<<3)|0 = 16 in one byte, plus a one-byte bool. A
                // present scope costs key byte 10, a length varint, and Scope's own encodedSize.
                override fun encodedSize(value: CallstackSampling): Int {
                    var size = value.unknownFields.size
                    size += Scope.ADAPTER.encodedSizeWithTag(1, value.scope)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.kernelFrames)
                    return size
                }

                // Writes tag 1, then tag 2, then the preserved unknown bytes last. Null fields are
                // skipped.
                override fun encode(writer: ProtoWriter, value: CallstackSampling) {
                    Scope.ADAPTER.encodeWithTag(writer, 1, value.scope)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.kernelFrames)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its output from the end backward, so the calls run in
                // the opposite order of the forward encode and produce the same bytes: scope,
                // kernelFrames, then unknown bytes. Any new field must take mirrored positions in
                // both methods.
                override fun encode(writer: ReverseProtoWriter, value: CallstackSampling) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.kernelFrames)
                    Scope.ADAPTER.encodeWithTag(writer, 1, value.scope)
                }

                // forEachTag reads tags until this message's bytes run out and returns whatever
                // readUnknownField captured. If tag 2 appears twice, the later value wins.
                override fun decode(reader: ProtoReader): CallstackSampling {
                    var scope: Scope? = null
                    var kernelFrames: Boolean? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Reads the nested length-delimited bytes as a full Scope. A repeated
                            // tag 1 replaces the earlier object.
                            1 -> scope = Scope.ADAPTER.decode(reader)
                            2 -> kernelFrames = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Null locals mean the tag never appeared, which keeps "absent" distinct from
                    // a decoded false.
                    return CallstackSampling(
                        scope = scope,
                        kernelFrames = kernelFrames,
                        unknownFields = unknownFields
                    )
                }
            }
        }
    }

    /**
     * Nested message with four repeated fields under tags 1 to 4 and one unsigned count under tag
     * 5. CallstackSampling carries it under tag 1.
     */
    class Scope(
        targetPid: List<Int> = emptyList(),
        targetCmdline: List<String> = emptyList(),
        excludePid: List<Int> = emptyList(),
        excludeCmdline: List<String> = emptyList(),
        val additionalCmdlineCount: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Scope, Nothing>(ADAPTER, unknownFields) {
        /**
         * Same immutableCopyOf handling as the outer lists, labelled with Scope's field names.
         */
        val targetPid: List<Int> = immutableCopyOf("target_pid", targetPid)

        val targetCmdline: List<String> = immutableCopyOf("target_cmdline", targetCmdline)

        val excludePid: List<Int> = immutableCopyOf("exclude_pid", excludePid)

        val excludeCmdline: List<String> = immutableCopyOf("exclude_cmdline", excludeCmdline)

        /**
         * Sets only targetCmdline. excludeCmdline is not named here, so it takes its empty default
         * like the other lists.
         */
        constructor(targetCmdline: List<String>) : this(
            targetPid = emptyList(),
            targetCmdline = targetCmdline,
            excludePid = emptyList(),
            additionalCmdlineCount = null
        )

        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        /**
         * Lists must match in length, order and content; unknownFields must match byte for byte.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Scope) return false
            if (unknownFields != other.unknownFields) return false
            if (targetPid != other.targetPid) return false
            if (targetCmdline != other.targetCmdline) return false
            if (excludePid != other.excludePid) return false
            if (excludeCmdline != other.excludeCmdline) return false
            if (additionalCmdlineCount != other.additionalCmdlineCount) return false
            return true
        }

        /**
         * Four list hashes and one nullable Int, chained by 37 after the unknownFields hash, as in
         * the outer class.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + targetPid.hashCode()
                result = result * 37 + targetCmdline.hashCode()
                result = result * 37 + excludePid.hashCode()
                result = result * 37 + excludeCmdline.hashCode()
                result = result * 37 + (additionalCmdlineCount?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * An all-empty Scope prints Scope{}; targetPid [7] alone prints Scope{target_pid=[7]}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (targetPid.isNotEmpty()) result += """target_pid=$targetPid"""
            if (targetCmdline.isNotEmpty()) result += """target_cmdline=${targetCmdline.joinToString(
                prefix = "[",
                postfix = "]"
            )}"""
            if (excludePid.isNotEmpty()) result += """exclude_pid=$excludePid"""
            if (excludeCmdline.isNotEmpty()) result += """exclude_cmdline=${excludeCmdline.joinToString(
                prefix = "[",
                postfix = "]"
            )}"""
            if (additionalCmdlineCount != null) result += """additional_cmdline_count=$additionalCmdlineCount"""
            return result.joinToString(prefix = "Scope{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Scope> = object : ProtoAdapter<Scope>(
                FieldEncoding.LENGTH_DELIMITED, 
                Scope::class, 
                null, Syntax.PROTO_2, 
                null
            ) {
                override fun redact(value: Scope): Scope = value
                // Repeated fields use asRepeated, not packed, so each element gets its own key.
                // targetPid [1, 2] costs (1 + 1) * 2 = 4 bytes. excludePid [-1] costs 1 + 10 = 11
                // bytes, because INT32 sign-extends negatives to a ten-byte varint.
                override fun encodedSize(value: Scope): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(1, value.targetPid)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.targetCmdline)
                    size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(3, value.excludePid)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.excludeCmdline)
                    // UINT32 treats the Int as unsigned: -1 is written as 4294967295 in a
                    // five-byte varint. Decoding 3000000000 gives back -1294967296.
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.additionalCmdlineCount)
                    return size
                }

                // Writes tags 1 to 5 in ascending order, then appends the unknown bytes.
                override fun encode(writer: ProtoWriter, value: Scope) {
                    ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.targetPid)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.targetCmdline)
                    ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 3, value.excludePid)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.excludeCmdline)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.additionalCmdlineCount)
                    writer.writeBytes(value.unknownFields)
                }

                // Exact mirror of the forward encode, so the ReverseProtoWriter output lays the
                // fields down in the same 1-to-5 order with unknown bytes at the end.
                override fun encode(writer: ReverseProtoWriter, value: Scope) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.additionalCmdlineCount)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.excludeCmdline)
                    ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 3, value.excludePid)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.targetCmdline)
                    ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.targetPid)
                }

                // Repeated tags append to their list in wire order, so interleaved tag 1 and tag 3
                // entries each keep their own relative order.
                override fun decode(reader: ProtoReader): Scope {
                    val targetPid = mutableListOf<Int>()
                    val targetCmdline = mutableListOf<String>()
                    val excludePid = mutableListOf<Int>()
                    val excludeCmdline = mutableListOf<String>()
                    var additionalCmdlineCount: Int? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each occurrence of tag 1 adds one element; nothing is overwritten.
                            1 -> targetPid.add(ProtoAdapter.INT32.decode(reader))
                            2 -> targetCmdline.add(ProtoAdapter.STRING.decode(reader))
                            3 -> excludePid.add(ProtoAdapter.INT32.decode(reader))
                            4 -> excludeCmdline.add(ProtoAdapter.STRING.decode(reader))
                            // A repeated tag 5 keeps only the last value read.
                            5 -> additionalCmdlineCount = ProtoAdapter.UINT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable lists built above go straight into the constructor.
                    return Scope(
                        targetPid = targetPid,
                        targetCmdline = targetCmdline,
                        excludePid = excludePid,
                        excludeCmdline = excludeCmdline,
                        additionalCmdlineCount = additionalCmdlineCount,
                        unknownFields = unknownFields
                    )
                }
            }
        }
    }

    /**
     * Outer adapter; it calls PerfEvents.Timebase.ADAPTER and CallstackSampling.ADAPTER for tags
     * 15 and 16.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PerfEventConfig> = object : ProtoAdapter<PerfEventConfig>(
            FieldEncoding.LENGTH_DELIMITED, 
            PerfEventConfig::class, 
            null, Syntax.PROTO_2, 
            null
        ) {
            // Returns the input unchanged; no field is cleared.
            override fun redact(value: PerfEventConfig): PerfEventConfig = value
            // Tags 1 to 15 take a one-byte key and tags 16 to 18 take two. For example, timebase's
            // key (15<<3)|2 = 122 fits one byte, while callstackSampling's key (16<<3)|2 = 130
            // needs two. This sum must cover exactly the fields that both encode methods write.
            override fun encodedSize(value: PerfEventConfig): Int {
                var size = value.unknownFields.size
                size += PerfEvents.Timebase.ADAPTER.encodedSizeWithTag(15, value.timebase)
                size += CallstackSampling.ADAPTER.encodedSizeWithTag(16, value.callstackSampling)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.ringBufferReadPeriodMs)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.ringBufferPages)
                // UINT64 treats the Long as unsigned, so a negative value takes ten bytes.
                size += ProtoAdapter.UINT64.encodedSizeWithTag(17, value.maxEnqueuedFootprintKb)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(13, value.maxDaemonMemoryKb)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(9, value.remoteDescriptorTimeoutMs)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(10, value.unwindStateClearPeriodMs)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(18, value.targetInstalledBy)
                // allCpus = false still writes a key byte plus a value byte, 2 bytes in total.
                // Null writes nothing.
                size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.allCpus)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.samplingFrequency)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.kernelFrames)
                // Unpacked like Scope's lists: every pid carries its own tag 4 key.
                size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(4, value.targetPid)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.targetCmdline)
                size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(6, value.excludePid)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.excludeCmdline)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(11, value.additionalCmdlineCount)
                return size
            }

            // Fields go out in declaration order, not ascending tag order: 15, 16, 8, 3, 17, 13,
            // 9, 10, 18, 1, 2, 12, 4, 5, 6, 7, 11. The decode below takes tags in any order.
            override fun encode(writer: ProtoWriter, value: PerfEventConfig) {
                PerfEvents.Timebase.ADAPTER.encodeWithTag(writer, 15, value.timebase)
                CallstackSampling.ADAPTER.encodeWithTag(writer, 16, value.callstackSampling)
                ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.ringBufferReadPeriodMs)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.ringBufferPages)
                ProtoAdapter.UINT64.encodeWithTag(writer, 17, value.maxEnqueuedFootprintKb)
                ProtoAdapter.UINT32.encodeWithTag(writer, 13, value.maxDaemonMemoryKb)
                ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.remoteDescriptorTimeoutMs)
                ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.unwindStateClearPeriodMs)
                // Each string in targetInstalledBy is written as its own tag 18 entry with a
                // length prefix.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.targetInstalledBy)
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.allCpus)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.samplingFrequency)
                ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.kernelFrames)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 4, value.targetPid)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.targetCmdline)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 6, value.excludePid)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.excludeCmdline)
                ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.additionalCmdlineCount)
                // Unrecognized tags kept from decode are re-emitted last, unchanged.
                writer.writeBytes(value.unknownFields)
            }

            // Calls run in exactly the reverse of the forward encode, so the backward-filling
            // writer yields the same byte order. Reordering one method without the other changes
            // the output bytes.
            override fun encode(writer: ReverseProtoWriter, value: PerfEventConfig) {
                // Written first here so that it ends up last in the output.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.additionalCmdlineCount)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.excludeCmdline)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 6, value.excludePid)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.targetCmdline)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 4, value.targetPid)
                ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.kernelFrames)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.samplingFrequency)
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.allCpus)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.targetInstalledBy)
                ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.unwindStateClearPeriodMs)
                ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.remoteDescriptorTimeoutMs)
                ProtoAdapter.UINT32.encodeWithTag(writer, 13, value.maxDaemonMemoryKb)
                ProtoAdapter.UINT64.encodeWithTag(writer, 17, value.maxEnqueuedFootprintKb)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.ringBufferPages)
                ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.ringBufferReadPeriodMs)
                CallstackSampling.ADAPTER.encodeWithTag(writer, 16, value.callstackSampling)
                // The last call lands first in the output, so tag 15 leads, as in the forward
                // encode.
                PerfEvents.Timebase.ADAPTER.encodeWithTag(writer, 15, value.timebase)
            }

            @Suppress("DEPRECATION")
            override fun decode(reader: ProtoReader): PerfEventConfig {
                var timebase: PerfEvents.Timebase? = null
                var callstackSampling: CallstackSampling? = null
                var ringBufferReadPeriodMs: Int? = null
                var ringBufferPages: Int? = null
                var maxEnqueuedFootprintKb: Long? = null
                var maxDaemonMemoryKb: Int? = null
                var remoteDescriptorTimeoutMs: Int? = null
                var unwindStateClearPeriodMs: Int? = null
                val targetInstalledBy = mutableListOf<String>()
                var allCpus: Boolean? = null
                var samplingFrequency: Int? = null
                var kernelFrames: Boolean? = null
                val targetPid = mutableListOf<Int>()
                val targetCmdline = mutableListOf<String>()
                val excludePid = mutableListOf<Int>()
                val excludeCmdline = mutableListOf<String>()
                var additionalCmdlineCount: Int? = null
                // Dispatches each tag as it is read. Anything outside the seventeen known tags is
                // captured into unknownFields and re-emitted by encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // The nested timebase is read in full by its own adapter. A later tag 15
                        // replaces the earlier object.
                        15 -> timebase = PerfEvents.Timebase.ADAPTER.decode(reader)
                        // Decodes CallstackSampling, and through it Scope, recursively. A second
                        // tag 16 replaces rather than merges.
                        16 -> callstackSampling = CallstackSampling.ADAPTER.decode(reader)
                        8 -> ringBufferReadPeriodMs = ProtoAdapter.UINT32.decode(reader)
                        3 -> ringBufferPages = ProtoAdapter.UINT32.decode(reader)
                        17 -> maxEnqueuedFootprintKb = ProtoAdapter.UINT64.decode(reader)
                        13 -> maxDaemonMemoryKb = ProtoAdapter.UINT32.decode(reader)
                        9 -> remoteDescriptorTimeoutMs = ProtoAdapter.UINT32.decode(reader)
                        10 -> unwindStateClearPeriodMs = ProtoAdapter.UINT32.decode(reader)
                        // Appends one string per tag 18 occurrence.
                        18 -> targetInstalledBy.add(ProtoAdapter.STRING.decode(reader))
                        1 -> allCpus = ProtoAdapter.BOOL.decode(reader)
                        2 -> samplingFrequency = ProtoAdapter.UINT32.decode(reader)
                        12 -> kernelFrames = ProtoAdapter.BOOL.decode(reader)
                        4 -> targetPid.add(ProtoAdapter.INT32.decode(reader))
                        5 -> targetCmdline.add(ProtoAdapter.STRING.decode(reader))
                        6 -> excludePid.add(ProtoAdapter.INT32.decode(reader))
                        7 -> excludeCmdline.add(ProtoAdapter.STRING.decode(reader))
                        // Scalars keep only the last occurrence of their tag.
                        11 -> additionalCmdlineCount = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Passes the locals and the captured unknown bytes into the primary constructor,
                // which stores each list through immutableCopyOf.
                return PerfEventConfig(
                    timebase = timebase,
                    callstackSampling = callstackSampling,
                    ringBufferReadPeriodMs = ringBufferReadPeriodMs,
                    ringBufferPages = ringBufferPages,
                    maxEnqueuedFootprintKb = maxEnqueuedFootprintKb,
                    maxDaemonMemoryKb = maxDaemonMemoryKb,
                    remoteDescriptorTimeoutMs = remoteDescriptorTimeoutMs,
                    unwindStateClearPeriodMs = unwindStateClearPeriodMs,
                    targetInstalledBy = targetInstalledBy,
                    allCpus = allCpus,
                    samplingFrequency = samplingFrequency,
                    kernelFrames = kernelFrames,
                    targetPid = targetPid,
                    targetCmdline = targetCmdline,
                    excludePid = excludePid,
                    excludeCmdline = excludeCmdline,
                    additionalCmdlineCount = additionalCmdlineCount,
                    unknownFields = unknownFields
                )
            }
        }
    }
}
