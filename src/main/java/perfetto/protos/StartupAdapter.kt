/*
 * Converts AndroidStartupMetric.Startup values to and from protobuf wire bytes through Wire's
 * ProtoAdapter hooks. encodedSize, the forward encode and the reverse encode must give each field
 * the same tag: sizing sums what the forward writer emits, and the reverse writer emits the same
 * fields in mirrored call order so the bytes come out alike. decode reads tags in any order into
 * local holders and hands nested types to their own ADAPTER objects. Tags it does not match are
 * kept as raw bytes in unknownFields, which both encoders write back after the known fields.
 * redact leaves values untouched.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.AndroidStartupMetric.Activity
import perfetto.protos.AndroidStartupMetric.BinderTransaction
import perfetto.protos.AndroidStartupMetric.EventTimestamps
import perfetto.protos.AndroidStartupMetric.HscMetrics
import perfetto.protos.AndroidStartupMetric.OptimizationStatus
import perfetto.protos.AndroidStartupMetric.Slice
import perfetto.protos.AndroidStartupMetric.SlowStartReason
import perfetto.protos.AndroidStartupMetric.SlowStartReasonDetailed
import perfetto.protos.AndroidStartupMetric.Startup
import perfetto.protos.AndroidStartupMetric.SystemState
import perfetto.protos.AndroidStartupMetric.ToFirstFrame
import perfetto.protos.AndroidStartupMetric.VerifyClass

class StartupAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax,
    identity: AndroidStartupMetric.Startup?
) :
    ProtoAdapter<AndroidStartupMetric.Startup>(
        fieldEncoding,
        type,
        null, syntax,
        identity
    ) 
{
    /**
     * Returns the same instance, so redaction clears nothing here, not even the nested messages or
     * the unknown fields.
     */
    override fun redact(value: AndroidStartupMetric.Startup): AndroidStartupMetric.Startup = value
    /**
     * Adds the retained unknown bytes to the key-plus-payload size of each field. Wire gives zero
     * for a null singular field and for an empty list, so absent data costs nothing. Example:
     * timeToInitialDisplay = 300 at tag 22 needs a two-byte key, since 22 shifted left by 3 is 176
     * (over 127). The value 300 needs a two-byte varint, so the field adds 4 bytes.
     */
    override fun encodedSize(value: Startup): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.startupId)
        // Tags 16 and above, such as this one and tags 17 to 24 below, need a two-byte key, while
        // tags 1 to 15 fit in one byte.
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.startupType)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.packageName)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.processName)
        // A repeated message field counts a key and a length prefix for every element, so three
        // activities add three framed entries; an empty list adds zero.
        size += Activity.ADAPTER.asRepeated().encodedSizeWithTag(11, value.activities)
        size += BinderTransaction.ADAPTER.asRepeated().encodedSizeWithTag(14, value.longBinderTransactions)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.zygoteNewProcess)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.activityHostingProcessCount)
        // INT64 is a plain varint, so a negative time takes the full ten-byte varint plus its key.
        size += ProtoAdapter.INT64.encodedSizeWithTag(22, value.timeToInitialDisplay)
        size += ProtoAdapter.INT64.encodedSizeWithTag(23, value.timeToFullDisplay)
        // Nested messages are sized by their own adapters, which include the length prefix; a null
        // value adds zero.
        size += EventTimestamps.ADAPTER.encodedSizeWithTag(13, value.eventTimestamps)
        size += ToFirstFrame.ADAPTER.encodedSizeWithTag(5, value.toFirstFrame)
        size += HscMetrics.ADAPTER.encodedSizeWithTag(8, value.hsc)
        size += Slice.ADAPTER.encodedSizeWithTag(9, value.reportFullyDrawn)
        size += OptimizationStatus.ADAPTER.asRepeated().encodedSizeWithTag(12, value.optimizationStatus)
        size += VerifyClass.ADAPTER.asRepeated().encodedSizeWithTag(19, value.verifyClass)
        // Each string in the list counts its key, its UTF-8 length prefix and its bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(20, value.dlopenFile)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(18, value.startupConcurrentToLaunch)
        size += SystemState.ADAPTER.encodedSizeWithTag(15, value.systemState)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(17, value.slowStartReason)
        size += SlowStartReasonDetailed.ADAPTER.asRepeated()
            .encodedSizeWithTag(21, value.slowStartReasonDetailed)
        size += SlowStartReason.ADAPTER.asRepeated()
            .encodedSizeWithTag(24, value.slowStartReasonWithDetails)
        return size
    }

    /**
     * Writes fields in declaration order rather than tag order (16 follows 1, 11 follows 3);
     * protobuf readers accept any order, and decode below does too. Null singular fields and empty
     * lists write nothing.
     */
    override fun encode(writer: ProtoWriter, value: AndroidStartupMetric.Startup) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.startupId)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.startupType)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.packageName)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.processName)
        Activity.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.activities)
        BinderTransaction.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.longBinderTransactions)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.zygoteNewProcess)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.activityHostingProcessCount)
        ProtoAdapter.INT64.encodeWithTag(writer, 22, value.timeToInitialDisplay)
        ProtoAdapter.INT64.encodeWithTag(writer, 23, value.timeToFullDisplay)
        EventTimestamps.ADAPTER.encodeWithTag(writer, 13, value.eventTimestamps)
        ToFirstFrame.ADAPTER.encodeWithTag(writer, 5, value.toFirstFrame)
        HscMetrics.ADAPTER.encodeWithTag(writer, 8, value.hsc)
        Slice.ADAPTER.encodeWithTag(writer, 9, value.reportFullyDrawn)
        OptimizationStatus.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.optimizationStatus)
        VerifyClass.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.verifyClass)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 20, value.dlopenFile)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.startupConcurrentToLaunch)
        SystemState.ADAPTER.encodeWithTag(writer, 15, value.systemState)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 17, value.slowStartReason)
        SlowStartReasonDetailed.ADAPTER.asRepeated()
            .encodeWithTag(writer, 21, value.slowStartReasonDetailed)
        SlowStartReason.ADAPTER.asRepeated().encodeWithTag(writer, 24, value.slowStartReasonWithDetails)
        // Unknown bytes kept by decode go after the known fields, so a decode-then-encode round
        // trip keeps them.
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer takes the fields from last to first.
    override fun encode(writer: ReverseProtoWriter, value: AndroidStartupMetric.Startup) {
        // Every call here mirrors the forward encode from the bottom up. Since this writer
        // prepends, the finished bytes hold the known fields first and the unknown fields last, as
        // the forward writer does. A new field must be added to both methods at mirrored spots.
        writer.writeBytes(value.unknownFields)
        SlowStartReason.ADAPTER.asRepeated().encodeWithTag(writer, 24, value.slowStartReasonWithDetails)
        SlowStartReasonDetailed.ADAPTER.asRepeated()
            .encodeWithTag(writer, 21, value.slowStartReasonDetailed)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 17, value.slowStartReason)
        SystemState.ADAPTER.encodeWithTag(writer, 15, value.systemState)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.startupConcurrentToLaunch)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 20, value.dlopenFile)
        VerifyClass.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.verifyClass)
        OptimizationStatus.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.optimizationStatus)
        Slice.ADAPTER.encodeWithTag(writer, 9, value.reportFullyDrawn)
        HscMetrics.ADAPTER.encodeWithTag(writer, 8, value.hsc)
        ToFirstFrame.ADAPTER.encodeWithTag(writer, 5, value.toFirstFrame)
        EventTimestamps.ADAPTER.encodeWithTag(writer, 13, value.eventTimestamps)
        ProtoAdapter.INT64.encodeWithTag(writer, 23, value.timeToFullDisplay)
        ProtoAdapter.INT64.encodeWithTag(writer, 22, value.timeToInitialDisplay)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.activityHostingProcessCount)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.zygoteNewProcess)
        BinderTransaction.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.longBinderTransactions)
        Activity.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.activities)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.processName)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.packageName)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.startupType)
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.startupId)
    }

    /**
     * Collects each field in a local, then builds one Startup at the end. A singular tag that
     * appears twice keeps its last value, so tag 1 carrying 3 then 5 gives startupId 5. A repeated
     * tag appends each occurrence in wire order.
     */
    override fun decode(reader: ProtoReader): AndroidStartupMetric.Startup {
        var startup_id: Int? = null
        var startup_type: String? = null
        var package_name: String? = null
        var process_name: String? = null
        val activities = mutableListOf<Activity>()
        val longBinderTransactions = mutableListOf<BinderTransaction>()
        var zygote_new_process: Boolean? = null
        var activity_hosting_process_count: Int? = null
        var time_to_initial_display: Long? = null
        var time_to_full_display: Long? = null
        var event_timestamps: EventTimestamps? = null
        var to_first_frame: ToFirstFrame? = null
        var hsc: HscMetrics? = null
        var report_fully_drawn: Slice? = null
        val optimizationStatus = mutableListOf<OptimizationStatus>()
        val verifyClass = mutableListOf<VerifyClass>()
        val dlopenFile = mutableListOf<String>()
        val startupConcurrentToLaunch = mutableListOf<String>()
        var system_state: SystemState? = null
        val slowStartReason = mutableListOf<String>()
        val slowStartReasonDetailed = mutableListOf<SlowStartReasonDetailed>()
        val slowStartReasonWithDetails = mutableListOf<SlowStartReason>()
        // forEachTag runs the block once per field until the message ends and returns the bytes
        // saved by readUnknownField as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // Each branch reads its field's value from the reader, and other tags go to
                // readUnknownField, so every field is consumed before forEachTag moves on.
                1 -> startup_id = ProtoAdapter.UINT32.decode(reader)
                16 -> startup_type = ProtoAdapter.STRING.decode(reader)
                2 -> package_name = ProtoAdapter.STRING.decode(reader)
                3 -> process_name = ProtoAdapter.STRING.decode(reader)
                // Repeated message fields append one element per tag occurrence, keeping wire
                // order.
                11 -> activities.add(Activity.ADAPTER.decode(reader))
                14 -> longBinderTransactions.add(BinderTransaction.ADAPTER.decode(reader))
                4 -> zygote_new_process = ProtoAdapter.BOOL.decode(reader)
                6 -> activity_hosting_process_count = ProtoAdapter.UINT32.decode(reader)
                22 -> time_to_initial_display = ProtoAdapter.INT64.decode(reader)
                23 -> time_to_full_display = ProtoAdapter.INT64.decode(reader)
                13 -> event_timestamps = EventTimestamps.ADAPTER.decode(reader)
                5 -> to_first_frame = ToFirstFrame.ADAPTER.decode(reader)
                8 -> hsc = HscMetrics.ADAPTER.decode(reader)
                9 -> report_fully_drawn = Slice.ADAPTER.decode(reader)
                12 -> optimizationStatus.add(OptimizationStatus.ADAPTER.decode(reader))
                19 -> verifyClass.add(VerifyClass.ADAPTER.decode(reader))
                20 -> dlopenFile.add(ProtoAdapter.STRING.decode(reader))
                18 -> startupConcurrentToLaunch.add(ProtoAdapter.STRING.decode(reader))
                15 -> system_state = SystemState.ADAPTER.decode(reader)
                17 -> slowStartReason.add(ProtoAdapter.STRING.decode(reader))
                21 -> slowStartReasonDetailed.add(SlowStartReasonDetailed.ADAPTER.decode(reader))
                24 -> slowStartReasonWithDetails.add(SlowStartReason.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        // Absent singular fields stay null, repeated fields stay as empty lists, and unknownFields
        // holds the skipped bytes for re-encoding.
        return AndroidStartupMetric.Startup(
            startupId = startup_id,
            startupType = startup_type,
            packageName = package_name,
            processName = process_name,
            activities = activities,
            longBinderTransactions = longBinderTransactions,
            zygoteNewProcess = zygote_new_process,
            activityHostingProcessCount = activity_hosting_process_count,
            timeToInitialDisplay = time_to_initial_display,
            timeToFullDisplay = time_to_full_display,
            eventTimestamps = event_timestamps,
            toFirstFrame = to_first_frame,
            hsc = hsc,
            reportFullyDrawn = report_fully_drawn,
            optimizationStatus = optimizationStatus,
            verifyClass = verifyClass,
            dlopenFile = dlopenFile,
            startupConcurrentToLaunch = startupConcurrentToLaunch,
            systemState = system_state,
            slowStartReason = slowStartReason,
            slowStartReasonDetailed = slowStartReasonDetailed,
            slowStartReasonWithDetails = slowStartReasonWithDetails,
            unknownFields = unknownFields
        )
    }
}
