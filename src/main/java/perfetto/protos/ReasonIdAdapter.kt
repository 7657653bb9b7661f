/*
 * Maps the wire numbers of the ReasonId enum to its constants for Wire's enum adapter.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.reflect.KClass
import perfetto.protos.AndroidStartupMetric.SlowStartReason.ReasonId

class ReasonIdAdapter(
  type: KClass<ReasonId>,
  syntax: Syntax,
  identity: ReasonId?
) : EnumAdapter<ReasonId>(type, syntax, identity) {
  /**
   * Numbers 0 to 24 map one-to-one in declaration order. Any other number, such as 25 or -1,
   * returns null, which Wire's EnumAdapter reports as EnumConstantNotFoundException during
   * decoding; SlowStartReasonAdapter catches that exception to keep the raw number.
   */
  override fun fromValue(value: Int): ReasonId? = when (value) {
    0 -> ReasonId.REASON_ID_UNSPECIFIED
    1 -> ReasonId.NO_BASELINE_OR_CLOUD_PROFILES
    2 -> ReasonId.RUN_FROM_APK
    3 -> ReasonId.UNLOCK_RUNNING
    4 -> ReasonId.APP_IN_DEBUGGABLE_MODE
    5 -> ReasonId.GC_ACTIVITY
    6 -> ReasonId.DEX2OAT_RUNNING
    7 -> ReasonId.INSTALLD_RUNNING
    8 -> ReasonId.MAIN_THREAD_TIME_SPENT_IN_RUNNABLE
    9 -> ReasonId.MAIN_THREAD_TIME_SPENT_IN_INTERRUPTIBLE_SLEEP
    10 -> ReasonId.MAIN_THREAD_TIME_SPENT_IN_BLOCKING_IO
    11 -> ReasonId.MAIN_THREAD_TIME_SPENT_IN_OPEN_DEX_FILES_FROM_OAT
    12 -> ReasonId.TIME_SPENT_IN_BIND_APPLICATION
    13 -> ReasonId.TIME_SPENT_IN_VIEW_INFLATION
    14 -> ReasonId.TIME_SPENT_IN_RESOURCES_MANAGER_GET_RESOURCES
    15 -> ReasonId.TIME_SPENT_VERIFYING_CLASSES
    16 -> ReasonId.POTENTIAL_CPU_CONTENTION_WITH_ANOTHER_PROCESS
    17 -> ReasonId.JIT_ACTIVITY
    18 -> ReasonId.MAIN_THREAD_LOCK_CONTENTION
    19 -> ReasonId.MAIN_THREAD_MONITOR_CONTENTION
    20 -> ReasonId.JIT_COMPILED_METHODS
    21 -> ReasonId.BROADCAST_DISPATCHED_COUNT
    22 -> ReasonId.BROADCAST_RECEIVED_COUNT
    23 -> ReasonId.STARTUP_RUNNING_CONCURRENT
    24 -> ReasonId.MAIN_THREAD_BINDER_TRANSCATIONS_BLOCKED
    else -> null
  }
}
