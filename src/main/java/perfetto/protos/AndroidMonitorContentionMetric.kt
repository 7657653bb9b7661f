/*
 * Models a proto2 contention metric as immutable message classes: a top-level message holding a
 * repeated list of Node records, where each Node carries nullable scalar ids, timings, process and
 * thread details, plus two repeated breakdown sub-messages. Each class is paired with a companion
 * ProtoAdapter that sizes, encodes (forward through ProtoWriter or backward through
 * ReverseProtoWriter), decodes and redacts it. The top-level adapter hands each node to
 * Node.ADAPTER, which in turn hands list entries to the two breakdown adapters. Tags the decoder
 * does not recognise are kept in unknownFields and written back out on encode. Hash codes are
 * cached in the Message base after their first computation.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Root message whose only known field is the repeated node list at tag 1; unknownFields holds any
 * unrecognised tags read during decode, and defaults to empty when an instance is built in code.
 */
public class AndroidMonitorContentionMetric(
    node: List<AndroidMonitorContentionMetric.Node>,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AndroidMonitorContentionMetric, Nothing>(ADAPTER, unknownFields) {
    /**
     * Stored through immutableCopyOf, keyed by the field name, so callers see the list as
     * read-only; an absent field is an empty list, not null.
     */
    public val node: List<Node> = immutableCopyOf("node", node)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers and throws AssertionError if reached, because these classes have
     * no builder; new instances come only from the constructor or from ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Value equality covers unknownFields as well as node, so two messages whose known fields
     * match but which carried different unrecognised bytes compare unequal; the list comparison is
     * element by element through Node.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AndroidMonitorContentionMetric) return false
        if (unknownFields != other.unknownFields) return false
        if (node != other.node) return false
        return true
    }

    /**
     * super.hashCode starts at 0 and stores the result after the first computation, so the
     * 37-multiplier fold runs once per instance; for example, if unknownFields hashed to 1 and
     * node to 2, the result would be 1 * 37 + 2 = 39. A fold that happens to give exactly 0 is
     * recomputed on each call, which costs time but still returns the same value.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + node.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Only a non-empty list is printed, so a message with no nodes renders as
     * AndroidMonitorContentionMetric{}; output uses the proto field name rather than the Kotlin
     * property name.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (node.isNotEmpty()) result += """node=$node"""
        return result.joinToString(prefix = "AndroidMonitorContentionMetric{", separator = ", ", postfix = "}")
    }

    /**
     * One record in the node list. Every scalar is nullable because proto2 optional fields may be
     * absent, and null means absent both here and on the wire; the two lists are non-null and
     * empty when absent. Properties use camelCase while the list properties keep the underscored
     * proto names, and the tag numbers in ADAPTER do not follow the constructor order.
     */
    public class Node(
        public val nodeParentId: Long?,
        public val nodeChildId: Long?,
        public val nodeId: Long?,
        public val ts: Long?,
        public val dur: Long?,
        public val monotonicDur: Long?,
        public val processName: String?,
        public val pid: Int?,
        public val waiterCount: Int?,
        thread_states: List<ThreadStateBreakdown>,
        blocked_functions: List<BlockedFunctionBreakdown>,
        public val blockingMethod: String?,
        public val shortBlockingMethod: String?,
        public val blockingSrc: String?,
        public val blockingThreadName: String?,
        public val isBlockingThreadMain: Boolean?,
        public val blockingThreadTid: Int?,
        public val blockedMethod: String?,
        public val shortBlockedMethod: String?,
        public val blockedSrc: String?,
        public val blockedThreadName: String?,
        public val isBlockedThreadMain: Boolean?,
        public val blockedThreadTid: Int?,
        public val binderReplyTs: Long?,
        public val binderReplyTid: Int?,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Node, Nothing>(ADAPTER, unknownFields) {
        /**
         * Read-only view of the repeated tag-19 entries, one element per decoded record, in wire
         * order.
         */
        public val thread_states: List<ThreadStateBreakdown> = immutableCopyOf("thread_states",
                thread_states)

        /**
         * Read-only view of the repeated tag-20 entries, kept in the order they were decoded or
         * supplied.
         */
        public val blocked_functions: List<BlockedFunctionBreakdown> = immutableCopyOf("blocked_functions",
                blocked_functions)

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares unknownFields first and then each field in declaration order, returning at the
         * first mismatch; nullable boxed values compare by value, so null equals only null.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Node) return false
            if (unknownFields != other.unknownFields) return false
            if (nodeParentId != other.nodeParentId) return false
            if (nodeChildId != other.nodeChildId) return false
            if (nodeId != other.nodeId) return false
            if (ts != other.ts) return false
            if (dur != other.dur) return false
            if (monotonicDur != other.monotonicDur) return false
            if (processName != other.processName) return false
            if (pid != other.pid) return false
            if (waiterCount != other.waiterCount) return false
            if (thread_states != other.thread_states) return false
            if (blocked_functions != other.blocked_functions) return false
            if (blockingMethod != other.blockingMethod) return false
            if (shortBlockingMethod != other.shortBlockingMethod) return false
            if (blockingSrc != other.blockingSrc) return false
            if (blockingThreadName != other.blockingThreadName) return false
            if (isBlockingThreadMain != other.isBlockingThreadMain) return false
            if (blockingThreadTid != other.blockingThreadTid) return false
            if (blockedMethod != other.blockedMethod) return false
            if (shortBlockedMethod != other.shortBlockedMethod) return false
            if (blockedSrc != other.blockedSrc) return false
            if (blockedThreadName != other.blockedThreadName) return false
            if (isBlockedThreadMain != other.isBlockedThreadMain) return false
            if (blockedThreadTid != other.blockedThreadTid) return false
            if (binderReplyTs != other.binderReplyTs) return false
            if (binderReplyTid != other.binderReplyTid) return false
            return true
        }

        /**
         * Folds unknownFields and every field into one Int with multiplier 37, caching it in
         * super.hashCode like the root message. A null scalar contributes 0, which can collide
         * with a present value that hashes to 0, but equals still tells such records apart.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (nodeParentId?.hashCode() ?: 0)
                result = result * 37 + (nodeChildId?.hashCode() ?: 0)
                result = result * 37 + (nodeId?.hashCode() ?: 0)
                result = result * 37 + (ts?.hashCode() ?: 0)
                result = result * 37 + (dur?.hashCode() ?: 0)
                result = result * 37 + (monotonicDur?.hashCode() ?: 0)
                result = result * 37 + (processName?.hashCode() ?: 0)
                result = result * 37 + (pid?.hashCode() ?: 0)
                result = result * 37 + (waiterCount?.hashCode() ?: 0)
                // The lists are non-null, so their hash is always mixed in; an empty list still
                // contributes its own hash.
                result = result * 37 + thread_states.hashCode()
                result = result * 37 + blocked_functions.hashCode()
                result = result * 37 + (blockingMethod?.hashCode() ?: 0)
                result = result * 37 + (shortBlockingMethod?.hashCode() ?: 0)
                result = result * 37 + (blockingSrc?.hashCode() ?: 0)
                result = result * 37 + (blockingThreadName?.hashCode() ?: 0)
                result = result * 37 + (isBlockingThreadMain?.hashCode() ?: 0)
                result = result * 37 + (blockingThreadTid?.hashCode() ?: 0)
                result = result * 37 + (blockedMethod?.hashCode() ?: 0)
                result = result * 37 + (shortBlockedMethod?.hashCode() ?: 0)
                result = result * 37 + (blockedSrc?.hashCode() ?: 0)
                result = result * 37 + (blockedThreadName?.hashCode() ?: 0)
                result = result * 37 + (isBlockedThreadMain?.hashCode() ?: 0)
                result = result * 37 + (blockedThreadTid?.hashCode() ?: 0)
                result = result * 37 + (binderReplyTs?.hashCode() ?: 0)
                result = result * 37 + (binderReplyTid?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Lists only fields that are set, using proto snake_case names in declaration order; a
         * Node with nothing set prints as Node{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (nodeParentId != null) result += """node_parent_id=$nodeParentId"""
            if (nodeChildId != null) result += """node_child_id=$nodeChildId"""
            if (nodeId != null) result += """node_id=$nodeId"""
            if (ts != null) result += """ts=$ts"""
            if (dur != null) result += """dur=$dur"""
            if (monotonicDur != null) result += """monotonic_dur=$monotonicDur"""
            // String fields pass through sanitize before joining, while numbers and booleans are
            // inserted as they are.
            if (processName != null) result += """process_name=${sanitize(processName)}"""
            if (pid != null) result += """pid=$pid"""
            if (waiterCount != null) result += """waiter_count=$waiterCount"""
            // Nested entries print through their own toString, so each element appears as
            // ThreadStateBreakdown{...} inside the list brackets.
            if (thread_states.isNotEmpty()) result += """thread_states=$thread_states"""
            if (blocked_functions.isNotEmpty()) result += """blocked_functions=$blocked_functions"""
            if (blockingMethod != null) result += """blocking_method=${sanitize(blockingMethod)}"""
            if (shortBlockingMethod != null) result += """short_blocking_method=${sanitize(shortBlockingMethod)}"""
            if (blockingSrc != null) result += """blocking_src=${sanitize(blockingSrc)}"""
            if (blockingThreadName != null) result += """blocking_thread_name=${sanitize(blockingThreadName)}"""
            if (isBlockingThreadMain != null) result += """is_blocking_thread_main=$isBlockingThreadMain"""
            if (blockingThreadTid != null) result += """blocking_thread_tid=$blockingThreadTid"""
            if (blockedMethod != null) result += """blocked_method=${sanitize(blockedMethod)}"""
            if (shortBlockedMethod != null) result += """short_blocked_method=${sanitize(shortBlockedMethod)}"""
            if (blockedSrc != null) result += """blocked_src=${sanitize(blockedSrc)}"""
            if (blockedThreadName != null) result += """blocked_thread_name=${sanitize(blockedThreadName)}"""
            if (isBlockedThreadMain != null) result += """is_blocked_thread_main=$isBlockedThreadMain"""
            if (blockedThreadTid != null) result += """blocked_thread_tid=$blockedThreadTid"""
            if (binderReplyTs != null) result += """binder_reply_ts=$binderReplyTs"""
            if (binderReplyTid != null) result += """binder_reply_tid=$binderReplyTid"""
            return result.joinToString(prefix = "Node{", separator = ", ", postfix = "}")
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Node> = object : ProtoAdapter<Node>(
                FieldEncoding.LENGTH_DELIMITED, 
                Node::class, 
                null, 
                Syntax.PROTO_2, 
                null
            ) {
                // Adds the tag-plus-value size of each field to the size of the preserved unknown
                // bytes; encodedSizeWithTag returns 0 for a null value, so absent fields cost
                // nothing. For example, nodeId = 5 at tag 2 costs one key byte plus one varint
                // byte, so 2 bytes. This total is what a parent adapter uses as the length prefix,
                // so it must cover exactly the fields that encode writes.
                override fun encodedSize(`value`: Node): Int {
                    var size = value.unknownFields.size
                    // INT64 is a plain varint, so a negative value such as a negative ts or dur
                    // takes 10 bytes rather than being zigzag-encoded.
                    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.nodeParentId)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(24, value.nodeChildId)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.nodeId)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.ts)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.dur)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(25, value.monotonicDur)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.processName)
                    // UINT32 writes the Int as an unsigned varint, so pid and the other UINT32
                    // fields must use this adapter in size, encode and decode alike.
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(23, value.pid)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(11, value.waiterCount)
                    // Repeated message fields are not packed: each element is written as its own
                    // tag-19 record with a length prefix, and asRepeated sums those per-element
                    // costs, giving 0 for an empty list.
                    size += ThreadStateBreakdown.ADAPTER.asRepeated().encodedSizeWithTag(19,
                            value.thread_states)
                    size +=
                            BlockedFunctionBreakdown.ADAPTER.asRepeated().encodedSizeWithTag(20,
                            value.blocked_functions)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.blockingMethod)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.shortBlockingMethod)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.blockingSrc)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.blockingThreadName)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.isBlockingThreadMain)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(22, value.blockingThreadTid)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.blockedMethod)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.shortBlockedMethod)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.blockedSrc)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.blockedThreadName)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.isBlockedThreadMain)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(21, value.blockedThreadTid)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(17, value.binderReplyTs)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(18, value.binderReplyTid)
                    return size
                }

                // Writes fields in declaration order rather than numeric tag order, then appends
                // the unknown bytes last; decoders accept fields in any order, so the order only
                // shapes the bytes produced.
                override fun encode(writer: ProtoWriter, `value`: Node) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.nodeParentId)
                    ProtoAdapter.INT64.encodeWithTag(writer, 24, value.nodeChildId)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.nodeId)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ts)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.dur)
                    ProtoAdapter.INT64.encodeWithTag(writer, 25, value.monotonicDur)
                    ProtoAdapter.STRING.encodeWithTag(writer, 14, value.processName)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 23, value.pid)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.waiterCount)
                    // Every list element becomes a separate tag-19 record, written in list order.
                    ThreadStateBreakdown.ADAPTER.asRepeated().encodeWithTag(writer, 19,
                            value.thread_states)
                    BlockedFunctionBreakdown.ADAPTER.asRepeated().encodeWithTag(writer, 20,
                            value.blocked_functions)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.blockingMethod)
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.shortBlockingMethod)
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.blockingSrc)
                    ProtoAdapter.STRING.encodeWithTag(writer, 13, value.blockingThreadName)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.isBlockingThreadMain)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 22, value.blockingThreadTid)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.blockedMethod)
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.shortBlockedMethod)
                    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.blockedSrc)
                    ProtoAdapter.STRING.encodeWithTag(writer, 12, value.blockedThreadName)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.isBlockedThreadMain)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 21, value.blockedThreadTid)
                    ProtoAdapter.INT64.encodeWithTag(writer, 17, value.binderReplyTs)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 18, value.binderReplyTid)
                    // Unknown bytes are copied out exactly as they were read, so unrecognised
                    // fields survive a decode-then-encode round trip.
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end backwards, so this method
                // visits fields in the exact reverse of the forward encode and writes
                // unknownFields first; the finished bytes then come out in the same order as the
                // forward writer produces. A field added to one encode method needs the mirrored
                // position in the other.
                override fun encode(writer: ReverseProtoWriter, `value`: Node) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 18, value.binderReplyTid)
                    ProtoAdapter.INT64.encodeWithTag(writer, 17, value.binderReplyTs)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 21, value.blockedThreadTid)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.isBlockedThreadMain)
                    ProtoAdapter.STRING.encodeWithTag(writer, 12, value.blockedThreadName)
                    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.blockedSrc)
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.shortBlockedMethod)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.blockedMethod)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 22, value.blockingThreadTid)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.isBlockingThreadMain)
                    ProtoAdapter.STRING.encodeWithTag(writer, 13, value.blockingThreadName)
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.blockingSrc)
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.shortBlockingMethod)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.blockingMethod)
                    BlockedFunctionBreakdown.ADAPTER.asRepeated().encodeWithTag(writer, 20,
                            value.blocked_functions)
                    ThreadStateBreakdown.ADAPTER.asRepeated().encodeWithTag(writer, 19,
                            value.thread_states)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.waiterCount)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 23, value.pid)
                    ProtoAdapter.STRING.encodeWithTag(writer, 14, value.processName)
                    ProtoAdapter.INT64.encodeWithTag(writer, 25, value.monotonicDur)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.dur)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ts)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.nodeId)
                    ProtoAdapter.INT64.encodeWithTag(writer, 24, value.nodeChildId)
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.nodeParentId)
                }

                // Starts every scalar at null and each list empty, then fills them as tags arrive,
                // so a field missing from the input stays null. When a scalar tag repeats, the
                // later value overwrites the earlier one; repeated tags append instead.
                override fun decode(reader: ProtoReader): Node {
                    var nodeParentId: Long? = null
                    var nodeChildId: Long? = null
                    var nodeId: Long? = null
                    var ts: Long? = null
                    var dur: Long? = null
                    var monotonicDur: Long? = null
                    var processName: String? = null
                    var pid: Int? = null
                    var waiterCount: Int? = null
                    val thread_states = mutableListOf<ThreadStateBreakdown>()
                    val blocked_functions = mutableListOf<BlockedFunctionBreakdown>()
                    var blockingMethod: String? = null
                    var shortBlockingMethod: String? = null
                    var blockingSrc: String? = null
                    var blockingThreadName: String? = null
                    var isBlockingThreadMain: Boolean? = null
                    var blockingThreadTid: Int? = null
                    var blockedMethod: String? = null
                    var shortBlockedMethod: String? = null
                    var blockedSrc: String? = null
                    var blockedThreadName: String? = null
                    var isBlockedThreadMain: Boolean? = null
                    var blockedThreadTid: Int? = null
                    var binderReplyTs: Long? = null
                    var binderReplyTid: Int? = null
                    // forEachTag calls the block once per field tag until the message's bytes are
                    // used up and returns whatever readUnknownField collected, which becomes
                    // unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> nodeParentId = ProtoAdapter.INT64.decode(reader)
                            24 -> nodeChildId = ProtoAdapter.INT64.decode(reader)
                            2 -> nodeId = ProtoAdapter.INT64.decode(reader)
                            3 -> ts = ProtoAdapter.INT64.decode(reader)
                            4 -> dur = ProtoAdapter.INT64.decode(reader)
                            25 -> monotonicDur = ProtoAdapter.INT64.decode(reader)
                            14 -> processName = ProtoAdapter.STRING.decode(reader)
                            // UINT32 is read into a signed Int, so values at or above 2^31 come
                            // back negative; for example, 3000000000 on the wire reads as
                            // -1294967296.
                            23 -> pid = ProtoAdapter.UINT32.decode(reader)
                            11 -> waiterCount = ProtoAdapter.UINT32.decode(reader)
                            // Each tag-19 record is one whole ThreadStateBreakdown decoded within
                            // its length prefix and appended, so list order matches the order of
                            // records on the wire.
                            19 -> thread_states.add(ThreadStateBreakdown.ADAPTER.decode(reader))
                            20 -> blocked_functions.add(BlockedFunctionBreakdown.ADAPTER.decode(reader))
                            5 -> blockingMethod = ProtoAdapter.STRING.decode(reader)
                            7 -> shortBlockingMethod = ProtoAdapter.STRING.decode(reader)
                            9 -> blockingSrc = ProtoAdapter.STRING.decode(reader)
                            13 -> blockingThreadName = ProtoAdapter.STRING.decode(reader)
                            16 -> isBlockingThreadMain = ProtoAdapter.BOOL.decode(reader)
                            22 -> blockingThreadTid = ProtoAdapter.UINT32.decode(reader)
                            6 -> blockedMethod = ProtoAdapter.STRING.decode(reader)
                            8 -> shortBlockedMethod = ProtoAdapter.STRING.decode(reader)
                            10 -> blockedSrc = ProtoAdapter.STRING.decode(reader)
                            12 -> blockedThreadName = ProtoAdapter.STRING.decode(reader)
                            15 -> isBlockedThreadMain = ProtoAdapter.BOOL.decode(reader)
                            21 -> blockedThreadTid = ProtoAdapter.UINT32.decode(reader)
                            17 -> binderReplyTs = ProtoAdapter.INT64.decode(reader)
                            // Any other tag, including one from a newer schema, is kept as raw
                            // bytes rather than rejected.
                            18 -> binderReplyTid = ProtoAdapter.UINT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable lists are handed to the constructor, which passes them through
                    // immutableCopyOf before they are exposed.
                    return Node(
                        nodeParentId = nodeParentId,
                        nodeChildId = nodeChildId,
                        nodeId = nodeId,
                        ts = ts,
                        dur = dur,
                        monotonicDur = monotonicDur,
                        processName = processName,
                        pid = pid,
                        waiterCount = waiterCount,
                        thread_states = thread_states,
                        blocked_functions = blocked_functions,
                        blockingMethod = blockingMethod,
                        shortBlockingMethod = shortBlockingMethod,
                        blockingSrc = blockingSrc,
                        blockingThreadName = blockingThreadName,
                        isBlockingThreadMain = isBlockingThreadMain,
                        blockingThreadTid = blockingThreadTid,
                        blockedMethod = blockedMethod,
                        shortBlockedMethod = shortBlockedMethod,
                        blockedSrc = blockedSrc,
                        blockedThreadName = blockedThreadName,
                        isBlockedThreadMain = isBlockedThreadMain,
                        blockedThreadTid = blockedThreadTid,
                        binderReplyTs = binderReplyTs,
                        binderReplyTid = binderReplyTid,
                        unknownFields = unknownFields
                    )
                }

                // Copies every scalar unchanged, redacts the two nested lists element by element
                // through their own adapters, and drops unknownFields, since raw unknown bytes
                // cannot be checked for sensitive content.
                override fun redact(`value`: Node): Node = Node(
                    nodeParentId = value.nodeParentId,
                    nodeChildId = value.nodeChildId,
                    nodeId = value.nodeId,
                    ts = value.ts,
                    dur = value.dur,
                    monotonicDur = value.monotonicDur,
                    processName = value.processName,
                    pid = value.pid,
                    waiterCount = value.waiterCount,
                    thread_states = value.thread_states.redactElements(ThreadStateBreakdown.ADAPTER),
                    blocked_functions = value.blocked_functions.redactElements(BlockedFunctionBreakdown.ADAPTER),
                    blockingMethod = value.blockingMethod,
                    shortBlockingMethod = value.shortBlockingMethod,
                    blockingSrc = value.blockingSrc,
                    blockingThreadName = value.blockingThreadName,
                    isBlockingThreadMain = value.isBlockingThreadMain,
                    blockingThreadTid = value.blockingThreadTid,
                    blockedMethod = value.blockedMethod,
                    shortBlockedMethod = value.shortBlockedMethod,
                    blockedSrc = value.blockedSrc,
                    blockedThreadName = value.blockedThreadName,
                    isBlockedThreadMain = value.isBlockedThreadMain,
                    blockedThreadTid = value.blockedThreadTid,
                    binderReplyTs = value.binderReplyTs,
                    binderReplyTid = value.binderReplyTid,
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * One thread_states entry in a Node: a nullable name, duration and count, each with its own
     * tag and absent when null.
     */
    public class ThreadStateBreakdown(
        public val threadState: String?,
        public val threadStateDur: Long?,
        public val threadStateCount: Long?,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ThreadStateBreakdown, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares unknownFields and all three fields, returning at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ThreadStateBreakdown) return false
            if (unknownFields != other.unknownFields) return false
            if (threadState != other.threadState) return false
            if (threadStateDur != other.threadStateDur) return false
            if (threadStateCount != other.threadStateCount) return false
            return true
        }

        /**
         * Same cached fold as the other messages: the unknown bytes' hash is seeded first, then
         * each field is multiplied in by 37, with null contributing 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (threadState?.hashCode() ?: 0)
                result = result * 37 + (threadStateDur?.hashCode() ?: 0)
                result = result * 37 + (threadStateCount?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints only fields that are set, so an empty entry renders as ThreadStateBreakdown{};
         * the name goes through sanitize.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (threadState != null) result += """thread_state=${sanitize(threadState)}"""
            if (threadStateDur != null) result += """thread_state_dur=$threadStateDur"""
            if (threadStateCount != null) result += """thread_state_count=$threadStateCount"""
            return result.joinToString(prefix = "ThreadStateBreakdown{", separator = ", ", postfix =
                    "}")
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<ThreadStateBreakdown> = object :
                    ProtoAdapter<ThreadStateBreakdown>(
                FieldEncoding.LENGTH_DELIMITED, 
                ThreadStateBreakdown::class, 
                null, 
                Syntax.PROTO_2, 
                null
            ) {
                // For example, threadState "R" costs 1 key byte, 1 length byte and 1 data byte,
                // and threadStateDur = 300 costs 1 key byte plus 2 varint bytes, so 6 bytes before
                // unknown fields.
                override fun encodedSize(`value`: ThreadStateBreakdown): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.threadState)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.threadStateDur)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.threadStateCount)
                    return size
                }

                // Writes tags 1, 2 and 3 in numeric order and appends the unknown bytes last.
                override fun encode(writer: ProtoWriter, `value`: ThreadStateBreakdown) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.threadState)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.threadStateDur)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.threadStateCount)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirror of the forward encode: unknown bytes first, then tags 3, 2 and 1, so the
                // reversed buffer reads 1, 2, 3 and then the unknown bytes.
                override fun encode(writer: ReverseProtoWriter, `value`: ThreadStateBreakdown) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.threadStateCount)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.threadStateDur)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.threadState)
                }

                // Each field starts null and only a matching tag sets it, with a later duplicate
                // winning; any other tag is kept in unknownFields.
                override fun decode(reader: ProtoReader): ThreadStateBreakdown {
                    var threadState: String? = null
                    var threadStateDur: Long? = null
                    var threadStateCount: Long? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> threadState = ProtoAdapter.STRING.decode(reader)
                            2 -> threadStateDur = ProtoAdapter.INT64.decode(reader)
                            3 -> threadStateCount = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ThreadStateBreakdown(
                        threadState = threadState,
                        threadStateDur = threadStateDur,
                        threadStateCount = threadStateCount,
                        unknownFields = unknownFields
                    )
                }

                // Keeps all three fields and clears unknownFields, so redaction changes only the
                // preserved raw bytes.
                override fun redact(`value`: ThreadStateBreakdown): ThreadStateBreakdown =
                        ThreadStateBreakdown(
                    threadState = value.threadState,
                    threadStateDur = value.threadStateDur,
                    threadStateCount = value.threadStateCount,
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * One blocked_functions entry in a Node, with the same name, duration and count layout and
     * tags 1 to 3 as ThreadStateBreakdown but its own field names.
     */
    public class BlockedFunctionBreakdown(
        public val blockedFunction: String?,
        public val blockedFunctionDur: Long?,
        public val blockedFunctionCount: Long?,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<BlockedFunctionBreakdown, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Equality over unknownFields and the three fields; differing unrecognised bytes alone
         * make two entries unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is BlockedFunctionBreakdown) return false
            if (unknownFields != other.unknownFields) return false
            if (blockedFunction != other.blockedFunction) return false
            if (blockedFunctionDur != other.blockedFunctionDur) return false
            if (blockedFunctionCount != other.blockedFunctionCount) return false
            return true
        }

        /**
         * Cached fold over the unknown bytes and the three fields, with null contributing 0 to the
         * sum.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (blockedFunction?.hashCode() ?: 0)
                result = result * 37 + (blockedFunctionDur?.hashCode() ?: 0)
                result = result * 37 + (blockedFunctionCount?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Skips null fields and sanitizes only the function name before joining the parts.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (blockedFunction != null) result += """blocked_function=${sanitize(blockedFunction)}"""
            if (blockedFunctionDur != null) result += """blocked_function_dur=$blockedFunctionDur"""
            if (blockedFunctionCount != null) result +=
                    """blocked_function_count=$blockedFunctionCount"""
            return result.joinToString(prefix = "BlockedFunctionBreakdown{", separator = ", ",
                    postfix = "}")
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<BlockedFunctionBreakdown> = object :
                    ProtoAdapter<BlockedFunctionBreakdown>(
                FieldEncoding.LENGTH_DELIMITED, 
                BlockedFunctionBreakdown::class, 
                null, 
                Syntax.PROTO_2, 
                null
            ) {
                // Sums the three tagged fields plus the unknown bytes; the parent Node uses this
                // value for each entry's length prefix, so it must match what encode writes.
                override fun encodedSize(`value`: BlockedFunctionBreakdown): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.blockedFunction)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.blockedFunctionDur)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.blockedFunctionCount)
                    return size
                }

                // Forward order 1, 2, 3, then the preserved unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: BlockedFunctionBreakdown) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.blockedFunction)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.blockedFunctionDur)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.blockedFunctionCount)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse order of the forward encode, so both writers produce identical bytes.
                override fun encode(writer: ReverseProtoWriter, `value`: BlockedFunctionBreakdown) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.blockedFunctionCount)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.blockedFunctionDur)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.blockedFunction)
                }

                // A tag-2 or tag-3 value is read as a signed 64-bit varint; anything past tag 3
                // goes to unknownFields.
                override fun decode(reader: ProtoReader): BlockedFunctionBreakdown {
                    var blockedFunction: String? = null
                    var blockedFunctionDur: Long? = null
                    var blockedFunctionCount: Long? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> blockedFunction = ProtoAdapter.STRING.decode(reader)
                            2 -> blockedFunctionDur = ProtoAdapter.INT64.decode(reader)
                            3 -> blockedFunctionCount = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return BlockedFunctionBreakdown(
                        blockedFunction = blockedFunction,
                        blockedFunctionDur = blockedFunctionDur,
                        blockedFunctionCount = blockedFunctionCount,
                        unknownFields = unknownFields
                    )
                }

                // Scalars are copied unchanged and only unknownFields is cleared.
                override fun redact(`value`: BlockedFunctionBreakdown): BlockedFunctionBreakdown =
                        BlockedFunctionBreakdown(
                    blockedFunction = value.blockedFunction,
                    blockedFunctionDur = value.blockedFunctionDur,
                    blockedFunctionCount = value.blockedFunctionCount,
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AndroidMonitorContentionMetric> = object :
                ProtoAdapter<AndroidMonitorContentionMetric>(
            FieldEncoding.LENGTH_DELIMITED, 
            AndroidMonitorContentionMetric::class, 
            null, 
            Syntax.PROTO_2, 
            null
        ) {
            // Sums, for each node, its tag-1 key, its length prefix and Node.ADAPTER's
            // encodedSize; for example, a single Node with only nodeId = 5 has a 2-byte body, so
            // it costs 1 + 1 + 2 = 4 bytes.
            override fun encodedSize(`value`: AndroidMonitorContentionMetric): Int {
                var size = value.unknownFields.size
                size += Node.ADAPTER.asRepeated().encodedSizeWithTag(1, value.node)
                return size
            }

            // Writes each node as its own tag-1 record in list order, then the root's unknown
            // bytes.
            override fun encode(writer: ProtoWriter, `value`: AndroidMonitorContentionMetric) {
                Node.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.node)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writer: unknown bytes go in first and the node list after, so the final
            // layout matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: AndroidMonitorContentionMetric) {
                writer.writeBytes(value.unknownFields)
                Node.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.node)
            }

            // With no input bytes, forEachTag runs zero times and the result has an empty node
            // list and empty unknownFields. Each tag-1 record is decoded by Node.ADAPTER within
            // its own length prefix and appended in wire order.
            override fun decode(reader: ProtoReader): AndroidMonitorContentionMetric {
                val node = mutableListOf<Node>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> node.add(Node.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AndroidMonitorContentionMetric(
                    node = node,
                    unknownFields = unknownFields
                )
            }

            // Redacts each Node through Node.ADAPTER, which redacts its nested lists in turn, and
            // drops the root's unknown bytes, so the whole tree loses its raw unknown fields while
            // every known value is kept.
            override fun redact(`value`: AndroidMonitorContentionMetric): AndroidMonitorContentionMetric =
                    AndroidMonitorContentionMetric(
                node = value.node.redactElements(Node.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
