/*
 * Defines the binder transaction metric messages as immutable proto2 types and converts them to
 * and from the protobuf wire format through Wire adapters. UnaggregatedTxnBreakdown is the outer
 * record. Its adapter writes scalar AIDL, client and server fields itself. For the repeated
 * ThreadStateBreakdown and BlockedFunctionBreakdown entries, it hands each element to that class's
 * companion ADAPTER, which is an instance of a separate adapter class. PerProcessBreakdown keeps
 * its adapter inline. Each message keeps the bytes of tags it does not recognize in unknownFields.
 * Equality, hashing and re-encoding all include those bytes, so unknown data survives a decode and
 * encode round trip.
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
 * Has no state or members of its own; it only groups the nested message types so callers name them
 * as AndroidBinderMetric.X.
 */
class AndroidBinderMetric {

    /**
     * Immutable message with four optional fields, where null means the field was absent on the
     * wire and is skipped when encoding. The Message base class receives ADAPTER at construction,
     * and all serialization is delegated to BlockedFunctionBreakdownAdapter.
     */
    class BlockedFunctionBreakdown(
        @JvmField
        val thread_state_type: String? = null,
        @JvmField
        val blocked_function: String? = null,
        @JvmField
        val blocked_function_dur: Long? = null,
        @JvmField
        val blocked_function_count: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<BlockedFunctionBreakdown, Nothing>(ADAPTER, unknownFields) {
        /**
         * Always throws, so a message can only be made through its constructor; to change a field,
         * construct a new instance with the changed argument.
         */
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares unknownFields as well as the known fields, so two messages with identical known
         * values but different retained unknown tags are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            return other is BlockedFunctionBreakdown &&
                    unknownFields == other.unknownFields &&
                    thread_state_type == other.thread_state_type &&
                    blocked_function == other.blocked_function &&
                    blocked_function_dur == other.blocked_function_dur &&
                    blocked_function_count == other.blocked_function_count
        }

        /**
         * Computed on first call and cached in the base class slot, with 0 meaning not yet
         * computed; a hash that happens to equal 0 is recomputed on every call. Caching is sound
         * because every field is a val. A null field contributes 0, so with unknownFields hashing
         * to u and only thread_state_type set to a string hashing to s, the result is (u*37 +
         * s)*37*37*37, wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + thread_state_type.hashCode()
                result = result * 37 + blocked_function.hashCode()
                result = result * 37 + blocked_function_dur.hashCode()
                result = result * 37 + blocked_function_count.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Lists only non-null fields, so a message with nothing set prints as
         * BlockedFunctionBreakdown{}; unknownFields are never printed.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (thread_state_type != null) result += "thread_state_type=$thread_state_type"
            if (blocked_function != null) result += "blocked_function=$blocked_function"
            if (blocked_function_dur != null) result += "blocked_function_dur=$blocked_function_dur"
            if (blocked_function_count != null) result +=
                    "blocked_function_count=$blocked_function_count"
            return result.joinToString(prefix = "BlockedFunctionBreakdown{", separator = ", ",
                    postfix = "}")
        }

        companion object {
            /**
             * Single shared adapter handed to Message by every instance. LENGTH_DELIMITED marks
             * that the message is written as a length-prefixed field when nested, as it is under
             * tag 14 of UnaggregatedTxnBreakdown.
             */
            @JvmField
            val ADAPTER: BlockedFunctionBreakdownAdapter = BlockedFunctionBreakdownAdapter(
                FieldEncoding.LENGTH_DELIMITED,
                BlockedFunctionBreakdown::class,
                Syntax.PROTO_2,
                null
            )
        }
    }

    class PerProcessBreakdown(
        @JvmField
        val pid: Int? = null,
        count: Int? = null,
        process_name: String? = null,
        slice_name: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PerProcessBreakdown, Nothing>(ADAPTER, unknownFields) {
        @JvmField
        val process_name: String? = process_name

        @JvmField
        val slice_name: String? = slice_name

        @JvmField
        val count: Int? = count

        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares the fields in tag order and includes unknownFields in the comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            return other is PerProcessBreakdown &&
                    unknownFields == other.unknownFields &&
                    process_name == other.process_name &&
                    pid == other.pid &&
                    slice_name == other.slice_name &&
                    count == other.count
        }

        /**
         * Mixes unknownFields first, then the fields in tag order. Reordering these lines changes
         * the hash values but not which messages are equal.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + process_name.hashCode()
                result = result * 37 + pid.hashCode()
                result = result * 37 + slice_name.hashCode()
                result = result * 37 + count.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints in tag order rather than constructor order and omits nulls, so
         * PerProcessBreakdown(pid = 7) prints as PerProcessBreakdown{pid=7}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (process_name != null) result += "process_name=$process_name"
            if (pid != null) result += "pid=$pid"
            if (slice_name != null) result += "slice_name=$slice_name"
            if (count != null) result += "count=$count"
            return result.joinToString(prefix = "PerProcessBreakdown{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * Inline adapter holding this message's wire layout: strings at tags 1 and 3, unsigned
             * 32-bit varints at tags 2 and 4. encodedSize, both encode methods and decode must
             * agree on these tags and types. Otherwise the computed size disagrees with the bytes
             * written, and any enclosing length prefix would be wrong.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<PerProcessBreakdown> = object : ProtoAdapter<PerProcessBreakdown>(
                FieldEncoding.LENGTH_DELIMITED,
                PerProcessBreakdown::class,
                null, Syntax.PROTO_2,
                null
            ) {
                // No field is treated as sensitive, so redaction returns the same instance
                // unchanged.
                override fun redact(value: PerProcessBreakdown): PerProcessBreakdown = value
                // Sums the unknownFields bytes plus the key and value bytes of each non-null
                // field; a null field adds 0. For process_name = "abc" and pid = 1234: tag 1 takes
                // one key byte, one length byte and three data bytes, which is 5. Tag 2 takes one
                // key byte and a two-byte varint, which is 3. The total is 8 plus unknownFields.
                override fun encodedSize(`value`: PerProcessBreakdown): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.process_name)
                    // UINT32 treats the Int as unsigned, so a negative pid is written as a large
                    // unsigned value and costs five varint bytes.
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.pid)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.slice_name)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.count)
                    return size
                }

                // Writes fields in ascending tag order, then appends the raw unknownFields bytes.
                // Tags this class does not know are therefore emitted again, unchanged, after the
                // known ones.
                override fun encode(writer: ProtoWriter, `value`: PerProcessBreakdown) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.process_name)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.pid)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.slice_name)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.count)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer expects fields from last to first.
                override fun encode(writer: ReverseProtoWriter, `value`: PerProcessBreakdown) {
                    // Writing unknownFields first here places them at the end of the output, which
                    // matches the forward encoder's layout.
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.count)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.slice_name)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.pid)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.process_name)
                }

                // Every field starts at null, so a tag missing from the input stays absent; if a
                // tag repeats, the later value overwrites the earlier one. forEachTag loops to the
                // end of the message and returns the bytes that readUnknownField collected for any
                // other tag.
                override fun decode(reader: ProtoReader): PerProcessBreakdown {
                    var process_name: String? = null
                    var pid: Int? = null
                    var slice_name: String? = null
                    var count: Int? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> process_name = ProtoAdapter.STRING.decode(reader)
                            // An unsigned wire value above Int.MAX_VALUE comes back as a negative
                            // Int.
                            2 -> pid = ProtoAdapter.UINT32.decode(reader)
                            3 -> slice_name = ProtoAdapter.STRING.decode(reader)
                            4 -> count = ProtoAdapter.UINT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Arguments are positional in constructor order (pid, count, process_name,
                    // slice_name), not tag order. Both pairs share a type, so swapping pid with
                    // count or process_name with slice_name would compile and silently store
                    // values in the wrong fields.
                    return PerProcessBreakdown(pid, count, process_name, slice_name, unknownFields)
                }
            }
        }
    }

    /**
     * Same shape as BlockedFunctionBreakdown: two strings and two 64-bit values, with its wire
     * logic held in ThreadStateBreakdownAdapter. Instances appear as the repeated tag 13 entries
     * of UnaggregatedTxnBreakdown.
     */
    class ThreadStateBreakdown(
        @JvmField
        val thread_state_type: String? = null,
        @JvmField
        val thread_state: String? = null,
        @JvmField
        val thread_state_dur: Long? = null,
        @JvmField
        val thread_state_count: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ThreadStateBreakdown, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            return other is ThreadStateBreakdown &&
                    unknownFields == other.unknownFields &&
                    thread_state_type == other.thread_state_type &&
                    thread_state == other.thread_state &&
                    thread_state_dur == other.thread_state_dur &&
                    thread_state_count == other.thread_state_count
        }

        /**
         * Cached on first call like the other messages, with fields mixed in constructor order
         * after unknownFields.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + thread_state_type.hashCode()
                result = result * 37 + thread_state.hashCode()
                result = result * 37 + thread_state_dur.hashCode()
                result = result * 37 + thread_state_count.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Null fields are omitted, so ThreadStateBreakdown(thread_state_dur = 5) prints as
         * ThreadStateBreakdown{thread_state_dur=5}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (thread_state_type != null) result += "thread_state_type=$thread_state_type"
            if (thread_state != null) result += "thread_state=$thread_state"
            if (thread_state_dur != null) result += "thread_state_dur=$thread_state_dur"
            if (thread_state_count != null) result += "thread_state_count=$thread_state_count"
            return result.joinToString(prefix = "ThreadStateBreakdown{", separator = ", ",
                    postfix = "}")
        }

        companion object {
            /**
             * Instance of the separate ThreadStateBreakdownAdapter class.
             * UnaggregatedTxnBreakdown's adapter wraps it with asRepeated for tag 13, so changes
             * to that class affect both messages.
             */
            @JvmField
            val ADAPTER: ThreadStateBreakdownAdapter = ThreadStateBreakdownAdapter(
                FieldEncoding.LENGTH_DELIMITED,
                ThreadStateBreakdown::class,
                Syntax.PROTO_2,
                null
            )
        }
    }

    /**
     * One binder transaction record that joins AIDL, client-side and server-side fields with
     * per-thread-state and blocked-function breakdowns. The constructor order is not tag order:
     * tags run 1, 22, 23, 21, 3 and onward, and the two lists sit between the server debuggable
     * flag and the ids. The adapter's decode passes all 27 field values plus unknownFields
     * positionally, so adding or moving a parameter requires updating that call too.
     */
    class UnaggregatedTxnBreakdown(
        @JvmField
        val aidl_name: String? = null,
        @JvmField
        val aidl_ts: Long? = null,
        @JvmField
        val aidl_dur: Long? = null,
        @JvmField
        val is_sync: Boolean? = null,
        @JvmField
        val client_process: String? = null,
        @JvmField
        val client_thread: String? = null,
        @JvmField
        val is_main_thread: Boolean? = null,
        @JvmField
        val client_ts: Long? = null,
        @JvmField
        val client_dur: Long? = null,
        @JvmField
        val client_monotonic_dur: Long? = null,
        @JvmField
        val client_oom_score: Long? = null,
        @JvmField
        val client_package_version_code: Long? = null,
        @JvmField
        val is_client_package_debuggable: Boolean? = null,
        @JvmField
        val server_process: String? = null,
        @JvmField
        val server_thread: String? = null,
        @JvmField
        val server_ts: Long? = null,
        @JvmField
        val server_dur: Long? = null,
        @JvmField
        val server_monotonic_dur: Long? = null,
        @JvmField
        val server_oom_score: Long? = null,
        @JvmField
        val server_package_version_code: Long? = null,
        @JvmField
        val is_server_package_debuggable: Boolean? = null,
        thread_states: ArrayList<ThreadStateBreakdown> = ArrayList(),
        blocked_functions: ArrayList<BlockedFunctionBreakdown> = ArrayList(),
        @JvmField
        val client_tid: Int? = null,
        @JvmField
        val server_tid: Int? = null,
        @JvmField
        val client_pid: Int? = null,
        @JvmField
        val server_pid: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<UnaggregatedTxnBreakdown, Nothing>(ADAPTER, unknownFields) {
        // The message keeps the List returned by immutableCopyOf instead of the caller's
        // ArrayList, so the exposed field is a read-only List. An empty list means no tag 13
        // entries and is left out of toString.
        @JvmField
        val thread_states: List<ThreadStateBreakdown> = immutableCopyOf("thread_states", thread_states)

        // Handled the same way as thread_states, for the tag 14 entries.
        @JvmField
        val blocked_functions: List<BlockedFunctionBreakdown> =
                immutableCopyOf("blocked_functions", blocked_functions)

        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin")

        // The lists are compared element by element in order, so the same breakdowns in a
        // different order make two messages unequal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            return other is UnaggregatedTxnBreakdown &&
                    unknownFields == other.unknownFields &&
                    aidl_name == other.aidl_name &&
                    aidl_ts == other.aidl_ts &&
                    aidl_dur == other.aidl_dur &&
                    is_sync == other.is_sync &&
                    client_process == other.client_process &&
                    client_thread == other.client_thread &&
                    is_main_thread == other.is_main_thread &&
                    client_ts == other.client_ts &&
                    client_dur == other.client_dur &&
                    client_monotonic_dur == other.client_monotonic_dur &&
                    client_oom_score == other.client_oom_score &&
                    client_package_version_code == other.client_package_version_code &&
                    is_client_package_debuggable == other.is_client_package_debuggable &&
                    server_process == other.server_process &&
                    server_thread == other.server_thread &&
                    server_ts == other.server_ts &&
                    server_dur == other.server_dur &&
                    server_monotonic_dur == other.server_monotonic_dur &&
                    server_oom_score == other.server_oom_score &&
                    server_package_version_code == other.server_package_version_code &&
                    is_server_package_debuggable == other.is_server_package_debuggable &&
                    thread_states == other.thread_states &&
                    blocked_functions == other.blocked_functions &&
                    client_tid == other.client_tid &&
                    server_tid == other.server_tid &&
                    client_pid == other.client_pid &&
                    server_pid == other.server_pid
        }

        // Cached like the others. The two lists hash through List.hashCode, so element order
        // changes the value. A message with every field null still runs all 27 multiply-and-add
        // steps, starting from the unknownFields hash.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + aidl_name.hashCode()
                result = result * 37 + aidl_ts.hashCode()
                result = result * 37 + aidl_dur.hashCode()
                result = result * 37 + is_sync.hashCode()
                result = result * 37 + client_process.hashCode()
                result = result * 37 + client_thread.hashCode()
                result = result * 37 + is_main_thread.hashCode()
                result = result * 37 + client_ts.hashCode()
                result = result * 37 + client_dur.hashCode()
                result = result * 37 + client_monotonic_dur.hashCode()
                result = result * 37 + client_oom_score.hashCode()
                result = result * 37 + client_package_version_code.hashCode()
                result = result * 37 + is_client_package_debuggable.hashCode()
                result = result * 37 + server_process.hashCode()
                result = result * 37 + server_thread.hashCode()
                result = result * 37 + server_ts.hashCode()
                result = result * 37 + server_dur.hashCode()
                result = result * 37 + server_monotonic_dur.hashCode()
                result = result * 37 + server_oom_score.hashCode()
                result = result * 37 + server_package_version_code.hashCode()
                result = result * 37 + is_server_package_debuggable.hashCode()
                result = result * 37 + thread_states.hashCode()
                result = result * 37 + blocked_functions.hashCode()
                result = result * 37 + client_tid.hashCode()
                result = result * 37 + server_tid.hashCode()
                result = result * 37 + client_pid.hashCode()
                result = result * 37 + server_pid.hashCode()
                super.hashCode = result
            }
            return result
        }

        // Nullable fields print only when non-null and the two lists only when non-empty, in
        // constructor order; unknownFields never appear.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (aidl_name != null) result += "aidl_name=$aidl_name"
            if (aidl_ts != null) result += "aidl_ts=$aidl_ts"
            if (aidl_dur != null) result += "aidl_dur=$aidl_dur"
            if (is_sync != null) result += "is_sync=$is_sync"
            if (client_process != null) result += "client_process=$client_process"
            if (client_thread != null) result += "client_thread=$client_thread"
            if (is_main_thread != null) result += "is_main_thread=$is_main_thread"
            if (client_ts != null) result += "client_ts=$client_ts"
            if (client_dur != null) result += "client_dur=$client_dur"
            if (client_monotonic_dur != null) result +=
                    "client_monotonic_dur=$client_monotonic_dur"
            if (client_oom_score != null) result += "client_oom_score=$client_oom_score"
            if (client_package_version_code != null) result +=
                    "client_package_version_code=$client_package_version_code"
            if (is_client_package_debuggable != null) result +=
                    "is_client_package_debuggable=$is_client_package_debuggable"
            if (server_process != null) result += "server_process=$server_process"
            if (server_thread != null) result += "server_thread=$server_thread"
            if (server_ts != null) result += "server_ts=$server_ts"
            if (server_dur != null) result += "server_dur=$server_dur"
            if (server_monotonic_dur != null) result +=
                    "server_monotonic_dur=$server_monotonic_dur"
            if (server_oom_score != null) result += "server_oom_score=$server_oom_score"
            if (server_package_version_code != null) result +=
                    "server_package_version_code=$server_package_version_code"
            if (is_server_package_debuggable != null) result +=
                    "is_server_package_debuggable=$is_server_package_debuggable"
            if (thread_states.isNotEmpty()) result += "thread_states=$thread_states"
            if (blocked_functions.isNotEmpty()) result += "blocked_functions=$blocked_functions"
            if (client_tid != null) result += "client_tid=$client_tid"
            if (server_tid != null) result += "server_tid=$server_tid"
            if (client_pid != null) result += "client_pid=$client_pid"
            if (server_pid != null) result += "server_pid=$server_pid"
            return result.joinToString(prefix = "UnaggregatedTxnBreakdown{", separator = ", ",
                    postfix = "}")
        }

        companion object {
            /**
             * Inline adapter for the outer record. Each scalar uses STRING, INT64, BOOL or UINT32,
             * and the two lists go through asRepeated on the nested message adapters. asRepeated
             * writes one separate tag 13 or 14 record per element rather than a single packed
             * block.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<UnaggregatedTxnBreakdown> =
                    object : ProtoAdapter<UnaggregatedTxnBreakdown>(
                FieldEncoding.LENGTH_DELIMITED,
                UnaggregatedTxnBreakdown::class,
                null, Syntax.PROTO_2,
                null
            ) {
                // Returns the value unchanged; the nested breakdowns are not redacted either.
                override fun redact(value: UnaggregatedTxnBreakdown): UnaggregatedTxnBreakdown = value
                // Must cover exactly the fields encode writes, with the same tags and adapters.
                // Tags 16 and above need a two-byte key, so aidl_ts = 1000 at tag 22 costs 2 key
                // bytes plus a 2-byte varint, 4 in total. An INT64 below zero always costs ten
                // value bytes.
                override fun encodedSize(`value`: UnaggregatedTxnBreakdown): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.aidl_name)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(22, value.aidl_ts)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(23, value.aidl_dur)
                    // A set BOOL costs one value byte, so is_sync at tag 21 takes 3 bytes with its
                    // two-byte key.
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(21, value.is_sync)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.client_process)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.client_thread)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_main_thread)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.client_ts)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.client_dur)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(28, value.client_monotonic_dur)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(19, value.client_oom_score)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(24, value.client_package_version_code)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(25, value.is_client_package_debuggable)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.server_process)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.server_thread)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.server_ts)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.server_dur)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(29, value.server_monotonic_dur)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(20, value.server_oom_score)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(26, value.server_package_version_code)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(27, value.is_server_package_debuggable)
                    // Each element adds its own key, length prefix and body, so an empty list
                    // contributes 0 bytes.
                    size += ThreadStateBreakdown.ADAPTER.asRepeated().encodedSizeWithTag(13,
                            value.thread_states)
                    size += BlockedFunctionBreakdown.ADAPTER.asRepeated().encodedSizeWithTag(14,
                            value.blocked_functions)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(15, value.client_tid)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(16, value.server_tid)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(17, value.client_pid)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(18, value.server_pid)
                    return size
                }

                // Writes in constructor order rather than ascending tag order. decode accepts tags
                // in any order, so the output still parses, and unknownFields are appended last.
                override fun encode(writer: ProtoWriter, `value`: UnaggregatedTxnBreakdown) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.aidl_name)
                    ProtoAdapter.INT64.encodeWithTag(writer, 22, value.aidl_ts)
                    ProtoAdapter.INT64.encodeWithTag(writer, 23, value.aidl_dur)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.is_sync)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.client_process)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.client_thread)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_main_thread)
                    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.client_ts)
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.client_dur)
                    ProtoAdapter.INT64.encodeWithTag(writer, 28, value.client_monotonic_dur)
                    ProtoAdapter.INT64.encodeWithTag(writer, 19, value.client_oom_score)
                    ProtoAdapter.INT64.encodeWithTag(writer, 24, value.client_package_version_code)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.is_client_package_debuggable)
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.server_process)
                    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.server_thread)
                    ProtoAdapter.INT64.encodeWithTag(writer, 11, value.server_ts)
                    ProtoAdapter.INT64.encodeWithTag(writer, 12, value.server_dur)
                    ProtoAdapter.INT64.encodeWithTag(writer, 29, value.server_monotonic_dur)
                    ProtoAdapter.INT64.encodeWithTag(writer, 20, value.server_oom_score)
                    ProtoAdapter.INT64.encodeWithTag(writer, 26, value.server_package_version_code)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.is_server_package_debuggable)
                    // Elements are written in list order, and decode keeps that order when it
                    // appends them.
                    ThreadStateBreakdown.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.thread_states)
                    BlockedFunctionBreakdown.ADAPTER.asRepeated().encodeWithTag(writer, 14,
                            value.blocked_functions)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.client_tid)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.server_tid)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 17, value.client_pid)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 18, value.server_pid)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer expects fields from last to first.
                override fun encode(writer: ReverseProtoWriter, `value`: UnaggregatedTxnBreakdown) {
                    // Each step must mirror its counterpart in the forward encode, so a new field
                    // is inserted here at the position opposite its place there.
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 18, value.server_pid)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 17, value.client_pid)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.server_tid)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.client_tid)
                    BlockedFunctionBreakdown.ADAPTER.asRepeated().encodeWithTag(writer, 14,
                            value.blocked_functions)
                    ThreadStateBreakdown.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.thread_states)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.is_server_package_debuggable)
                    ProtoAdapter.INT64.encodeWithTag(writer, 26, value.server_package_version_code)
                    ProtoAdapter.INT64.encodeWithTag(writer, 20, value.server_oom_score)
                    ProtoAdapter.INT64.encodeWithTag(writer, 29, value.server_monotonic_dur)
                    ProtoAdapter.INT64.encodeWithTag(writer, 12, value.server_dur)
                    ProtoAdapter.INT64.encodeWithTag(writer, 11, value.server_ts)
                    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.server_thread)
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.server_process)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.is_client_package_debuggable)
                    ProtoAdapter.INT64.encodeWithTag(writer, 24, value.client_package_version_code)
                    ProtoAdapter.INT64.encodeWithTag(writer, 19, value.client_oom_score)
                    ProtoAdapter.INT64.encodeWithTag(writer, 28, value.client_monotonic_dur)
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.client_dur)
                    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.client_ts)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_main_thread)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.client_thread)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.client_process)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.is_sync)
                    ProtoAdapter.INT64.encodeWithTag(writer, 23, value.aidl_dur)
                    ProtoAdapter.INT64.encodeWithTag(writer, 22, value.aidl_ts)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.aidl_name)
                }

                // The lists start empty and gain one element per tag 13 or 14 occurrence, so
                // repeated entries accumulate in input order. Each scalar keeps only its last
                // occurrence, and fields never seen stay null so their absence carries into the
                // constructed message.
                override fun decode(reader: ProtoReader): UnaggregatedTxnBreakdown {
                    val thread_states = ArrayList<ThreadStateBreakdown>()
                    val blocked_functions = ArrayList<BlockedFunctionBreakdown>()
                    var aidl_name: String? = null
                    var aidl_ts: Long? = null
                    var aidl_dur: Long? = null
                    var is_sync: Boolean? = null
                    var client_process: String? = null
                    var client_thread: String? = null
                    var is_main_thread: Boolean? = null
                    var client_ts: Long? = null
                    var client_dur: Long? = null
                    var client_monotonic_dur: Long? = null
                    var client_oom_score: Long? = null
                    var client_package_version_code: Long? = null
                    var is_client_package_debuggable: Boolean? = null
                    var server_process: String? = null
                    var server_thread: String? = null
                    var server_ts: Long? = null
                    var server_dur: Long? = null
                    var server_monotonic_dur: Long? = null
                    var server_oom_score: Long? = null
                    var server_package_version_code: Long? = null
                    var is_server_package_debuggable: Boolean? = null
                    var client_tid: Int? = null
                    var server_tid: Int? = null
                    var client_pid: Int? = null
                    var server_pid: Int? = null
                    // The branches cover tag 1 and tags 3 to 29 except 8. Any other tag, including
                    // 2 and 8, goes to readUnknownField and ends up in the returned ByteString.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> aidl_name = ProtoAdapter.STRING.decode(reader)
                            3 -> client_process = ProtoAdapter.STRING.decode(reader)
                            4 -> client_thread = ProtoAdapter.STRING.decode(reader)
                            5 -> is_main_thread = ProtoAdapter.BOOL.decode(reader)
                            6 -> client_ts = ProtoAdapter.INT64.decode(reader)
                            7 -> client_dur = ProtoAdapter.INT64.decode(reader)
                            9 -> server_process = ProtoAdapter.STRING.decode(reader)
                            10 -> server_thread = ProtoAdapter.STRING.decode(reader)
                            11 -> server_ts = ProtoAdapter.INT64.decode(reader)
                            12 -> server_dur = ProtoAdapter.INT64.decode(reader)
                            // Each occurrence reads one length-prefixed nested message through the
                            // other class's adapter and appends it.
                            13 -> thread_states.add(ThreadStateBreakdown.ADAPTER.decode(reader))
                            14 -> blocked_functions.add(BlockedFunctionBreakdown.ADAPTER.decode(reader))
                            // Thread and process ids are read as unsigned 32-bit varints into Int,
                            // so a wire value above Int.MAX_VALUE becomes negative.
                            15 -> client_tid = ProtoAdapter.UINT32.decode(reader)
                            16 -> server_tid = ProtoAdapter.UINT32.decode(reader)
                            17 -> client_pid = ProtoAdapter.UINT32.decode(reader)
                            18 -> server_pid = ProtoAdapter.UINT32.decode(reader)
                            19 -> client_oom_score = ProtoAdapter.INT64.decode(reader)
                            20 -> server_oom_score = ProtoAdapter.INT64.decode(reader)
                            21 -> is_sync = ProtoAdapter.BOOL.decode(reader)
                            22 -> aidl_ts = ProtoAdapter.INT64.decode(reader)
                            23 -> aidl_dur = ProtoAdapter.INT64.decode(reader)
                            24 -> client_package_version_code = ProtoAdapter.INT64.decode(reader)
                            25 -> is_client_package_debuggable = ProtoAdapter.BOOL.decode(reader)
                            26 -> server_package_version_code = ProtoAdapter.INT64.decode(reader)
                            27 -> is_server_package_debuggable = ProtoAdapter.BOOL.decode(reader)
                            28 -> client_monotonic_dur = ProtoAdapter.INT64.decode(reader)
                            29 -> server_monotonic_dur = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Positional call in constructor order; the 28 arguments must stay aligned
                    // with the parameter list. Many neighbouring parameters share a type, so a
                    // misplaced one compiles and silently stores a value in the wrong field. The
                    // ArrayLists built above are passed straight in and wrapped by immutableCopyOf
                    // in the constructor.
                    return UnaggregatedTxnBreakdown(aidl_name, aidl_ts, aidl_dur, is_sync,
                            client_process, client_thread, is_main_thread, client_ts, client_dur,
                            client_monotonic_dur, client_oom_score, client_package_version_code,
                            is_client_package_debuggable, server_process, server_thread, server_ts,
                            server_dur, server_monotonic_dur, server_oom_score,
                            server_package_version_code, is_server_package_debuggable, thread_states,
                            blocked_functions, client_tid, server_tid, client_pid, server_pid,
                            unknownFields)
                }
            }
        }
    }
}
