/*
 * Converts AndroidStartupMetric.SystemState to and from protobuf bytes with Wire: two booleans,
 * four int64 values and one repeated string list under tags 1 to 7. encodedSize sums what encode
 * writes, and the reverse encode mirrors the forward one so both give the same bytes. decode
 * gathers fields in any order and keeps unrecognised tags as unknownFields, which the encoders
 * write after the known fields. redact returns the value unchanged.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.AndroidStartupMetric.SystemState

class SystemStateAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax,
    identity: AndroidStartupMetric.SystemState?
) :
    ProtoAdapter<AndroidStartupMetric.SystemState>(
        fieldEncoding,
        type,
        null, syntax,
        identity
    ) {
    override fun redact(value: AndroidStartupMetric.SystemState): AndroidStartupMetric.SystemState = value
    /**
     * Adds the unknown bytes to each field's key-plus-payload size; a null field adds zero.
     * Example: dex2oatRunning = true at tag 1 adds 2 bytes, one key byte and one varint byte.
     */
    override fun encodedSize(value: SystemState): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.dex2oatRunning)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.installdRunning)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.broadcastDispatchedCount)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.broadcastReceivedCount)
        // Each process name counts its own key, length prefix and bytes, so the list a, bc adds 3
        // + 4 = 7 bytes; an empty list adds zero.
        size += ProtoAdapter.STRING.asRepeated()
            .encodedSizeWithTag(5, value.mostActiveNonLaunchProcesses)
        size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.installdDurNs)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.dex2oatDurNs)
        return size
    }

    /**
     * Fields go out in tag order 1 to 7, then the unknown bytes kept from decode.
     */
    override fun encode(writer: ProtoWriter, value: AndroidStartupMetric.SystemState) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.dex2oatRunning)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.installdRunning)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.broadcastDispatchedCount)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.broadcastReceivedCount)
        ProtoAdapter.STRING.asRepeated()
            .encodeWithTag(writer, 5, value.mostActiveNonLaunchProcesses)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.installdDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.dex2oatDurNs)
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer takes the fields from last to first.
    override fun encode(writer: ReverseProtoWriter, value: AndroidStartupMetric.SystemState) {
        // Unknown bytes are prepended first so they end up last, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.dex2oatDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.installdDurNs)
        ProtoAdapter.STRING.asRepeated()
            .encodeWithTag(writer, 5, value.mostActiveNonLaunchProcesses)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.broadcastReceivedCount)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.broadcastDispatchedCount)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.installdRunning)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.dex2oatRunning)
    }

    /**
     * Singular fields keep the last value seen for their tag, and each tag 5 entry is appended in
     * wire order. Absent fields stay null and the list stays empty.
     */
    override fun decode(reader: ProtoReader): AndroidStartupMetric.SystemState {
        var dex2oat_running: Boolean? = null
        var installd_running: Boolean? = null
        var broadcast_dispatched_count: Long? = null
        var broadcast_received_count: Long? = null
        val mostActiveNonLaunchProcesses = mutableListOf<String>()
        var installd_dur_ns: Long? = null
        var dex2oat_dur_ns: Long? = null
        // forEachTag returns the bytes saved by readUnknownField for tags other than 1 to 7.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> dex2oat_running = ProtoAdapter.BOOL.decode(reader)
                2 -> installd_running = ProtoAdapter.BOOL.decode(reader)
                3 -> broadcast_dispatched_count = ProtoAdapter.INT64.decode(reader)
                4 -> broadcast_received_count = ProtoAdapter.INT64.decode(reader)
                5 -> mostActiveNonLaunchProcesses.add(ProtoAdapter.STRING.decode(reader))
                6 -> installd_dur_ns = ProtoAdapter.INT64.decode(reader)
                7 -> dex2oat_dur_ns = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return AndroidStartupMetric.SystemState(
            dex2oatRunning = dex2oat_running,
            installdRunning = installd_running,
            broadcastDispatchedCount = broadcast_dispatched_count,
            broadcastReceivedCount = broadcast_received_count,
            mostActiveNonLaunchProcesses = mostActiveNonLaunchProcesses,
            installdDurNs = installd_dur_ns,
            dex2oatDurNs = dex2oat_dur_ns,
            unknownFields = unknownFields
        )
    }
}
