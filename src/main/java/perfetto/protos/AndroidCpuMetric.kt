/*
 * Defines the Wire message types that hold Android CPU usage measurements and converts them to and
 * from protobuf wire bytes. A Process holds an optional name and Metrics plus repeated Thread,
 * CoreData and CoreTypeData entries. A Thread holds the same except the thread list, and CoreData
 * and CoreTypeData each pair one key with one Metrics. Each type's companion ADAPTER measures,
 * writes, reads and redacts it, passing nested values to the adapters of the contained types, so
 * encoding a Process walks down through Thread, CoreData and CoreTypeData to Metrics. Instances
 * never change after construction, and tags the decoder doesn't recognize are kept as
 * unknownFields and written back on encode.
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
 * Metrics for Android CPU usage.
 */
class AndroidCpuMetric {

    /**
     * Per-core overall metrics.
     */
    class CoreData(
        /**
         * Core ID.
         */
        val id: Int?,
        val metrics: AndroidCpuMetric.Metrics?,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<CoreData, Nothing>(ADAPTER, unknownFields) {
        /**
         * Always throws. These messages have no builder, so a changed value has to be made by
         * calling the constructor with the new fields.
         */
        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Two instances are equal only when their retained unknown bytes and both fields match.
         * Nested Metrics compare through their own equals, so two decoded messages that differ
         * only in an unrecognized tag are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is CoreData) return false
            if (unknownFields != other.unknownFields) return false
            if (id != other.id) return false
            if (metrics != other.metrics) return false
            return true
        }

        /**
         * Computes the hash once and caches it in the inherited hashCode field, with 0 meaning
         * "not yet computed"; a message whose hash really is 0 is recomputed on every call. Each
         * step multiplies by 37 and adds the next field, and a null field adds 0. With an
         * unknownFields hash h, id 3 and no metrics, the result is (h*37+3)*37.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result != 0) return result
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (metrics?.hashCode() ?: 0)
            // Only this cache is written after construction; the fields themselves never change,
            // so the stored value stays valid.
            hashCode = result
            return result
        }

        /**
         * Lists only fields that are set, so a CoreData with id 2 and no metrics prints as
         * CoreData{id=2}; nested metrics print through Metrics.toString.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            id?.let { result += """id=$it""" }
            metrics?.let { result += """metrics=$it""" }
            return result.joinToString(prefix = "CoreData{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<CoreData> = object : ProtoAdapter<CoreData>(
                FieldEncoding.LENGTH_DELIMITED,
                CoreData::class,
                null,
                Syntax.PROTO_2,
                null
            ) {
                // Must agree byte for byte with both encode methods, because a parent message
                // writes this size as the length prefix in front of the body. Unknown bytes count
                // at their raw length, and an absent field adds nothing. For example, id 3 alone
                // costs one tag byte plus one varint byte, 2 bytes in all.
                override fun encodedSize(`value`: CoreData): Int {
                    var size = value.unknownFields.size
                    // The id is written as an unsigned 32-bit varint. A negative Int such as -1
                    // goes out as 4294967295, takes five bytes, and reads back as -1.
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
                    size += Metrics.ADAPTER.encodedSizeWithTag(6, value.metrics)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: CoreData) {
                    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
                    Metrics.ADAPTER.encodeWithTag(writer, 6, value.metrics)
                    // Unknown bytes go after the known fields, so tags this decoder skipped are
                    // carried through a decode and encode round trip.
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end, so the calls run in the
                // opposite order to the forward encode. The finished bytes are the same: id first,
                // then metrics, then the unknown bytes.
                override fun encode(writer: ReverseProtoWriter, `value`: CoreData) {
                    writer.writeBytes(value.unknownFields)
                    Metrics.ADAPTER.encodeWithTag(writer, 6, value.metrics)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
                }

                // Fields may arrive in any order. A repeated tag replaces the earlier value, so
                // two tag-1 entries leave the second id, and a field that never appears stays
                // null.
                override fun decode(reader: ProtoReader): CoreData {
                    var id: Int? = null
                    var metrics: Metrics? = null
                    // forEachTag runs the block once per field and returns the bytes of every tag
                    // handed to readUnknownField; those bytes become this message's unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // UINT32 decoding returns the raw 32 bits as an Int, so a value above
                            // Int.MAX_VALUE comes back negative.
                            1 -> id = ProtoAdapter.UINT32.decode(reader)
                            6 -> metrics = Metrics.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return CoreData(
                        id = id,
                        metrics = metrics,
                        unknownFields = unknownFields
                    )
                }

                // Keeps both fields, because neither is marked as redacted, and redacts the nested
                // Metrics in turn. It also drops unknownFields, so unrecognized data never
                // survives redaction.
                override fun redact(`value`: CoreData): CoreData = CoreData(
                    id = value.id,
                    metrics = value.metrics?.let(Metrics.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Per-core-type metrics.
     */
    class CoreTypeData(
        /**
         * Core type name.
         */
        val type: String?,
        val metrics: AndroidCpuMetric.Metrics?,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<CoreTypeData, Nothing>(ADAPTER, unknownFields) {
        /**
         * Same as CoreData: always throws, so values are built only through the constructor.
         */
        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Equality covers the unknown bytes, the type string and the nested Metrics; a null type
         * equals only another null type.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is CoreTypeData) return false
            if (unknownFields != other.unknownFields) return false
            if (type != other.type) return false
            if (metrics != other.metrics) return false
            return true
        }

        /**
         * Cached the same way as CoreData's hash. The type string's hash sits in the middle of the
         * 37-based chain, between the unknown bytes and the metrics.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result != 0) return result
            result = unknownFields.hashCode()
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (metrics?.hashCode() ?: 0)
            hashCode = result
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // sanitize escapes characters such as commas and braces in the free-form type text, so
            // the text can't be mistaken for the separators of the printed layout.
            type?.let { result += """type=${sanitize(it)}""" }
            metrics?.let { result += """metrics=$it""" }
            return result.joinToString(prefix = "CoreTypeData{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<CoreTypeData> = object : ProtoAdapter<CoreTypeData>(
                FieldEncoding.LENGTH_DELIMITED,
                CoreTypeData::class,
                null,
                Syntax.PROTO_2,
                null
            ) {
                // Here tag 1 is the string and tag 2 the Metrics, unlike CoreData, which puts
                // Metrics at 6; size and encode must use the same tags. A type of abc costs 1 tag
                // byte, 1 length byte and 3 UTF-8 bytes, 5 in all.
                override fun encodedSize(`value`: CoreTypeData): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.type)
                    size += Metrics.ADAPTER.encodedSizeWithTag(2, value.metrics)
                    return size
                }

                // Same order as encodedSize: type, Metrics, then the unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: CoreTypeData) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
                    Metrics.ADAPTER.encodeWithTag(writer, 2, value.metrics)
                    writer.writeBytes(value.unknownFields)
                }

                // Reversed call order for the back-to-front writer, which gives the same bytes as
                // the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: CoreTypeData) {
                    writer.writeBytes(value.unknownFields)
                    Metrics.ADAPTER.encodeWithTag(writer, 2, value.metrics)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
                }

                // A type tag that never appears leaves type null. A second tag-1 entry overwrites
                // the first.
                override fun decode(reader: ProtoReader): CoreTypeData {
                    var type: String? = null
                    var metrics: Metrics? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> type = ProtoAdapter.STRING.decode(reader)
                            2 -> metrics = Metrics.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return CoreTypeData(
                        type = type,
                        metrics = metrics,
                        unknownFields = unknownFields
                    )
                }

                // Copies type unchanged, runs the nested Metrics through Metrics redaction and
                // clears unknownFields.
                override fun redact(`value`: CoreTypeData): CoreTypeData = CoreTypeData(
                    type = value.type,
                    metrics = value.metrics?.let(Metrics.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Common metrics to describe CPU usage for processes, threads, or cores.
     */
    class Metrics(
        val mcycles: Long?,
        val runtimeNs: Long?,
        val minFreqKhz: Long?,
        val maxFreqKhz: Long?,
        val avgFreqKhz: Long?,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Metrics, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * All five counters and the unknown bytes must match. Boxed Long values compare by value,
         * so two separately decoded instances with the same numbers are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Metrics) return false
            if (unknownFields != other.unknownFields) return false
            if (mcycles != other.mcycles) return false
            if (runtimeNs != other.runtimeNs) return false
            if (minFreqKhz != other.minFreqKhz) return false
            if (maxFreqKhz != other.maxFreqKhz) return false
            if (avgFreqKhz != other.avgFreqKhz) return false
            return true
        }

        /**
         * Folds five Long hashes into the chain. A Long's hash XORs its high and low 32 bits, so a
         * runtimeNs of 5 contributes 5.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result != 0) return result
            result = unknownFields.hashCode()
            result = result * 37 + (mcycles?.hashCode() ?: 0)
            result = result * 37 + (runtimeNs?.hashCode() ?: 0)
            result = result * 37 + (minFreqKhz?.hashCode() ?: 0)
            result = result * 37 + (maxFreqKhz?.hashCode() ?: 0)
            result = result * 37 + (avgFreqKhz?.hashCode() ?: 0)
            hashCode = result
            return result
        }

        /**
         * Prints snake_case labels such as runtime_ns rather than the Kotlin property names; a
         * counter that isn't set is left out.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            mcycles?.let { result += """mcycles=$it""" }
            runtimeNs?.let { result += """runtime_ns=$it""" }
            minFreqKhz?.let { result += """min_freq_khz=$it""" }
            maxFreqKhz?.let { result += """max_freq_khz=$it""" }
            avgFreqKhz?.let { result += """avg_freq_khz=$it""" }
            return result.joinToString(prefix = "Metrics{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Metrics> = object : ProtoAdapter<Metrics>(
                FieldEncoding.LENGTH_DELIMITED,
                Metrics::class,
                null,
                Syntax.PROTO_2,
                null
            ) {
                // Each present counter adds one tag byte plus its varint length. A runtimeNs of
                // 1000 needs two 7-bit groups, so 3 bytes; any negative value needs ten varint
                // bytes, 11 in all.
                override fun encodedSize(`value`: Metrics): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                        value.mcycles)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                        value.runtimeNs)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(3,
                        value.minFreqKhz)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(4,
                        value.maxFreqKhz)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(5,
                        value.avgFreqKhz)
                    return size
                }

                // Writes tags 1 through 5 in ascending order, followed by the unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: Metrics) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.mcycles)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.runtimeNs)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.minFreqKhz)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.maxFreqKhz)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.avgFreqKhz)
                    writer.writeBytes(value.unknownFields)
                }

                // Tags 5 down to 1 after the unknown bytes, because the reverse writer builds the
                // output from its end.
                override fun encode(writer: ReverseProtoWriter, `value`: Metrics) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.avgFreqKhz)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.maxFreqKhz)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.minFreqKhz)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.runtimeNs)
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.mcycles)
                }

                // A counter left out of the input stays null. toString, equals and the encoders
                // all treat null as absent, not as zero.
                override fun decode(reader: ProtoReader): Metrics {
                    var mcycles: Long? = null
                    var runtimeNs: Long? = null
                    var minFreqKhz: Long? = null
                    var maxFreqKhz: Long? = null
                    var avgFreqKhz: Long? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> mcycles = ProtoAdapter.INT64.decode(reader)
                            2 -> runtimeNs = ProtoAdapter.INT64.decode(reader)
                            3 -> minFreqKhz = ProtoAdapter.INT64.decode(reader)
                            4 -> maxFreqKhz = ProtoAdapter.INT64.decode(reader)
                            5 -> avgFreqKhz = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Metrics(
                        mcycles = mcycles,
                        runtimeNs = runtimeNs,
                        minFreqKhz = minFreqKhz,
                        maxFreqKhz = maxFreqKhz,
                        avgFreqKhz = avgFreqKhz,
                        unknownFields = unknownFields
                    )
                }

                // All five counters are kept and only unknownFields is cleared. A Metrics that had
                // no unknown bytes therefore redacts to an equal value.
                override fun redact(`value`: Metrics): Metrics = Metrics(
                    mcycles = value.mcycles,
                    runtimeNs = value.runtimeNs,
                    minFreqKhz = value.minFreqKhz,
                    maxFreqKhz = value.maxFreqKhz,
                    avgFreqKhz = value.avgFreqKhz,
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Per-process CPU usage.
     */
    class Process(
        /**
         * Process name.
         */
        val name: String?,
        val metrics: AndroidCpuMetric.Metrics?,
        /**
         * Per-thread CPU usage data.
         */
        threads: List<Thread> = emptyList(),
        /**
         * Per-core CPU usage data.
         */
        core: List<CoreData> = emptyList(),
        /**
         * Per-core-type CPU usage data.
         */
        core_type: List<CoreTypeData> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Process, Nothing>(ADAPTER, unknownFields) {
        /**
         * Per-thread CPU usage data.
         */
        val threads: List<Thread> = immutableCopyOf("threads", threads)

        /**
         * Per-core CPU usage data.
         */
        val core: List<CoreData> = immutableCopyOf("core", core)

        /**
         * Per-core-type CPU usage data.
         */
        val core_type: List<CoreTypeData> = immutableCopyOf("core_type", core_type)

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * List fields compare element by element in order, so the same threads in a different
         * order make two processes unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Process) return false
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            if (metrics != other.metrics) return false
            if (threads != other.threads) return false
            if (core != other.core) return false
            if (core_type != other.core_type) return false
            return true
        }

        /**
         * A list is never null and adds its own hash; an empty list contributes 1, following the
         * standard List hash rule.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result != 0) return result
            result = unknownFields.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (metrics?.hashCode() ?: 0)
            result = result * 37 + threads.hashCode()
            result = result * 37 + core.hashCode()
            result = result * 37 + core_type.hashCode()
            hashCode = result
            return result
        }

        /**
         * Empty lists are left out just like null fields. A process with only name x prints as
         * Process{name=x}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            name?.let { result += """name=${sanitize(it)}""" }
            metrics?.let { result += """metrics=$it""" }
            if (threads.isNotEmpty()) result += """threads=$threads"""
            if (core.isNotEmpty()) result += """core=$core"""
            if (core_type.isNotEmpty()) result += """core_type=$core_type"""
            return result.joinToString(prefix = "Process{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Process> = object : ProtoAdapter<Process>(
                FieldEncoding.LENGTH_DELIMITED,
                Process::class,
                null,
                Syntax.PROTO_2,
                null
            ) {
                // Tag numbers don't follow declaration order: threads use 6, core 7 and core_type
                // 5. asRepeated sizes every element as its own tagged, length-prefixed entry. Two
                // 10-byte threads add 2 × (1 + 1 + 10) = 24 bytes, and an empty list adds none.
                override fun encodedSize(`value`: Process): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.name)
                    size += Metrics.ADAPTER.encodedSizeWithTag(4, value.metrics)
                    size += Thread.ADAPTER.asRepeated().encodedSizeWithTag(6,
                        value.threads)
                    size += CoreData.ADAPTER.asRepeated().encodedSizeWithTag(7,
                        value.core)
                    size += CoreTypeData.ADAPTER.asRepeated().encodedSizeWithTag(5,
                        value.core_type)
                    return size
                }

                // Writes fields in declaration order, not tag order, so core_type's tag 5 follows
                // tag 7. Decode accepts any order, so the bytes still round-trip.
                override fun encode(writer: ProtoWriter, `value`: Process) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    Metrics.ADAPTER.encodeWithTag(writer, 4, value.metrics)
                    // Inside AndroidCpuMetric the name Thread means the nested message class,
                    // which hides java.lang.Thread; code here that needs the JVM class must
                    // qualify it.
                    Thread.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.threads)
                    CoreData.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.core)
                    CoreTypeData.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.core_type)
                    writer.writeBytes(value.unknownFields)
                }

                // The exact reverse of the forward call sequence, so both writers produce
                // identical bytes.
                override fun encode(writer: ReverseProtoWriter, `value`: Process) {
                    writer.writeBytes(value.unknownFields)
                    CoreTypeData.ADAPTER.asRepeated().encodeWithTag(writer, 5,
                        value.core_type)
                    CoreData.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.core)
                    Thread.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.threads)
                    Metrics.ADAPTER.encodeWithTag(writer, 4, value.metrics)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                // Each repeated tag appends to its list in arrival order. Entries with tags 5, 6
                // and 7 may interleave on the wire, and each lands in its own list.
                override fun decode(reader: ProtoReader): Process {
                    var name: String? = null
                    var metrics: Metrics? = null
                    val threads = mutableListOf<Thread>()
                    val core = mutableListOf<CoreData>()
                    val core_type = mutableListOf<CoreTypeData>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            4 -> metrics = Metrics.ADAPTER.decode(reader)
                            5 -> core_type.add(CoreTypeData.ADAPTER.decode(reader))
                            6 -> threads.add(Thread.ADAPTER.decode(reader))
                            7 -> core.add(CoreData.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The decoder's mutable lists are passed to the constructor, which stores the
                    // results of immutableCopyOf in the public properties.
                    return Process(
                        name = name,
                        metrics = metrics,
                        threads = threads,
                        core = core,
                        core_type = core_type,
                        unknownFields = unknownFields
                    )
                }

                // Keeps name and redacts the nested Metrics and every element of the three lists
                // through their own adapters. Unknown bytes are cleared here, and the nested
                // redactions clear them at their own level.
                override fun redact(`value`: Process): Process = Process(
                    name = value.name,
                    metrics = value.metrics?.let(Metrics.ADAPTER::redact),
                    threads = value.threads.redactElements(Thread.ADAPTER),
                    core = value.core.redactElements(CoreData.ADAPTER),
                    core_type = value.core_type.redactElements(CoreTypeData.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Per-thread CPU usage.
     */
    class Thread(
        /**
         * Thread name.
         */
        val name: String?,
        val metrics: AndroidCpuMetric.Metrics?,
        /**
         * Per-core CPU usage data.
         */
        core: List<CoreData> = emptyList(),
        /**
         * Per-core-type CPU usage data.
         */
        core_type: List<CoreTypeData> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Thread, Nothing>(ADAPTER, unknownFields) {
        /**
         * Per-core CPU usage data.
         */
        val core: List<CoreData> = immutableCopyOf("core", core)

        /**
         * Per-core-type CPU usage data.
         */
        val core_type: List<CoreTypeData> = immutableCopyOf("core_type", core_type)

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Compares name, metrics, both lists in order and the unknown bytes; any single difference
         * makes the threads unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Thread) return false
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            if (metrics != other.metrics) return false
            if (core != other.core) return false
            if (core_type != other.core_type) return false
            return true
        }

        /**
         * Same caching and 37-based chain as Process, without the thread list.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result != 0) return result
            result = unknownFields.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (metrics?.hashCode() ?: 0)
            result = result * 37 + core.hashCode()
            result = result * 37 + core_type.hashCode()
            hashCode = result
            return result
        }

        /**
         * Leaves out null fields and empty lists, so a bare thread prints as Thread{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            name?.let { result += """name=${sanitize(it)}""" }
            metrics?.let { result += """metrics=$it""" }
            if (core.isNotEmpty()) result += """core=$core"""
            if (core_type.isNotEmpty()) result += """core_type=$core_type"""
            return result.joinToString(prefix = "Thread{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Thread> = object : ProtoAdapter<Thread>(
                FieldEncoding.LENGTH_DELIMITED,
                Thread::class,
                null,
                Syntax.PROTO_2,
                null
            ) {
                // Unlike Process, a thread puts its core list at tag 2; tags 4 and 5 hold metrics
                // and core_type, the same as in Process.
                override fun encodedSize(`value`: Thread): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.name)
                    size += Metrics.ADAPTER.encodedSizeWithTag(4, value.metrics)
                    size += CoreData.ADAPTER.asRepeated().encodedSizeWithTag(2,
                        value.core)
                    size += CoreTypeData.ADAPTER.asRepeated().encodedSizeWithTag(5,
                        value.core_type)
                    return size
                }

                // Writes tags in the order 1, 4, 2, 5, then the unknown bytes; encodedSize sums
                // the same four fields.
                override fun encode(writer: ProtoWriter, `value`: Thread) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    Metrics.ADAPTER.encodeWithTag(writer, 4, value.metrics)
                    CoreData.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.core)
                    CoreTypeData.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.core_type)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse of the forward sequence, with the unknown bytes first because they end
                // up last in the output.
                override fun encode(writer: ReverseProtoWriter, `value`: Thread) {
                    writer.writeBytes(value.unknownFields)
                    CoreTypeData.ADAPTER.asRepeated().encodeWithTag(writer, 5,
                        value.core_type)
                    CoreData.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.core)
                    Metrics.ADAPTER.encodeWithTag(writer, 4, value.metrics)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                // Tags 3 and 6 have no field here. Like any other unlisted tag, they are kept as
                // unknown bytes rather than rejected.
                override fun decode(reader: ProtoReader): Thread {
                    var name: String? = null
                    var metrics: Metrics? = null
                    val core = mutableListOf<CoreData>()
                    val core_type = mutableListOf<CoreTypeData>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            2 -> core.add(CoreData.ADAPTER.decode(reader))
                            4 -> metrics = Metrics.ADAPTER.decode(reader)
                            5 -> core_type.add(CoreTypeData.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Thread(
                        name = name,
                        metrics = metrics,
                        core = core,
                        core_type = core_type,
                        unknownFields = unknownFields
                    )
                }

                // Keeps name, redacts metrics and both lists element by element, and clears
                // unknownFields.
                override fun redact(`value`: Thread): Thread = Thread(
                    name = value.name,
                    metrics = value.metrics?.let(Metrics.ADAPTER::redact),
                    core = value.core.redactElements(CoreData.ADAPTER),
                    core_type = value.core_type.redactElements(CoreTypeData.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}
