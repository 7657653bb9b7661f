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

/**
 * Converts AndroidStartupMetric.Startup to and from protobuf wire bytes. encodedSize and both
 * encode overloads must cover the same fields with the same tags, or the length prefix written for
 * an enclosing message stops matching the bytes that follow it.
 */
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
    override fun redact(value: AndroidStartupMetric.Startup): AndroidStartupMetric.Startup = value
    /**
     * Must return exactly the byte count that encode writes. A key takes one byte for tags 1 to 15
     * and two bytes for tags 16 to 24. For example, startup_type under tag 16 has key 128, which
     * is a two-byte varint. A null field or an empty list adds 0.
     */
    override fun encodedSize(value: Startup): Int {
        // Unknown fields are counted because both encode overloads write them back verbatim.
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.startup_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.startup_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.package_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.process_name)
        // Repeated message fields are not packed. Each element gets its own tag and length prefix.
        size += Activity.ADAPTER.asRepeated().encodedSizeWithTag(11, value.activities)
        size += BinderTransaction.ADAPTER.asRepeated().encodedSizeWithTag(14, value.long_binder_transactions)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.zygote_new_process)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.activity_hosting_process_count)
        size += ProtoAdapter.INT64.encodedSizeWithTag(22, value.time_to_initial_display)
        size += ProtoAdapter.INT64.encodedSizeWithTag(23, value.time_to_full_display)
        size += EventTimestamps.ADAPTER.encodedSizeWithTag(13, value.event_timestamps)
        size += ToFirstFrame.ADAPTER.encodedSizeWithTag(5, value.to_first_frame)
        size += HscMetrics.ADAPTER.encodedSizeWithTag(8, value.hsc)
        size += Slice.ADAPTER.encodedSizeWithTag(9, value.report_fully_drawn)
        size += OptimizationStatus.ADAPTER.asRepeated().encodedSizeWithTag(12, value.optimization_status)
        size += VerifyClass.ADAPTER.asRepeated().encodedSizeWithTag(19, value.verify_class)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(20, value.dlopen_file)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(18, value.startup_concurrent_to_launch)
        size += SystemState.ADAPTER.encodedSizeWithTag(15, value.system_state)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(17, value.slow_start_reason)
        size += SlowStartReasonDetailed.ADAPTER.asRepeated()
            .encodedSizeWithTag(21, value.slow_start_reason_detailed)
        size += SlowStartReason.ADAPTER.asRepeated()
            .encodedSizeWithTag(24, value.slow_start_reason_with_details)
        return size
    }

    /**
     * Fields go out in declaration order, not tag order, so tag 16 follows tag 1. Decode accepts
     * any order. Null fields and empty lists write nothing.
     */
    override fun encode(writer: ProtoWriter, value: AndroidStartupMetric.Startup) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.startup_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.startup_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.package_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.process_name)
        Activity.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.activities)
        BinderTransaction.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.long_binder_transactions)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.zygote_new_process)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.activity_hosting_process_count)
        // Tags 22 and 23 need two-byte keys, and a negative INT64 takes ten varint bytes on top of
        // that.
        ProtoAdapter.INT64.encodeWithTag(writer, 22, value.time_to_initial_display)
        ProtoAdapter.INT64.encodeWithTag(writer, 23, value.time_to_full_display)
        EventTimestamps.ADAPTER.encodeWithTag(writer, 13, value.event_timestamps)
        ToFirstFrame.ADAPTER.encodeWithTag(writer, 5, value.to_first_frame)
        HscMetrics.ADAPTER.encodeWithTag(writer, 8, value.hsc)
        Slice.ADAPTER.encodeWithTag(writer, 9, value.report_fully_drawn)
        OptimizationStatus.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.optimization_status)
        VerifyClass.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.verify_class)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 20, value.dlopen_file)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.startup_concurrent_to_launch)
        SystemState.ADAPTER.encodeWithTag(writer, 15, value.system_state)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 17, value.slow_start_reason)
        SlowStartReasonDetailed.ADAPTER.asRepeated()
            .encodeWithTag(writer, 21, value.slow_start_reason_detailed)
        SlowStartReason.ADAPTER.asRepeated().encodeWithTag(writer, 24, value.slow_start_reason_with_details)
        // Unknown fields go last, after every known field.
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer takes the fields from last to first.
    override fun encode(writer: ReverseProtoWriter, value: AndroidStartupMetric.Startup) {
        // Unknown fields are written first here so they land last in the finished bytes, the same
        // place the forward encode puts them.
        writer.writeBytes(value.unknownFields)
        SlowStartReason.ADAPTER.asRepeated().encodeWithTag(writer, 24, value.slow_start_reason_with_details)
        SlowStartReasonDetailed.ADAPTER.asRepeated()
            .encodeWithTag(writer, 21, value.slow_start_reason_detailed)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 17, value.slow_start_reason)
        SystemState.ADAPTER.encodeWithTag(writer, 15, value.system_state)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.startup_concurrent_to_launch)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 20, value.dlopen_file)
        VerifyClass.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.verify_class)
        OptimizationStatus.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.optimization_status)
        Slice.ADAPTER.encodeWithTag(writer, 9, value.report_fully_drawn)
        HscMetrics.ADAPTER.encodeWithTag(writer, 8, value.hsc)
        ToFirstFrame.ADAPTER.encodeWithTag(writer, 5, value.to_first_frame)
        EventTimestamps.ADAPTER.encodeWithTag(writer, 13, value.event_timestamps)
        ProtoAdapter.INT64.encodeWithTag(writer, 23, value.time_to_full_display)
        ProtoAdapter.INT64.encodeWithTag(writer, 22, value.time_to_initial_display)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.activity_hosting_process_count)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.zygote_new_process)
        BinderTransaction.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.long_binder_transactions)
        Activity.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.activities)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.process_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.package_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.startup_type)
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.startup_id)
    }

    /**
     * Absent singular fields stay null, so a missing value stays distinct from zero.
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
        // forEachTag returns the bytes of every tag sent to readUnknownField. Fields this adapter
        // does not know therefore survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // UINT32 is read into a signed Int, so a wire value of 4294967295 comes back as
                // -1.
                1 -> startup_id = ProtoAdapter.UINT32.decode(reader)
                16 -> startup_type = ProtoAdapter.STRING.decode(reader)
                2 -> package_name = ProtoAdapter.STRING.decode(reader)
                3 -> process_name = ProtoAdapter.STRING.decode(reader)
                // Repeated fields accumulate in wire order. The singular fields below keep only
                // the last value seen.
                11 -> activities.add(Activity.ADAPTER.decode(reader))
                14 -> longBinderTransactions.add(BinderTransaction.ADAPTER.decode(reader))
                4 -> zygote_new_process = ProtoAdapter.BOOL.decode(reader)
                6 -> activity_hosting_process_count = ProtoAdapter.UINT32.decode(reader)
                22 -> time_to_initial_display = ProtoAdapter.INT64.decode(reader)
                23 -> time_to_full_display = ProtoAdapter.INT64.decode(reader)
                // A second occurrence of a message field replaces the first rather than merging
                // with it.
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
        // An absent repeated field arrives here as an empty list, never null.
        return AndroidStartupMetric.Startup(
            startup_id = startup_id,
            startup_type = startup_type,
            package_name = package_name,
            process_name = process_name,
            activities = activities,
            long_binder_transactions = longBinderTransactions,
            zygote_new_process = zygote_new_process,
            activity_hosting_process_count = activity_hosting_process_count,
            time_to_initial_display = time_to_initial_display,
            time_to_full_display = time_to_full_display,
            event_timestamps = event_timestamps,
            to_first_frame = to_first_frame,
            hsc = hsc,
            report_fully_drawn = report_fully_drawn,
            optimization_status = optimizationStatus,
            verify_class = verifyClass,
            dlopen_file = dlopenFile,
            startup_concurrent_to_launch = startupConcurrentToLaunch,
            system_state = system_state,
            slow_start_reason = slowStartReason,
            slow_start_reason_detailed = slowStartReasonDetailed,
            slow_start_reason_with_details = slowStartReasonWithDetails,
            unknownFields = unknownFields
        )
    }
}
