/*
 * Models a low-memory-kill record as two immutable proto2 messages. Lmk holds an oom_score_adj,
 * two 64-bit byte sizes and a repeated list of Process entries, and Process holds one score plus
 * five optional 64-bit sizes. Lmk's inline adapter encodes, sizes and decodes its own fields and
 * hands every nested entry to Process.ADAPTER, a ProcessAdapter instance wrapped with asRepeated
 * for the list. Unknown fields are preserved at both levels, and both messages are built only
 * through constructors.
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

class AndroidLmkReasonMetric {
    /**
     * Field numbers are 1 for oom_score_adj, 2 for system_ion_heap_size, 3 for processes and 4 for
     * ion_heaps_bytes, so the declaration order does not follow tag order.
     */
    class Lmk(
    oom_score_adj: Int?,
    ion_heaps_bytes: Long?,
    system_ion_heap_size: Long?,
    processes: List<Process>,
    unknownFields: ByteString
    ) : Message<Lmk, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        val oom_score_adj: Int? = oom_score_adj
        val ion_heaps_bytes: Long? = ion_heaps_bytes
        val system_ion_heap_size: Long? = system_ion_heap_size
        /**
         * processes cannot be null by its type, and an empty list stands for a record with no
         * entries; immutableCopyOf also receives the field name.
         */
        val processes: List<Process> = immutableCopyOf("processes", processes)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Lmk) return false
            return unknownFields == other.unknownFields &&
                    oom_score_adj == other.oom_score_adj &&
                    ion_heaps_bytes == other.ion_heaps_bytes &&
                    system_ion_heap_size == other.system_ion_heap_size &&
                    processes == other.processes
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (oom_score_adj?.hashCode() ?: 0)
                result = result * 37 + (ion_heaps_bytes?.hashCode() ?: 0)
                result = result * 37 + (system_ion_heap_size?.hashCode() ?: 0)
                // The list hash is always folded in, even when the list is empty, whereas the
                // nullable fields add 0 when absent.
                result = result * 37 + processes.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val arrayList = ArrayList<String>()
            oom_score_adj?.let { arrayList.add("oom_score_adj=$it") }
            ion_heaps_bytes?.let { arrayList.add("ion_heaps_bytes=$it") }
            system_ion_heap_size?.let { arrayList.add("system_ion_heap_size=$it") }
            // An empty list is left out, so an Lmk with nothing set prints as Lmk{}.
            if (processes.isNotEmpty()) arrayList.add("processes=$processes")
            return arrayList.joinToString(prefix = "Lmk{", separator = ", ", postfix = "}")
        }
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Lmk> = object : ProtoAdapter<Lmk>(
                FieldEncoding.LENGTH_DELIMITED,
                Lmk::class,
                null, Syntax.PROTO_2,
                null
            ) {
                override fun redact(value: Lmk): Lmk = value
                // Each Process costs its tag byte, a length varint and its own encodedSize, so one
                // 20-byte Process adds 1 + 1 + 20 = 22. ion_heaps_bytes = 4096 adds one tag byte
                // plus a two-byte varint, because 4096 needs 13 bits.
                override fun encodedSize(value: Lmk): Int = with(value) {
                        unknownFields.size +
                                ProtoAdapter.INT32.encodedSizeWithTag(1, oom_score_adj) +
                                ProtoAdapter.INT64.encodedSizeWithTag(4, ion_heaps_bytes) +
                                ProtoAdapter.INT64.encodedSizeWithTag(2, system_ion_heap_size) +
                                Process.ADAPTER.asRepeated().encodedSizeWithTag(3, processes)
                }
                // Fields are written in the order 1, 4, 2, 3, matching encodedSize; decode accepts
                // any order, so this order only shapes the byte layout.
                override fun encode(writer: ProtoWriter, value: Lmk) {
                        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.oom_score_adj)
                        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ion_heaps_bytes)
                        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.system_ion_heap_size)
                        Process.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.processes)
                        writer.writeBytes(value.unknownFields)
                }
                // This is exactly the reverse of the forward encode, so the back-to-front writer
                // ends with identical bytes.
                override fun encode(writer: ReverseProtoWriter, value: Lmk) {
                        writer.writeBytes(value.unknownFields)
                        Process.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.processes)
                        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.system_ion_heap_size)
                        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ion_heaps_bytes)
                        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.oom_score_adj)
                }
                override fun decode(reader: ProtoReader): Lmk {
                    var oom_score_adj: Int? = null
                    var ion_heaps_bytes: Long? = null
                    var system_ion_heap_size: Long? = null
                    // Each tag-3 record appends one Process, so repeated entries are all kept in
                    // wire order, while repeats of the scalar tags overwrite one another.
                    val processes = mutableListOf<Process>()
                    val unknownFields = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) {break}
                        when (tag) {
                            1 -> oom_score_adj = ProtoAdapter.INT32.decode(reader)
                            4 -> ion_heaps_bytes = ProtoAdapter.INT64.decode(reader)
                            2 -> system_ion_heap_size = ProtoAdapter.INT64.decode(reader)
                            // Process.ADAPTER.decode consumes one length-delimited Process using
                            // ProcessAdapter's own field numbers, not Lmk's.
                            3 -> processes.add(Process.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Lmk(
                        oom_score_adj = oom_score_adj,
                        ion_heaps_bytes = ion_heaps_bytes,
                        system_ion_heap_size = system_ion_heap_size,
                        processes = processes,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }
            }
        }
    }
    /**
     * Process uses field numbers 2 to 7 and has no field 1. All six fields are optional, and
     * absent ones stay null.
     */
    class Process(
    oom_score_adj: Int?,
    size: Long?,
    file_rss_bytes: Long?,
    anon_rss_bytes: Long?,
    shmem_rss_bytes: Long?,
    swap_bytes: Long?,
    unknownFields: ByteString
    ) : Message<Process, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        val oom_score_adj: Int? = oom_score_adj
        val size: Long? = size
        val file_rss_bytes: Long? = file_rss_bytes
        val anon_rss_bytes: Long? = anon_rss_bytes
        val shmem_rss_bytes: Long? = shmem_rss_bytes
        val swap_bytes: Long? = swap_bytes

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Process) return false
            return unknownFields == other.unknownFields &&
                    oom_score_adj == other.oom_score_adj &&
                    size == other.size &&
                    file_rss_bytes == other.file_rss_bytes &&
                    anon_rss_bytes == other.anon_rss_bytes &&
                    shmem_rss_bytes == other.shmem_rss_bytes &&
                    swap_bytes == other.swap_bytes
        }

        /**
         * This follows the same cached scheme as Lmk: each field multiplies the running result by
         * 37 before adding its own hash, so the order of the fields matters.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (oom_score_adj?.hashCode() ?: 0)
                result = result * 37 + (size?.hashCode() ?: 0)
                result = result * 37 + (file_rss_bytes?.hashCode() ?: 0)
                result = result * 37 + (anon_rss_bytes?.hashCode() ?: 0)
                result = result * 37 + (shmem_rss_bytes?.hashCode() ?: 0)
                result = result * 37 + (swap_bytes?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * With only size = 1024 and swap_bytes = 0 set, this prints Process{size=1024,
         * swap_bytes=0}; a zero still appears because only null is skipped.
         */
        override fun toString(): String {
            val arrayList = ArrayList<String>()
            oom_score_adj?.let { arrayList.add("oom_score_adj=$it") }
            size?.let { arrayList.add("size=$it") }
            file_rss_bytes?.let { arrayList.add("file_rss_bytes=$it") }
            anon_rss_bytes?.let { arrayList.add("anon_rss_bytes=$it") }
            shmem_rss_bytes?.let { arrayList.add("shmem_rss_bytes=$it") }
            swap_bytes?.let { arrayList.add("swap_bytes=$it") }
            return arrayList.joinToString(prefix = "Process{", separator = ", ", postfix = "}")
        }
        companion object {
            /**
             * Unlike Lmk, this adapter is a separate ProcessAdapter class rather than an inline
             * object, and it is given null as its identity value.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Process> = ProcessAdapter(
                FieldEncoding.LENGTH_DELIMITED,
                Process::class,
                Syntax.PROTO_2,
                null
            )
        }
    }
}
