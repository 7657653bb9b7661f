/*
 * Converts the AndroidStartupMetric.ToFirstFrame message to and from protobuf wire bytes through
 * Wire's ProtoAdapter contract. decode walks the input tag by tag into nullable locals and builds
 * the message once the input ends. The two encode methods and encodedSize each visit the same
 * thirty-one fields with the same tag numbers and adapters. Nested Slice, TaskStateBreakdown and
 * McyclesByCoreType values are handed to those types' own ADAPTER instances. The forward encode,
 * the reverse encode and encodedSize must stay in step, because a field added to one but not the
 * others makes the predicted size disagree with the bytes actually written.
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
 * Passes null as ProtoAdapter's type URL and hands emptyValue1 on unchanged as the adapter's
 * identity value.
 */
internal class ToFirstFrameAdapter(encoding: FieldEncoding, kc: KClass<*>, syntax: Syntax, emptyValue1: AndroidStartupMetric.ToFirstFrame?) : ProtoAdapter<AndroidStartupMetric.ToFirstFrame>(encoding, kc, null, syntax, emptyValue1) {
    /**
     * Returns the same instance, so no field is cleared or replaced when a caller asks for a
     * redacted copy.
     */
    override fun redact(value: AndroidStartupMetric.ToFirstFrame): AndroidStartupMetric.ToFirstFrame = value
    /**
     * Reads one ToFirstFrame from the reader's current message bounds, filling locals as tags
     * arrive in whatever order the input uses.
     */
    override fun decode(reader: ProtoReader): AndroidStartupMetric.ToFirstFrame {
        // Every field starts as null, so a tag missing from the input leaves the matching
        // constructor argument null rather than a default such as 0.
        var dur_ns: Long? = null
        var dur_ms: Double? = null
        var main_thread_by_task_state: AndroidStartupMetric.TaskStateBreakdown? = null
        var mcycles_by_core_type: AndroidStartupMetric.McyclesByCoreType? = null
        // Filled from a UINT32 field into a Kotlin Int, so a stored value above 2147483647 keeps
        // its 32 bits and reads as a negative number.
        var other_processes_spawned_count: Int? = null
        var time_activity_manager: AndroidStartupMetric.Slice? = null
        var time_activity_thread_main: AndroidStartupMetric.Slice? = null
        var time_bind_application: AndroidStartupMetric.Slice? = null
        var time_activity_start: AndroidStartupMetric.Slice? = null
        var time_activity_resume: AndroidStartupMetric.Slice? = null
        var time_activity_restart: AndroidStartupMetric.Slice? = null
        var time_choreographer: AndroidStartupMetric.Slice? = null
        var time_inflate: AndroidStartupMetric.Slice? = null
        var time_get_resources: AndroidStartupMetric.Slice? = null
        var time_before_start_process: AndroidStartupMetric.Slice? = null
        var time_during_start_process: AndroidStartupMetric.Slice? = null
        var time_to_running_state: AndroidStartupMetric.Slice? = null
        var to_post_fork: AndroidStartupMetric.Slice? = null
        var to_activity_thread_main: AndroidStartupMetric.Slice? = null
        var to_bind_application: AndroidStartupMetric.Slice? = null
        var time_post_fork: AndroidStartupMetric.Slice? = null
        var time_dex_open: AndroidStartupMetric.Slice? = null
        var time_verify_class: AndroidStartupMetric.Slice? = null
        var jit_compiled_methods: Int? = null
        var time_jit_thread_pool_on_cpu: AndroidStartupMetric.Slice? = null
        var time_gc_total: AndroidStartupMetric.Slice? = null
        var time_gc_on_cpu: AndroidStartupMetric.Slice? = null
        var time_lock_contention_thread_main: AndroidStartupMetric.Slice? = null
        var time_monitor_contention_thread_main: AndroidStartupMetric.Slice? = null
        var time_dex_open_thread_main: AndroidStartupMetric.Slice? = null
        var time_dlopen_thread_main: AndroidStartupMetric.Slice? = null
        // forEachTag runs the lambda once per field key until the message ends and returns the
        // bytes gathered by readUnknownField. Each branch must consume exactly its own field's
        // payload, or the next key is read from the wrong position.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // If a tag appears more than once, its branch simply reassigns, so the last
                // occurrence wins, for nested messages as well as for scalars.
                1 -> dur_ns = ProtoAdapter.INT64.decode(reader)
                // Nested message fields are decoded by their own type's ADAPTER, which reads the
                // length prefix and then only that many bytes of submessage.
                2 -> main_thread_by_task_state = AndroidStartupMetric.TaskStateBreakdown.ADAPTER.decode(reader)
                3 -> other_processes_spawned_count = ProtoAdapter.UINT32.decode(reader)
                4 -> time_activity_manager = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                5 -> time_activity_thread_main = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                6 -> time_bind_application = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                7 -> time_activity_start = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                8 -> time_activity_resume = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                9 -> time_choreographer = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                10 -> time_before_start_process = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                11 -> time_during_start_process = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                // Tags 12 to 15 have no branch here, so a field with one of those numbers falls to
                // else and is kept as unknown bytes.
                16 -> time_post_fork = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                // Tag 17 carries the duration as a DOUBLE, a fixed eight-byte value, next to the
                // INT64 at tag 1. The two are decoded independently and nothing here checks that
                // they agree.
                17 -> dur_ms = ProtoAdapter.DOUBLE.decode(reader)
                18 -> to_post_fork = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                19 -> to_activity_thread_main = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                20 -> to_bind_application = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                21 -> time_activity_restart = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                22 -> time_inflate = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                23 -> time_get_resources = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                24 -> time_dex_open = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                25 -> time_verify_class = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                26 -> mcycles_by_core_type = AndroidStartupMetric.McyclesByCoreType.ADAPTER.decode(reader)
                // Same UINT32-into-Int rule as tag 3, so very large counts also arrive negative.
                27 -> jit_compiled_methods = ProtoAdapter.UINT32.decode(reader)
                28 -> time_jit_thread_pool_on_cpu = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                29 -> time_gc_total = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                30 -> time_gc_on_cpu = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                31 -> time_lock_contention_thread_main = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                32 -> time_monitor_contention_thread_main = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                33 -> time_dex_open_thread_main = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                34 -> time_dlopen_thread_main = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                // Tag 35 is the highest number handled, yet time_to_running_state sits among the
                // start-process fields in the constructor call below.
                35 -> time_to_running_state = AndroidStartupMetric.Slice.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Arguments are positional and must follow the ToFirstFrame constructor's parameter order,
        // which differs from tag order. Swapping two Slice arguments would still compile but would
        // put each value in the wrong field.
        return AndroidStartupMetric.ToFirstFrame(dur_ns, dur_ms,
                main_thread_by_task_state, mcycles_by_core_type, other_processes_spawned_count,
                time_activity_manager, time_activity_thread_main, time_bind_application,
                time_activity_start, time_activity_resume, time_activity_restart,
                time_choreographer, time_inflate, time_get_resources,
                time_before_start_process, time_during_start_process, time_to_running_state,
                to_post_fork, to_activity_thread_main, to_bind_application,
                time_post_fork, time_dex_open, time_verify_class,
                jit_compiled_methods, time_jit_thread_pool_on_cpu, time_gc_total,
                time_gc_on_cpu, time_lock_contention_thread_main, time_monitor_contention_thread_main,
                time_dex_open_thread_main, time_dlopen_thread_main, unknownFields)
    }

    /**
     * encodeWithTag writes nothing for a null value, so absent fields cost no bytes. Fields go out
     * in constructor order, not tag order, and protobuf readers accept either.
     */
    override fun encode(writer: ProtoWriter, value: AndroidStartupMetric.ToFirstFrame) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.durNs)
        // Tag 17 is written second, right after tag 1, matching where durMs sits among the
        // constructor parameters.
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 17, value.durMs)
        AndroidStartupMetric.TaskStateBreakdown.ADAPTER.encodeWithTag(writer, 2, value.mainThreadByTaskState)
        // McyclesByCoreType at tag 26 comes fourth, ahead of tags 3 to 25, again following
        // constructor order.
        AndroidStartupMetric.McyclesByCoreType.ADAPTER.encodeWithTag(writer, 26, value.mcyclesByCoreType)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.otherProcessesSpawnedCount)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 4, value.timeActivityManager)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 5, value.timeActivityThreadMain)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 6, value.timeBindApplication)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 7, value.timeActivityStart)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 8, value.timeActivityResume)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 21, value.timeActivityRestart)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 9, value.timeChoreographer)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 22, value.timeInflate)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 23, value.timeGetResources)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 10, value.timeBeforeStartProcess)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 11, value.timeDuringStartProcess)
        // Tag 35 appears between tags 11 and 18 for the same reason.
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 35, value.timeToRunningState)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 18, value.toPostFork)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 19, value.toActivityThreadMain)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 20, value.toBindApplication)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 16, value.timePostFork)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 24, value.timeDexOpen)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 25, value.timeVerifyClass)
        ProtoAdapter.UINT32.encodeWithTag(writer, 27, value.jitCompiledMethods)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 28, value.timeJitThreadPoolOnCpu)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 29, value.timeGcTotal)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 30, value.timeGcOnCpu)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 31, value.timeLockContentionThreadMain)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 32, value.timeMonitorContentionThreadMain)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 33, value.timeDexOpenThreadMain)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 34, value.timeDlopenThreadMain)
        // Unknown fields kept by decode are written back last, so a decode followed by an encode
        // still carries fields this adapter does not recognise.
        writer.writeBytes(value.unknownFields)
    }

    /**
     * ReverseProtoWriter builds its output from the end backwards. Every call here therefore
     * mirrors the forward encode, so the finished bytes come out in the same order.
     */
    override fun encode(writer: ReverseProtoWriter, value: AndroidStartupMetric.ToFirstFrame) {
        // Written first so that these bytes land at the very end of the output, after all known
        // fields.
        writer.writeBytes(value.unknownFields)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 34, value.timeDlopenThreadMain)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 33, value.timeDexOpenThreadMain)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 32, value.timeMonitorContentionThreadMain)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 31, value.timeLockContentionThreadMain)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 30, value.timeGcOnCpu)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 29, value.timeGcTotal)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 28, value.timeJitThreadPoolOnCpu)
        // Mirror of the forward call for tag 27. Keeping the two lists exact mirrors is what makes
        // both writers produce identical bytes.
        ProtoAdapter.UINT32.encodeWithTag(writer, 27, value.jitCompiledMethods)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 25, value.timeVerifyClass)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 24, value.timeDexOpen)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 16, value.timePostFork)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 20, value.toBindApplication)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 19, value.toActivityThreadMain)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 18, value.toPostFork)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 35, value.timeToRunningState)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 11, value.timeDuringStartProcess)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 10, value.timeBeforeStartProcess)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 23, value.timeGetResources)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 22, value.timeInflate)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 9, value.timeChoreographer)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 21, value.timeActivityRestart)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 8, value.timeActivityResume)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 7, value.timeActivityStart)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 6, value.timeBindApplication)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 5, value.timeActivityThreadMain)
        AndroidStartupMetric.Slice.ADAPTER.encodeWithTag(writer, 4, value.timeActivityManager)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.otherProcessesSpawnedCount)
        AndroidStartupMetric.McyclesByCoreType.ADAPTER.encodeWithTag(writer, 26, value.mcyclesByCoreType)
        AndroidStartupMetric.TaskStateBreakdown.ADAPTER.encodeWithTag(writer, 2, value.mainThreadByTaskState)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 17, value.durMs)
        // This last call produces the first bytes of the message, the tag 1 field.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.durNs)
    }

    /**
     * Must return exactly the byte count that encode produces, since an enclosing message writes
     * this number as the length prefix in front of the bytes.
     */
    override fun encodedSize(value: AndroidStartupMetric.ToFirstFrame): Int {
        // Starts from the raw unknown-field bytes, which are written back as they are and need no
        // extra key or length.
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.durNs)
        // Example: any non-null durMs costs 10 bytes. Its key, 17 shl 3 or 1, equals 137, which
        // needs a two-byte varint, and the double adds eight fixed bytes.
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(17, value.durMs)
        size += AndroidStartupMetric.TaskStateBreakdown.ADAPTER.encodedSizeWithTag(2, value.mainThreadByTaskState)
        size += AndroidStartupMetric.McyclesByCoreType.ADAPTER.encodedSizeWithTag(26, value.mcyclesByCoreType)
        // Example: otherProcessesSpawnedCount = 3 adds 2 bytes, one key byte and one varint byte.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.otherProcessesSpawnedCount)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(4, value.timeActivityManager)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(5, value.timeActivityThreadMain)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(6, value.timeBindApplication)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(7, value.timeActivityStart)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(8, value.timeActivityResume)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(21, value.timeActivityRestart)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(9, value.timeChoreographer)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(22, value.timeInflate)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(23, value.timeGetResources)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(10, value.timeBeforeStartProcess)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(11, value.timeDuringStartProcess)
        // Tag 35 gives key 282, also two bytes. A Slice adds its length varint and its own
        // encodedSize, so a 5-byte Slice costs 2 + 1 + 5 = 8 bytes.
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(35, value.timeToRunningState)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(18, value.toPostFork)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(19, value.toActivityThreadMain)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(20, value.toBindApplication)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(16, value.timePostFork)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(24, value.timeDexOpen)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(25, value.timeVerifyClass)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(27, value.jitCompiledMethods)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(28, value.timeJitThreadPoolOnCpu)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(29, value.timeGcTotal)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(30, value.timeGcOnCpu)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(31, value.timeLockContentionThreadMain)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(32, value.timeMonitorContentionThreadMain)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(33, value.timeDexOpenThreadMain)
        size += AndroidStartupMetric.Slice.ADAPTER.encodedSizeWithTag(34, value.timeDlopenThreadMain)
        return size
    }

}
