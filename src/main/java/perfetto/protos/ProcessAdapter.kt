/*
 * Encodes, sizes and decodes AndroidLmkReasonMetric.Process messages in proto2 wire format. It is
 * the adapter that Process.ADAPTER holds, so the entries in Lmk's processes list also pass through
 * it. Encoding writes the six optional fields under numbers 2 to 7 and then the preserved unknown
 * bytes. Decoding reads tags until the message ends and builds a Process from whatever fields
 * arrived.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

/**
 * Callers supply the encoding, the class and the syntax; the third base-constructor argument is
 * fixed to null.
 */
class ProcessAdapter(
    encoding: FieldEncoding,
    classType: KClass<*>,
    syntax: Syntax,
    identityValue: AndroidLmkReasonMetric.Process?,
) : ProtoAdapter<AndroidLmkReasonMetric.Process>(encoding, classType, null, syntax, identityValue) {
    /**
     * redact returns the same instance unchanged.
     */
    override fun redact(value: AndroidLmkReasonMetric.Process): AndroidLmkReasonMetric.Process = value
    
    override fun decode(reader: ProtoReader): AndroidLmkReasonMetric.Process {
        var oom_score_adj: Int? = null
        var size: Long? = null
        var file_rss_bytes: Long? = null
        var anon_rss_bytes: Long? = null
        var shmem_rss_bytes: Long? = null
        var swap_bytes: Long? = null
        val unknownFields = reader.beginMessage()

        while (true) {
            val tag = reader.nextTag()
            // Here -1 marks the end of this Process, which for a nested entry is the end of its
            // length-delimited bytes, not the end of the outer Lmk.
            if (tag == -1) break
            when (tag) {
                2 -> oom_score_adj = ProtoAdapter.INT32.decode(reader)
                3 -> size = ProtoAdapter.INT64.decode(reader)
                4 -> file_rss_bytes = ProtoAdapter.INT64.decode(reader)
                5 -> anon_rss_bytes = ProtoAdapter.INT64.decode(reader)
                6 -> shmem_rss_bytes = ProtoAdapter.INT64.decode(reader)
                7 -> swap_bytes = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }

        return AndroidLmkReasonMetric.Process(
            oom_score_adj = oom_score_adj,
            size = size,
            file_rss_bytes = file_rss_bytes,
            anon_rss_bytes = anon_rss_bytes,
            shmem_rss_bytes = shmem_rss_bytes,
            swap_bytes = swap_bytes,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
    }

    /**
     * encodeWithTag skips null fields, so a Process with only size set writes just tag 3 and its
     * varint, followed by any unknown bytes.
     */
    override fun encode(writer: ProtoWriter, value: AndroidLmkReasonMetric.Process) {
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.oom_score_adj)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.size)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.file_rss_bytes)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.anon_rss_bytes)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.shmem_rss_bytes)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.swap_bytes)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * This mirrors the forward encode in reverse, unknown bytes first, so the back-to-front writer
     * produces the same bytes.
     */
    override fun encode(writer: ReverseProtoWriter, value: AndroidLmkReasonMetric.Process) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.swap_bytes)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.shmem_rss_bytes)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.anon_rss_bytes)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.file_rss_bytes)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.size)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.oom_score_adj)
    }

    /**
     * The result must match encode byte for byte, because a repeated message adapter such as Lmk's
     * uses it to write each Process length prefix. For example, size = 300 with nothing else gives
     * 0 + 1 tag byte + 2 varint bytes = 3.
     */
    override fun encodedSize(value: AndroidLmkReasonMetric.Process): Int {
        val size = value.unknownFields.size
        val intSize = ProtoAdapter.INT32.encodedSizeWithTag(2, value.oom_score_adj) +
                ProtoAdapter.INT64.encodedSizeWithTag(3, value.size) +
                ProtoAdapter.INT64.encodedSizeWithTag(4, value.file_rss_bytes) +
                ProtoAdapter.INT64.encodedSizeWithTag(5, value.anon_rss_bytes) +
                ProtoAdapter.INT64.encodedSizeWithTag(6, value.shmem_rss_bytes) +
                ProtoAdapter.INT64.encodedSizeWithTag(7, value.swap_bytes)
        return size + intSize
    }
}
