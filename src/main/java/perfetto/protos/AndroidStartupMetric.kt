/*
 * Defines immutable value types for a proto2 startup metric: a root message holding a list of
 * `Startup` records, each of which nests activities, binder transactions, a first-frame timing
 * breakdown, system state and slow-start reasons. Optional scalar fields are nullable properties,
 * and repeated fields are lists copied into immutable form at construction. Each type compares
 * `unknownFields` first, lazily caches its hash in the `hashCode` field inherited from `Message`,
 * and prints only fields that are set or non-empty. Encoding and decoding go through each type's
 * companion `ADAPTER`, which is handed to the `Message` superclass constructor. Builders are not
 * available, so every change means constructing a new instance with named arguments.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Root message with one repeated field, `startup`. Omitting the argument yields an empty list.
 * `unknownFields` keeps bytes of fields this class does not model, so they are written back out
 * when the message is re-encoded.
 */
class AndroidStartupMetric(
  startup: List<Startup> = ArrayList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AndroidStartupMetric, Nothing>(ADAPTER, unknownFields) {
  /**
   * `immutableCopyOf` stores an unmodifiable copy, so later changes to the caller's list do not
   * reach the message. The string names the field in any error the copy raises.
   */
  val startup: List<Startup> = immutableCopyOf("startup", startup)

  /**
   * Always throws `AssertionError`, and the `Nothing` return type tells callers it never returns.
   * To change a value, build a new `AndroidStartupMetric` with named arguments and pass the old
   * `unknownFields` along if unmodeled data must survive.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two metrics are equal only if their unknown bytes match and their `startup` lists match
   * element by element in order. The same `Startup`s in a different order therefore compare
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidStartupMetric) return false
    // Unknown bytes are checked before the modeled field, so messages that differ only in fields
    // this class cannot see still compare unequal.
    if (unknownFields != other.unknownFields) return false
    return startup == other.startup
  }

  /**
   * Uses the cached value if there is one; otherwise it folds the unknown bytes and the list into
   * one `Int`. With unknown-field hash U and list hash S the result is U*37+S. Overflow wraps
   * silently, as `Int` arithmetic always does in Kotlin.
   */
  override fun hashCode(): Int {
    var result = hashCode
    // Zero means "not yet computed". A message whose real hash is 0 is recomputed on every call,
    // but it still returns the same value each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + startup.hashCode()
      // Caches the result in the field inherited from `Message`. That is sound only because every
      // property is a read-only `val` that is fixed at construction.
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The label appears only for a non-empty list, so a metric with no startups prints as
    // `AndroidStartupMetric{}`.
    if (startup.isNotEmpty()) result += """startup=$startup"""
    return result.joinToString(prefix = "AndroidStartupMetric{", separator = ", ", postfix = "}")
  }

  /**
   * An activity that is part of the startup.
   */
  class Activity(
    val name: String? = null,
    val method: String? = null,
    val tsMethodStart: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Activity, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws like every `newBuilder` in this type family. Create a new `Activity` with named
     * arguments instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal when the unknown bytes and all three optional fields match. Two nulls count as equal,
     * so two empty `Activity` objects are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Activity) return false
      if (unknownFields != other.unknownFields) return false
      return name == other.name &&
          method == other.method &&
          tsMethodStart == other.tsMethodStart
    }

    /**
     * Folds three fields after the unknown bytes, and a null field contributes 0. For example,
     * with name and method null and `tsMethodStart` = 7L, a `Long` of 7 hashes to 7, giving
     * ((U*37+0)*37+0)*37+7 = U*50653+7.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (method?.hashCode() ?: 0)
        result = result * 37 + (tsMethodStart?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // String values go through `sanitize`, which backslash-escapes delimiter characters such as
      // commas and braces so that text inside a name cannot be confused with the output's own
      // separators. The `Long` timestamp is printed as is.
      name?.let { result += """name=${sanitize(name)}""" }
      method?.let { result += """method=${sanitize(method)}""" }
      // The printed label uses the snake_case field name `ts_method_start`, not the Kotlin
      // property name.
      tsMethodStart?.let { result += """ts_method_start=$it""" }
      return result.joinToString(prefix = "Activity{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Activity> = ActivityAdapter(FieldEncoding.LENGTH_DELIMITED,
          Activity::class, Syntax.PROTO_2, null)
    }
  }

  /**
   * The threshold value and unit.
   */
  class ThresholdValue(
    val value: Long? = null,
    val unit: ThresholdUnit? = null,
    val higherExpected: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ThresholdValue, Nothing>(ADAPTER, unknownFields) {
    /**
     * Never returns a builder; construct a new `ThresholdValue` to change `value`, `unit` or
     * `higherExpected`.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * `unit` is an enum, so equality is identity of the constant. Two `ThresholdValue`s with the
     * same number but different units are unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ThresholdValue) return false
      if (unknownFields != other.unknownFields) return false
      return value == other.value &&
          unit == other.unit &&
          higherExpected == other.higherExpected
    }

    /**
     * A `Boolean` hashes to 1231 for true and 1237 for false on the JVM. With only
     * `higherExpected` = true set, the result is U*50653+1231. `unit` adds its enum hash, which is
     * identity-based, so it can differ between JVM runs. Do not persist these hash codes.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (value?.hashCode() ?: 0)
        result = result * 37 + (unit?.hashCode() ?: 0)
        result = result * 37 + (higherExpected?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The label printed for the `value` property is `value_`, so anything that parses this text
      // must look for that label.
      value?.let { result += """value_=$it""" }
      unit?.let { result += """unit=$it""" }
      higherExpected?.let { result += """higher_expected=$it""" }
      return result.joinToString(prefix = "ThresholdValue{", separator = ", ", postfix = "}")
    }

    /**
     * Units for `ThresholdValue`. Each constant carries its wire number in `value`, so reordering
     * constants does not change encoding, but changing a number would make existing encoded data
     * decode as a different unit.
     */
    enum class ThresholdUnit(
      override val `value`: Int,
    ) : WireEnum {
      /**
       * Number 0 is the unspecified unit. It is also handed to the adapter below as its identity
       * value.
       */
      THRESHOLD_UNIT_UNSPECIFIED(0),
      NS(1),
      PERCENTAGE(2),
      TRUE_OR_FALSE(3),
      COUNT(4),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ThresholdUnit> = object : EnumAdapter<ThresholdUnit>(
            ThresholdUnit::class, Syntax.PROTO_2, THRESHOLD_UNIT_UNSPECIFIED) {
          // Linear search over the constants: `fromValue(4)` returns `COUNT`, and `fromValue(9)`
          // returns null because no constant carries 9. Callers must handle the null for numbers
          // this enum does not list.
          override fun fromValue(value: Int): ThresholdUnit? = values().firstOrNull { it.value == value }
        }
      }
    }

    /**
     * Adapter handed to `ThresholdValue`'s `Message` constructor, so `encode()` on any instance
     * goes through it.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ThresholdValue> = ThresholdValueAdapter(FieldEncoding.LENGTH_DELIMITED,
          ThresholdValue::class, Syntax.PROTO_2, null)
    }
  }

  /**
   * The actual observed value and duration.
   */
  class ActualValue(
    val value: Long? = null,
    val duration: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ActualValue, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws; build a new `ActualValue` instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal when unknown bytes, `value` and `duration` all match, with null matching only null.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ActualValue) return false
      if (unknownFields != other.unknownFields) return false
      return value == other.value &&
          duration == other.duration
    }

    /**
     * Two fields after the unknown bytes. For `value` = 2 and `duration` = null: (U*37+2)*37+0 =
     * U*1369+74.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (value?.hashCode() ?: 0)
        result = result * 37 + (duration?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      value?.let { result += """value_=$it""" }
      // The `duration` property prints under the label `dur`, and `value` under `value_`.
      duration?.let { result += """dur=$it""" }
      return result.joinToString(prefix = "ActualValue{", separator = ", ", postfix = "}")
    }

    /**
     * Companion adapter for `ActualValue`, exposed to Java as a static field.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ActualValue> = ActualValueAdapter(FieldEncoding.LENGTH_DELIMITED,
          ActualValue::class, Syntax.PROTO_2, null)
    }
  }

  /**
   * Duration of a slice in nanoseconds and milliseconds.
   */
  class Slice(
    val durNs: Long? = null,
    val durMs: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Slice, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws; a changed slice needs a new `Slice` instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares both duration forms; `durNs` and `durMs` are independent fields, and neither is
     * derived from the other here.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Slice) return false
      if (unknownFields != other.unknownFields) return false
      return durNs == other.durNs &&
          durMs == other.durMs
    }

    /**
     * For `durNs` = 5 and `durMs` = null, a `Long` of 5 hashes to 5, so the result is
     * (U*37+5)*37+0 = U*1369+185. Because many other types nest `Slice`, this cached value feeds
     * into their hashes.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (durNs?.hashCode() ?: 0)
        result = result * 37 + (durMs?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Prints only the set durations; for example `Slice(durNs = 5)` prints as `Slice{dur_ns=5}`,
      // and an empty slice prints as `Slice{}`.
      durNs?.let { result += """dur_ns=$it""" }
      durMs?.let { result += """dur_ms=$it""" }
      return result.joinToString(prefix = "Slice{", separator = ", ", postfix = "}")
    }

    /**
     * Adapter for `Slice`, which is shared by every message here that has a `Slice` field.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Slice> = SliceAdapter(FieldEncoding.LENGTH_DELIMITED, Slice::class,
          Syntax.PROTO_2, null)
    }
  }

  /**
   * A long binder transaction that is part of the startup.
   */
  class BinderTransaction(
    val duration: Slice? = null,
    val thread: String? = null,
    val destinationThread: String? = null,
    val destinationProcess: String? = null,
    val flags: String? = null,
    val code: String? = null,
    val dataSize: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<BinderTransaction, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws; construct a new `BinderTransaction` instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * `duration` is a nested `Slice`, so this comparison recurses into `Slice.equals`. The string
     * fields are compared by content.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BinderTransaction) return false
      if (unknownFields != other.unknownFields) return false
      return duration == other.duration &&
          thread == other.thread &&
          destinationThread == other.destinationThread &&
          destinationProcess == other.destinationProcess &&
          flags == other.flags &&
          code == other.code &&
          dataSize == other.dataSize
    }

    /**
     * Seven fields are folded in order after the unknown bytes. `duration` contributes the nested
     * `Slice`'s hash, which that `Slice` computes once and caches, so repeated hashing of a
     * transaction is cheap.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (duration?.hashCode() ?: 0)
        result = result * 37 + (thread?.hashCode() ?: 0)
        result = result * 37 + (destinationThread?.hashCode() ?: 0)
        result = result * 37 + (destinationProcess?.hashCode() ?: 0)
        result = result * 37 + (flags?.hashCode() ?: 0)
        result = result * 37 + (code?.hashCode() ?: 0)
        result = result * 37 + (dataSize?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The nested slice prints through its own `toString`, for example
      // `duration=Slice{dur_ns=5}`. The string fields below are sanitized so their commas and
      // braces are escaped.
      duration?.let { result += """duration=$duration""" }
      thread?.let { result += """thread=${sanitize(thread)}""" }
      destinationThread?.let { result += """destination_thread=${sanitize(destinationThread)}""" }
      destinationProcess?.let { result += """destination_process=${sanitize(destinationProcess)}""" }
      flags?.let { result += """flags=${sanitize(flags)}""" }
      code?.let { result += """code=${sanitize(code)}""" }
      // `data_size` is a `Long` and is printed without escaping.
      dataSize?.let { result += """data_size=$it""" }
      return result.joinToString(prefix = "BinderTransaction{", separator = ", ", postfix = "}")
    }

    /**
     * Adapter for `BinderTransaction`, used when `Startup` encodes its `longBinderTransactions`
     * list.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BinderTransaction> = BinderTransactionAdapter(FieldEncoding.LENGTH_DELIMITED,
          BinderTransaction::class, Syntax.PROTO_2, null)
    }
  }

  /**
   * Five optional strings describing the optimization state of one entry. All of them are
   * independent, and any of them may be null.
   */
  class OptimizationStatus(
    val odexStatus: String? = null,
    val compilationFilter: String? = null,
    val compilationReason: String? = null,
    val location: String? = null,
    val summary: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<OptimizationStatus, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws; construct a new `OptimizationStatus` instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal only if all five strings and the unknown bytes match. A null string and an empty
     * string are different values.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OptimizationStatus) return false
      if (unknownFields != other.unknownFields) return false
      return odexStatus == other.odexStatus &&
          compilationFilter == other.compilationFilter &&
          compilationReason == other.compilationReason &&
          location == other.location &&
          summary == other.summary
    }

    /**
     * Each string's hash is folded with multiplier 37, and a missing string contributes 0. Field
     * order matters: swapping two strings between fields generally changes the hash.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (odexStatus?.hashCode() ?: 0)
        result = result * 37 + (compilationFilter?.hashCode() ?: 0)
        result = result * 37 + (compilationReason?.hashCode() ?: 0)
        result = result * 37 + (location?.hashCode() ?: 0)
        result = result * 37 + (summary?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Every value in this type is a string, so every printed value passes through `sanitize`.
      odexStatus?.let { result += """odex_status=${sanitize(odexStatus)}""" }
      compilationFilter?.let { result += """compilation_filter=${sanitize(compilationFilter)}""" }
      compilationReason?.let { result += """compilation_reason=${sanitize(compilationReason)}""" }
      location?.let { result += """location=${sanitize(location)}""" }
      summary?.let { result += """summary=${sanitize(summary)}""" }
      return result.joinToString(prefix = "OptimizationStatus{", separator = ", ", postfix = "}")
    }

    /**
     * Adapter for `OptimizationStatus`, used for the `optimizationStatus` list in `Startup`.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OptimizationStatus> = OptimizationStatusAdapter(FieldEncoding.LENGTH_DELIMITED,
          OptimizationStatus::class, Syntax.PROTO_2, null)
    }
  }

  /**
   * Time spent verifying a class.
   */
  class VerifyClass(
    val durNs: Long? = null,
    val name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<VerifyClass, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws; construct a new `VerifyClass` instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares `name` before `durNs`, which is the reverse of the constructor order. The order
     * only decides which mismatch stops the `&&` chain first; the result is the same.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VerifyClass) return false
      if (unknownFields != other.unknownFields) return false
      return name == other.name &&
          durNs == other.durNs
    }

    /**
     * Folds `name` then `durNs`. With `name` null and `durNs` = 3, the result is (U*37+0)*37+3 =
     * U*1369+3. Reordering these lines would change hash values but keep equal objects hashing
     * equal.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (durNs?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Output order follows the hash order, name first, regardless of constructor order.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      name?.let { result += """name=${sanitize(name)}""" }
      durNs?.let { result += """dur_ns=$it""" }
      return result.joinToString(prefix = "VerifyClass{", separator = ", ", postfix = "}")
    }

    /**
     * Adapter for `VerifyClass`, used for the `verifyClass` list in `Startup`.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<VerifyClass> = AndroidStartupMetricVerifyClassAdapter(FieldEncoding.LENGTH_DELIMITED,
          VerifyClass::class, Syntax.PROTO_2, null)
    }
  }

  /**
   * Holds a single optional nested `Slice`, `fullStartup`. An instance with nothing set still
   * exists as a message and prints as `HscMetrics{}`.
   */
  class HscMetrics(
    val fullStartup: Slice? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<HscMetrics, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws; construct a new `HscMetrics` instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Delegates to `Slice.equals` for the one field after checking the unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HscMetrics) return false
      if (unknownFields != other.unknownFields) return false
      return fullStartup == other.fullStartup
    }

    /**
     * The result is U*37 plus the nested slice's hash, or plus 0 when `fullStartup` is null.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (fullStartup?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Prints the nested slice through `Slice.toString`.
      fullStartup?.let { result += """full_startup=$fullStartup""" }
      return result.joinToString(prefix = "HscMetrics{", separator = ", ", postfix = "}")
    }

    /**
     * Adapter for `HscMetrics`, used for `Startup.hsc`.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<HscMetrics> = HscMetricsAdapter(FieldEncoding.LENGTH_DELIMITED,
          HscMetrics::class, Syntax.PROTO_2, null)
    }
  }

  /**
   * One startup record, and the hub that most other types in this file hang from. Scalars are
   * nullable optional fields; the eight list parameters default to empty lists and are copied into
   * immutable form by the property initializers below. Nested messages are referenced directly and
   * compared and hashed recursively.
   */
  class Startup(
    val startupId: Int? = null,
    val startupType: String? = null,
    val packageName: String? = null,
    val processName: String? = null,
    activities: List<Activity> = ArrayList(),
    longBinderTransactions: List<BinderTransaction> = ArrayList(),
    val zygoteNewProcess: Boolean? = null,
    val activityHostingProcessCount: Int? = null,
    val timeToInitialDisplay: Long? = null,
    val timeToFullDisplay: Long? = null,
    val eventTimestamps: EventTimestamps? = null,
    val toFirstFrame: ToFirstFrame? = null,
    val hsc: HscMetrics? = null,
    val reportFullyDrawn: Slice? = null,
    optimizationStatus: List<OptimizationStatus> = ArrayList(),
    verifyClass: List<VerifyClass> = ArrayList(),
    dlopenFile: List<String> = ArrayList(),
    startupConcurrentToLaunch: List<String> = ArrayList(),
    val systemState: SystemState? = null,
    slowStartReason: List<String> = ArrayList(),
    slowStartReasonDetailed: List<SlowStartReasonDetailed> = ArrayList(),
    slowStartReasonWithDetails: List<SlowStartReason> = ArrayList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Startup, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each repeated field is copied here, not exposed as the caller's list. The string passed to
     * `immutableCopyOf` is the field's wire name and is used in any error the copy raises.
     */
    val activities: List<Activity> = immutableCopyOf("activities", activities)

    val longBinderTransactions: List<BinderTransaction> =
      immutableCopyOf("long_binder_transactions", longBinderTransactions)

    val optimizationStatus: List<OptimizationStatus> =
      immutableCopyOf("optimization_status", optimizationStatus)

    val verifyClass: List<VerifyClass> = immutableCopyOf("verify_class", verifyClass)

    /**
     * A plain list of strings; it is sanitized element by element in `toString`.
     */
    val dlopenFile: List<String> = immutableCopyOf("dlopen_file", dlopenFile)

    /**
     * Startups that are concurrent to this startup.
     */
    val startupConcurrentToLaunch: List<String> = immutableCopyOf("startup_concurrent_to_launch",
        startupConcurrentToLaunch)

    /**
     * Free-text reasons as strings, kept separate from the structured `slowStartReasonWithDetails`
     * list.
     */
    val slowStartReason: List<String> = immutableCopyOf("slow_start_reason", slowStartReason)

    val slowStartReasonDetailed: List<SlowStartReasonDetailed> =
      immutableCopyOf("slow_start_reason_detailed", slowStartReasonDetailed)

    /**
     * Slow start reasons with thresholds and trace sections.
     */
    val slowStartReasonWithDetails: List<SlowStartReason> =
      immutableCopyOf("slow_start_reason_with_details", slowStartReasonWithDetails)

    /**
     * Throws; to change a startup, construct a new one and pass over every field you want to keep,
     * including `unknownFields`.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * All 22 fields are compared in constructor order, and `&&` stops at the first difference.
     * List fields compare element by element in order, and nested messages use their own `equals`.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Startup) return false
      // A difference only in unmodeled bytes makes two startups unequal before any field is read.
      if (unknownFields != other.unknownFields) return false
      return startupId == other.startupId &&
          startupType == other.startupType &&
          packageName == other.packageName &&
          processName == other.processName &&
          activities == other.activities &&
          longBinderTransactions == other.longBinderTransactions &&
          zygoteNewProcess == other.zygoteNewProcess &&
          activityHostingProcessCount == other.activityHostingProcessCount &&
          timeToInitialDisplay == other.timeToInitialDisplay &&
          timeToFullDisplay == other.timeToFullDisplay &&
          eventTimestamps == other.eventTimestamps &&
          toFirstFrame == other.toFirstFrame &&
          hsc == other.hsc &&
          reportFullyDrawn == other.reportFullyDrawn &&
          optimizationStatus == other.optimizationStatus &&
          verifyClass == other.verifyClass &&
          dlopenFile == other.dlopenFile &&
          startupConcurrentToLaunch == other.startupConcurrentToLaunch &&
          systemState == other.systemState &&
          slowStartReason == other.slowStartReason &&
          slowStartReasonDetailed == other.slowStartReasonDetailed &&
          slowStartReasonWithDetails == other.slowStartReasonWithDetails
    }

    /**
     * Folds all 22 fields with multiplier 37 after the unknown bytes. Nullable fields add 0 when
     * null; list fields are never null and use `List.hashCode`, which is 1 for an empty list.
     * Adding a field requires updating `equals`, `hashCode` and `toString` together.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (startupId?.hashCode() ?: 0)
        result = result * 37 + (startupType?.hashCode() ?: 0)
        result = result * 37 + (packageName?.hashCode() ?: 0)
        result = result * 37 + (processName?.hashCode() ?: 0)
        // An empty `activities` list contributes 1 here, not 0, per the `List` hash contract, so
        // "empty list" and "absent scalar" hash differently.
        result = result * 37 + activities.hashCode()
        result = result * 37 + longBinderTransactions.hashCode()
        result = result * 37 + (zygoteNewProcess?.hashCode() ?: 0)
        result = result * 37 + (activityHostingProcessCount?.hashCode() ?: 0)
        result = result * 37 + (timeToInitialDisplay?.hashCode() ?: 0)
        result = result * 37 + (timeToFullDisplay?.hashCode() ?: 0)
        // Nested messages hash recursively; a deep `toFirstFrame` tree is walked once per object,
        // after which each level's cached hash is reused.
        result = result * 37 + (eventTimestamps?.hashCode() ?: 0)
        result = result * 37 + (toFirstFrame?.hashCode() ?: 0)
        result = result * 37 + (hsc?.hashCode() ?: 0)
        result = result * 37 + (reportFullyDrawn?.hashCode() ?: 0)
        result = result * 37 + optimizationStatus.hashCode()
        result = result * 37 + verifyClass.hashCode()
        result = result * 37 + dlopenFile.hashCode()
        result = result * 37 + startupConcurrentToLaunch.hashCode()
        result = result * 37 + (systemState?.hashCode() ?: 0)
        result = result * 37 + slowStartReason.hashCode()
        result = result * 37 + slowStartReasonDetailed.hashCode()
        result = result * 37 + slowStartReasonWithDetails.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Output follows constructor order. Set scalars print with snake_case labels, and null ones
      // are skipped entirely.
      startupId?.let { result += """startup_id=$it""" }
      startupType?.let { result += """startup_type=${sanitize(startupType)}""" }
      packageName?.let { result += """package_name=${sanitize(packageName)}""" }
      processName?.let { result += """process_name=${sanitize(processName)}""" }
      // Message lists print through the list's own `toString`, giving the form
      // `activities=[Activity{...}, ...]`.
      if (activities.isNotEmpty()) result += """activities=$activities"""
      if (longBinderTransactions.isNotEmpty()) result +=
          """long_binder_transactions=$longBinderTransactions"""
      zygoteNewProcess?.let { result += """zygote_new_process=$it""" }
      activityHostingProcessCount?.let { result += """activity_hosting_process_count=$it""" }
      timeToInitialDisplay?.let { result += """time_to_initial_display=$it""" }
      timeToFullDisplay?.let { result += """time_to_full_display=$it""" }
      eventTimestamps?.let { result += """event_timestamps=$eventTimestamps""" }
      toFirstFrame?.let { result += """to_first_frame=$toFirstFrame""" }
      hsc?.let { result += """hsc=$hsc""" }
      reportFullyDrawn?.let { result += """report_fully_drawn=$reportFullyDrawn""" }
      if (optimizationStatus.isNotEmpty()) result += """optimization_status=$optimizationStatus"""
      if (verifyClass.isNotEmpty()) result += """verify_class=$verifyClass"""
      // String lists go through the list overload of `sanitize`, so each element is escaped before
      // being joined.
      if (dlopenFile.isNotEmpty()) result += """dlopen_file=${sanitize(dlopenFile)}"""
      if (startupConcurrentToLaunch.isNotEmpty()) result +=
          """startup_concurrent_to_launch=${sanitize(startupConcurrentToLaunch)}"""
      systemState?.let { result += """system_state=$systemState""" }
      if (slowStartReason.isNotEmpty()) result += """slow_start_reason=${sanitize(slowStartReason)}"""
      if (slowStartReasonDetailed.isNotEmpty()) result += """slow_start_reason_detailed=$slowStartReasonDetailed"""
      if (slowStartReasonWithDetails.isNotEmpty()) result +=
          """slow_start_reason_with_details=$slowStartReasonWithDetails"""
      // A startup with nothing set prints as `Startup{}`.
      return result.joinToString(prefix = "Startup{", separator = ", ", postfix = "}")
    }

    /**
     * Adapter for `Startup`, used by the root message to encode its `startup` list.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Startup> = StartupAdapter(FieldEncoding.LENGTH_DELIMITED, Startup::class,
          Syntax.PROTO_2, null)
    }
  }

  /**
   * Breakdown of the time up to the first frame: two totals, a task-state breakdown, a
   * per-core-type cycle count, two counts, and many optional `Slice` durations for individual
   * phases. All 31 fields are optional, and any subset may be set.
   */
  class ToFirstFrame(
    val durNs: Long? = null,
    val durMs: Double? = null,
    val mainThreadByTaskState: TaskStateBreakdown? = null,
    val mcyclesByCoreType: McyclesByCoreType? = null,
    val otherProcessesSpawnedCount: Int? = null,
    val timeActivityManager: Slice? = null,
    val timeActivityThreadMain: Slice? = null,
    val timeBindApplication: Slice? = null,
    val timeActivityStart: Slice? = null,
    val timeActivityResume: Slice? = null,
    val timeActivityRestart: Slice? = null,
    val timeChoreographer: Slice? = null,
    val timeInflate: Slice? = null,
    val timeGetResources: Slice? = null,
    val timeBeforeStartProcess: Slice? = null,
    val timeDuringStartProcess: Slice? = null,
    val timeToRunningState: Slice? = null,
    val toPostFork: Slice? = null,
    val toActivityThreadMain: Slice? = null,
    val toBindApplication: Slice? = null,
    val timePostFork: Slice? = null,
    val timeDexOpen: Slice? = null,
    val timeVerifyClass: Slice? = null,
    val jitCompiledMethods: Int? = null,
    val timeJitThreadPoolOnCpu: Slice? = null,
    val timeGcTotal: Slice? = null,
    val timeGcOnCpu: Slice? = null,
    val timeLockContentionThreadMain: Slice? = null,
    val timeMonitorContentionThreadMain: Slice? = null,
    val timeDexOpenThreadMain: Slice? = null,
    val timeDlopenThreadMain: Slice? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ToFirstFrame, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws; construct a new `ToFirstFrame` instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares all 31 fields in constructor order; each `Slice` field recurses into
     * `Slice.equals`, and the two nested breakdowns use their own `equals`.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ToFirstFrame) return false
      if (unknownFields != other.unknownFields) return false
      return durNs == other.durNs &&
          durMs == other.durMs &&
          mainThreadByTaskState == other.mainThreadByTaskState &&
          mcyclesByCoreType == other.mcyclesByCoreType &&
          otherProcessesSpawnedCount == other.otherProcessesSpawnedCount &&
          timeActivityManager == other.timeActivityManager &&
          timeActivityThreadMain == other.timeActivityThreadMain &&
          timeBindApplication == other.timeBindApplication &&
          timeActivityStart == other.timeActivityStart &&
          timeActivityResume == other.timeActivityResume &&
          timeActivityRestart == other.timeActivityRestart &&
          timeChoreographer == other.timeChoreographer &&
          timeInflate == other.timeInflate &&
          timeGetResources == other.timeGetResources &&
          timeBeforeStartProcess == other.timeBeforeStartProcess &&
          timeDuringStartProcess == other.timeDuringStartProcess &&
          timeToRunningState == other.timeToRunningState &&
          toPostFork == other.toPostFork &&
          toActivityThreadMain == other.toActivityThreadMain &&
          toBindApplication == other.toBindApplication &&
          timePostFork == other.timePostFork &&
          timeDexOpen == other.timeDexOpen &&
          timeVerifyClass == other.timeVerifyClass &&
          jitCompiledMethods == other.jitCompiledMethods &&
          timeJitThreadPoolOnCpu == other.timeJitThreadPoolOnCpu &&
          timeGcTotal == other.timeGcTotal &&
          timeGcOnCpu == other.timeGcOnCpu &&
          timeLockContentionThreadMain == other.timeLockContentionThreadMain &&
          timeMonitorContentionThreadMain == other.timeMonitorContentionThreadMain &&
          timeDexOpenThreadMain == other.timeDexOpenThreadMain &&
          timeDlopenThreadMain == other.timeDlopenThreadMain
    }

    /**
     * Folds all 31 fields with multiplier 37; the running value overflows and wraps long before
     * the last field, which is expected `Int` behavior. Each nested `Slice` contributes its own
     * cached hash.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (durNs?.hashCode() ?: 0)
        result = result * 37 + (durMs?.hashCode() ?: 0)
        result = result * 37 + (mainThreadByTaskState?.hashCode() ?: 0)
        result = result * 37 + (mcyclesByCoreType?.hashCode() ?: 0)
        result = result * 37 + (otherProcessesSpawnedCount?.hashCode() ?: 0)
        result = result * 37 + (timeActivityManager?.hashCode() ?: 0)
        result = result * 37 + (timeActivityThreadMain?.hashCode() ?: 0)
        result = result * 37 + (timeBindApplication?.hashCode() ?: 0)
        result = result * 37 + (timeActivityStart?.hashCode() ?: 0)
        result = result * 37 + (timeActivityResume?.hashCode() ?: 0)
        result = result * 37 + (timeActivityRestart?.hashCode() ?: 0)
        result = result * 37 + (timeChoreographer?.hashCode() ?: 0)
        result = result * 37 + (timeInflate?.hashCode() ?: 0)
        result = result * 37 + (timeGetResources?.hashCode() ?: 0)
        result = result * 37 + (timeBeforeStartProcess?.hashCode() ?: 0)
        result = result * 37 + (timeDuringStartProcess?.hashCode() ?: 0)
        result = result * 37 + (timeToRunningState?.hashCode() ?: 0)
        result = result * 37 + (toPostFork?.hashCode() ?: 0)
        result = result * 37 + (toActivityThreadMain?.hashCode() ?: 0)
        result = result * 37 + (toBindApplication?.hashCode() ?: 0)
        result = result * 37 + (timePostFork?.hashCode() ?: 0)
        result = result * 37 + (timeDexOpen?.hashCode() ?: 0)
        result = result * 37 + (timeVerifyClass?.hashCode() ?: 0)
        result = result * 37 + (jitCompiledMethods?.hashCode() ?: 0)
        result = result * 37 + (timeJitThreadPoolOnCpu?.hashCode() ?: 0)
        result = result * 37 + (timeGcTotal?.hashCode() ?: 0)
        result = result * 37 + (timeGcOnCpu?.hashCode() ?: 0)
        result = result * 37 + (timeLockContentionThreadMain?.hashCode() ?: 0)
        result = result * 37 + (timeMonitorContentionThreadMain?.hashCode() ?: 0)
        result = result * 37 + (timeDexOpenThreadMain?.hashCode() ?: 0)
        result = result * 37 + (timeDlopenThreadMain?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Only set fields are printed, each under its snake_case label. Nested slices print through
      // `Slice.toString`, for example `time_inflate=Slice{dur_ns=5}`.
      durNs?.let { result += """dur_ns=$it""" }
      durMs?.let { result += """dur_ms=$it""" }
      mainThreadByTaskState?.let { result += """main_thread_by_task_state=$mainThreadByTaskState""" }
      mcyclesByCoreType?.let { result += """mcycles_by_core_type=$mcyclesByCoreType""" }
      // Counts such as `other_processes_spawned_count` and `jit_compiled_methods` are `Int` values
      // and print directly.
      otherProcessesSpawnedCount?.let { result += """other_processes_spawned_count=$it""" }
      timeActivityManager?.let { result += """time_activity_manager=$timeActivityManager""" }
      timeActivityThreadMain?.let { result += """time_activity_thread_main=$timeActivityThreadMain""" }
      timeBindApplication?.let { result += """time_bind_application=$timeBindApplication""" }
      timeActivityStart?.let { result += """time_activity_start=$timeActivityStart""" }
      timeActivityResume?.let { result += """time_activity_resume=$timeActivityResume""" }
      timeActivityRestart?.let { result += """time_activity_restart=$timeActivityRestart""" }
      timeChoreographer?.let { result += """time_choreographer=$timeChoreographer""" }
      timeInflate?.let { result += """time_inflate=$timeInflate""" }
      timeGetResources?.let { result += """time_get_resources=$timeGetResources""" }
      timeBeforeStartProcess?.let { result += """time_before_start_process=$timeBeforeStartProcess""" }
      timeDuringStartProcess?.let { result += """time_during_start_process=$timeDuringStartProcess""" }
      timeToRunningState?.let { result += """time_to_running_state=$timeToRunningState""" }
      toPostFork?.let { result += """to_post_fork=$toPostFork""" }
      toActivityThreadMain?.let { result += """to_activity_thread_main=$toActivityThreadMain""" }
      toBindApplication?.let { result += """to_bind_application=$toBindApplication""" }
      timePostFork?.let { result += """time_post_fork=$timePostFork""" }
      timeDexOpen?.let { result += """time_dex_open=$timeDexOpen""" }
      timeVerifyClass?.let { result += """time_verify_class=$timeVerifyClass""" }
      jitCompiledMethods?.let { result += """jit_compiled_methods=$it""" }
      timeJitThreadPoolOnCpu?.let { result += """time_jit_thread_pool_on_cpu=$timeJitThreadPoolOnCpu""" }
      timeGcTotal?.let { result += """time_gc_total=$timeGcTotal""" }
      timeGcOnCpu?.let { result += """time_gc_on_cpu=$timeGcOnCpu""" }
      timeLockContentionThreadMain?.let { result += """time_lock_contention_thread_main=$timeLockContentionThreadMain""" }
      timeMonitorContentionThreadMain?.let { result += """time_monitor_contention_thread_main=$timeMonitorContentionThreadMain""" }
      timeDexOpenThreadMain?.let { result += """time_dex_open_thread_main=$timeDexOpenThreadMain""" }
      timeDlopenThreadMain?.let { result += """time_dlopen_thread_main=$timeDlopenThreadMain""" }
      return result.joinToString(prefix = "ToFirstFrame{", separator = ", ", postfix = "}")
    }

    /**
     * Adapter for `ToFirstFrame`, used for `Startup.toFirstFrame`.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ToFirstFrame> = ToFirstFrameAdapter(FieldEncoding.LENGTH_DELIMITED,
          ToFirstFrame::class, Syntax.PROTO_2, null)
    }
  }

  /**
   * A slice section on the trace.
   */
  class TraceSliceSection(
    val sliceId: Int? = null,
    val startTimestamp: Long? = null,
    val endTimestamp: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TraceSliceSection, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws; construct a new `TraceSliceSection` instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares the timestamps before `sliceId`, which differs from the constructor order; only the
     * short-circuit order is affected.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TraceSliceSection) return false
      if (unknownFields != other.unknownFields) return false
      return startTimestamp == other.startTimestamp &&
          endTimestamp == other.endTimestamp &&
          sliceId == other.sliceId
    }

    /**
     * Folds `startTimestamp`, `endTimestamp`, then `sliceId`. For timestamps 1 and 2 and `sliceId`
     * null: ((U*37+1)*37+2)*37+0 = U*50653+1443.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (startTimestamp?.hashCode() ?: 0)
        result = result * 37 + (endTimestamp?.hashCode() ?: 0)
        result = result * 37 + (sliceId?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints the timestamps first and `slice_id` last, mirroring the hash order, not the
     * constructor order.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      startTimestamp?.let { result += """start_timestamp=$it""" }
      endTimestamp?.let { result += """end_timestamp=$it""" }
      sliceId?.let { result += """slice_id=$it""" }
      return result.joinToString(prefix = "TraceSliceSection{", separator = ", ", postfix = "}")
    }

    /**
     * Adapter for `TraceSliceSection`, used for `SlowStartReason.traceSliceSections`.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TraceSliceSection> = TraceSliceSectionAdapter(FieldEncoding.LENGTH_DELIMITED,
          TraceSliceSection::class, Syntax.PROTO_2, null)
    }
  }

  /**
   * Two optional `Long` timestamps for one startup. Nothing here relates them to each other or
   * checks their order.
   */
  class EventTimestamps(
    val intentReceived: Long? = null,
    val firstFrame: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<EventTimestamps, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws; construct a new `EventTimestamps` instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal when both timestamps match, with null matching only null.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EventTimestamps) return false
      if (unknownFields != other.unknownFields) return false
      return intentReceived == other.intentReceived &&
          firstFrame == other.firstFrame
    }

    /**
     * For `intentReceived` = 10 and `firstFrame` null: (U*37+10)*37+0 = U*1369+370.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (intentReceived?.hashCode() ?: 0)
        result = result * 37 + (firstFrame?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Labels are snake_case, and an instance with only `firstFrame` set prints as
      // `EventTimestamps{first_frame=...}`.
      intentReceived?.let { result += """intent_received=$it""" }
      firstFrame?.let { result += """first_frame=$it""" }
      return result.joinToString(prefix = "EventTimestamps{", separator = ", ", postfix = "}")
    }

    /**
     * Adapter for `EventTimestamps`, used for `Startup.eventTimestamps`.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<EventTimestamps> = EventTimestampsAdapter(FieldEncoding.LENGTH_DELIMITED,
          EventTimestamps::class, Syntax.PROTO_2, null)
    }
  }

  /**
   * A thread section on the trace.
   */
  class TraceThreadSection(
    val threadUtid: Int? = null,
    val startTimestamp: Long? = null,
    val endTimestamp: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TraceThreadSection, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws; construct a new `TraceThreadSection` instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The same shape as `TraceSliceSection`, but keyed by `threadUtid`. Timestamps are compared
     * first.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TraceThreadSection) return false
      if (unknownFields != other.unknownFields) return false
      return startTimestamp == other.startTimestamp &&
          endTimestamp == other.endTimestamp &&
          threadUtid == other.threadUtid
    }

    /**
     * Folds the timestamps, then `threadUtid`. For `threadUtid` = 4 alone: ((U*37+0)*37+0)*37+4 =
     * U*50653+4.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (startTimestamp?.hashCode() ?: 0)
        result = result * 37 + (endTimestamp?.hashCode() ?: 0)
        result = result * 37 + (threadUtid?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The thread id prints last, after the timestamps.
      startTimestamp?.let { result += """start_timestamp=$it""" }
      endTimestamp?.let { result += """end_timestamp=$it""" }
      threadUtid?.let { result += """thread_utid=$it""" }
      return result.joinToString(prefix = "TraceThreadSection{", separator = ", ", postfix = "}")
    }

    /**
     * Adapter for `TraceThreadSection`, used for `SlowStartReason.traceThreadSections`.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TraceThreadSection> = TraceThreadSectionAdapter(FieldEncoding.LENGTH_DELIMITED,
          TraceThreadSection::class, Syntax.PROTO_2, null)
    }
  }

  /**
   * System-wide conditions during a startup: two running flags, two broadcast counts, a list of
   * process names, and two durations. Only the list is non-null; everything else may be absent.
   */
  class SystemState(
    val dex2oatRunning: Boolean? = null,
    val installdRunning: Boolean? = null,
    val broadcastDispatchedCount: Long? = null,
    val broadcastReceivedCount: Long? = null,
    mostActiveNonLaunchProcesses: List<String> = ArrayList(),
    val installdDurNs: Long? = null,
    val dex2oatDurNs: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SystemState, Nothing>(ADAPTER, unknownFields) {
    /**
     * An immutable copy of the caller's list, so the message cannot change after construction.
     */
    val mostActiveNonLaunchProcesses: List<String> =
      immutableCopyOf("most_active_non_launch_processes", mostActiveNonLaunchProcesses)

    /**
     * Throws; construct a new `SystemState` instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares all seven fields. The process-name list must match in order, not just as a set.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SystemState) return false
      if (unknownFields != other.unknownFields) return false
      return dex2oatRunning == other.dex2oatRunning &&
          installdRunning == other.installdRunning &&
          broadcastDispatchedCount == other.broadcastDispatchedCount &&
          broadcastReceivedCount == other.broadcastReceivedCount &&
          mostActiveNonLaunchProcesses == other.mostActiveNonLaunchProcesses &&
          installdDurNs == other.installdDurNs &&
          dex2oatDurNs == other.dex2oatDurNs
    }

    /**
     * Boolean flags contribute 1231 or 1237 when set and 0 when null, so true, false and absent
     * all hash differently. The list contributes 1 when empty.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (dex2oatRunning?.hashCode() ?: 0)
        result = result * 37 + (installdRunning?.hashCode() ?: 0)
        result = result * 37 + (broadcastDispatchedCount?.hashCode() ?: 0)
        result = result * 37 + (broadcastReceivedCount?.hashCode() ?: 0)
        result = result * 37 + mostActiveNonLaunchProcesses.hashCode()
        result = result * 37 + (installdDurNs?.hashCode() ?: 0)
        result = result * 37 + (dex2oatDurNs?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Set flags print as `dex2oat_running=true` or `dex2oat_running=false`; null flags are
      // omitted.
      dex2oatRunning?.let { result += """dex2oat_running=$it""" }
      installdRunning?.let { result += """installd_running=$it""" }
      broadcastDispatchedCount?.let { result += """broadcast_dispatched_count=$it""" }
      broadcastReceivedCount?.let { result += """broadcast_received_count=$it""" }
      // Process names are escaped through the list overload of `sanitize` and printed only when
      // the list is non-empty.
      if (mostActiveNonLaunchProcesses.isNotEmpty()) result +=
          """most_active_non_launch_processes=${sanitize(mostActiveNonLaunchProcesses)}"""
      installdDurNs?.let { result += """installd_dur_ns=$it""" }
      dex2oatDurNs?.let { result += """dex2oat_dur_ns=$it""" }
      return result.joinToString(prefix = "SystemState{", separator = ", ", postfix = "}")
    }

    /**
     * Adapter for `SystemState`, used for `Startup.systemState`.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SystemState> = SystemStateAdapter(FieldEncoding.LENGTH_DELIMITED,
          SystemState::class, Syntax.PROTO_2, null)
    }
  }

  /**
   * Time broken down by task state.
   */
  class TaskStateBreakdown(
    val runningDurNs: Long? = null,
    val runnableDurNs: Long? = null,
    val uninterruptibleSleepDurNs: Long? = null,
    val interruptibleSleepDurNs: Long? = null,
    val uninterruptibleIoSleepDurNs: Long? = null,
    val uninterruptibleNonIoSleepDurNs: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TaskStateBreakdown, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws; construct a new `TaskStateBreakdown` instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal only if all six duration fields match. Nothing here checks that the sleep
     * sub-durations add up to any total.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TaskStateBreakdown) return false
      if (unknownFields != other.unknownFields) return false
      return runningDurNs == other.runningDurNs &&
          runnableDurNs == other.runnableDurNs &&
          uninterruptibleSleepDurNs == other.uninterruptibleSleepDurNs &&
          interruptibleSleepDurNs == other.interruptibleSleepDurNs &&
          uninterruptibleIoSleepDurNs == other.uninterruptibleIoSleepDurNs &&
          uninterruptibleNonIoSleepDurNs == other.uninterruptibleNonIoSleepDurNs
    }

    /**
     * Folds six `Long` fields in constructor order. With only `runningDurNs` = 1 set, the result
     * is U*37^6 + 37^5 = U*2565726409 + 69343957 before wrapping to `Int`.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (runningDurNs?.hashCode() ?: 0)
        result = result * 37 + (runnableDurNs?.hashCode() ?: 0)
        result = result * 37 + (uninterruptibleSleepDurNs?.hashCode() ?: 0)
        result = result * 37 + (interruptibleSleepDurNs?.hashCode() ?: 0)
        result = result * 37 + (uninterruptibleIoSleepDurNs?.hashCode() ?: 0)
        result = result * 37 + (uninterruptibleNonIoSleepDurNs?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Each set duration prints under its `_dur_ns` label, in constructor order.
      runningDurNs?.let { result += """running_dur_ns=$it""" }
      runnableDurNs?.let { result += """runnable_dur_ns=$it""" }
      uninterruptibleSleepDurNs?.let { result += """uninterruptible_sleep_dur_ns=$it""" }
      interruptibleSleepDurNs?.let { result += """interruptible_sleep_dur_ns=$it""" }
      uninterruptibleIoSleepDurNs?.let { result += """uninterruptible_io_sleep_dur_ns=$it""" }
      uninterruptibleNonIoSleepDurNs?.let { result += """uninterruptible_non_io_sleep_dur_ns=$it""" }
      return result.joinToString(prefix = "TaskStateBreakdown{", separator = ", ", postfix = "}")
    }

    /**
     * Adapter for `TaskStateBreakdown`, used for `ToFirstFrame.mainThreadByTaskState`.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TaskStateBreakdown> = TaskStateBreakdownAdapter(FieldEncoding.LENGTH_DELIMITED,
          TaskStateBreakdown::class, Syntax.PROTO_2, null)
    }
  }

  /**
   * A slow start reason with details: expected and actual values and the relevant trace sections.
   */
  class SlowStartReason(
    val reasonId: ReasonId? = null,
    val reason: String? = null,
    val expectedValue: ThresholdValue? = null,
    val actualValue: ActualValue? = null,
    val launchDur: Long? = null,
    val duration: Long? = null,
    traceSliceSections: List<TraceSliceSection> = ArrayList(),
    traceThreadSections: List<TraceThreadSection> = ArrayList(),
    val additionalInfo: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SlowStartReason, Nothing>(ADAPTER, unknownFields) {
    /**
     * Immutable copy of the slice sections, given in the order the caller supplied them.
     */
    val traceSliceSections: List<TraceSliceSection> =
      immutableCopyOf("trace_slice_sections", traceSliceSections)

    /**
     * Immutable copy of the thread sections, kept separate from the slice sections.
     */
    val traceThreadSections: List<TraceThreadSection> =
      immutableCopyOf("trace_thread_sections", traceThreadSections)

    /**
     * Throws; construct a new `SlowStartReason` instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares all nine fields. `expectedValue` and `actualValue` recurse into their own `equals`,
     * and the two section lists compare element by element in order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SlowStartReason) return false
      if (unknownFields != other.unknownFields) return false
      return reasonId == other.reasonId &&
          reason == other.reason &&
          expectedValue == other.expectedValue &&
          actualValue == other.actualValue &&
          launchDur == other.launchDur &&
          duration == other.duration &&
          traceSliceSections == other.traceSliceSections &&
          traceThreadSections == other.traceThreadSections &&
          additionalInfo == other.additionalInfo
    }

    /**
     * `reasonId` adds an enum hash, which is identity-based, so this hash can change between JVM
     * runs even for equal content. Nested messages and lists contribute their own hashes, and an
     * empty list contributes 1.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (reasonId?.hashCode() ?: 0)
        result = result * 37 + (reason?.hashCode() ?: 0)
        result = result * 37 + (expectedValue?.hashCode() ?: 0)
        result = result * 37 + (actualValue?.hashCode() ?: 0)
        result = result * 37 + (launchDur?.hashCode() ?: 0)
        result = result * 37 + (duration?.hashCode() ?: 0)
        result = result * 37 + traceSliceSections.hashCode()
        result = result * 37 + traceThreadSections.hashCode()
        result = result * 37 + (additionalInfo?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The enum prints by constant name, for example `reason_id=GC_ACTIVITY`, not by its wire
      // number.
      reasonId?.let { result += """reason_id=$it""" }
      reason?.let { result += """reason=${sanitize(reason)}""" }
      // Nested threshold and actual values print through their own `toString`, for example
      // `expected_value=ThresholdValue{value_=...}`.
      expectedValue?.let { result += """expected_value=$expectedValue""" }
      actualValue?.let { result += """actual_value=$actualValue""" }
      launchDur?.let { result += """launch_dur=$it""" }
      duration?.let { result += """duration=$it""" }
      if (traceSliceSections.isNotEmpty()) result += """trace_slice_sections=$traceSliceSections"""
      if (traceThreadSections.isNotEmpty()) result += """trace_thread_sections=$traceThreadSections"""
      additionalInfo?.let { result += """additional_info=${sanitize(additionalInfo)}""" }
      return result.joinToString(prefix = "SlowStartReason{", separator = ", ", postfix = "}")
    }

    /**
     * Adapter for `SlowStartReason`, used for `Startup.slowStartReasonWithDetails`.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SlowStartReason> = SlowStartReasonAdapter(FieldEncoding.LENGTH_DELIMITED,
          SlowStartReason::class, Syntax.PROTO_2, null)
    }

    /**
     * Unique id of each slow start reason.
     */
    enum class ReasonId(
      override val `value`: Int,
    ) : WireEnum {
      /**
       * Wire numbers run contiguously from 0 to 24. Encoding uses these numbers, not the
       * declaration order, so renumbering would change how stored data decodes.
       */
      REASON_ID_UNSPECIFIED(0),
      NO_BASELINE_OR_CLOUD_PROFILES(1),
      RUN_FROM_APK(2),
      UNLOCK_RUNNING(3),
      APP_IN_DEBUGGABLE_MODE(4),
      GC_ACTIVITY(5),
      DEX2OAT_RUNNING(6),
      INSTALLD_RUNNING(7),
      MAIN_THREAD_TIME_SPENT_IN_RUNNABLE(8),
      MAIN_THREAD_TIME_SPENT_IN_INTERRUPTIBLE_SLEEP(9),
      MAIN_THREAD_TIME_SPENT_IN_BLOCKING_IO(10),
      MAIN_THREAD_TIME_SPENT_IN_OPEN_DEX_FILES_FROM_OAT(11),
      TIME_SPENT_IN_BIND_APPLICATION(12),
      TIME_SPENT_IN_VIEW_INFLATION(13),
      TIME_SPENT_IN_RESOURCES_MANAGER_GET_RESOURCES(14),
      TIME_SPENT_VERIFYING_CLASSES(15),
      POTENTIAL_CPU_CONTENTION_WITH_ANOTHER_PROCESS(16),
      JIT_ACTIVITY(17),
      MAIN_THREAD_LOCK_CONTENTION(18),
      MAIN_THREAD_MONITOR_CONTENTION(19),
      JIT_COMPILED_METHODS(20),
      BROADCAST_DISPATCHED_COUNT(21),
      BROADCAST_RECEIVED_COUNT(22),
      STARTUP_RUNNING_CONCURRENT(23),
      /**
       * The constant name is used as it stands; renaming it would change the `toString` output and
       * any code that refers to the constant.
       */
      MAIN_THREAD_BINDER_TRANSCATIONS_BLOCKED(24),
      ;

      /**
       * Adapter for `ReasonId`. The third argument, the unspecified constant, is its identity
       * value.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReasonId> = object : EnumAdapter<ReasonId>(ReasonId::class,
            Syntax.PROTO_2, REASON_ID_UNSPECIFIED) {
          // Linear search: `fromValue(24)` returns `MAIN_THREAD_BINDER_TRANSCATIONS_BLOCKED`, and
          // `fromValue(25)` returns null because no constant carries that number.
          override fun fromValue(value: Int): ReasonId? = values().firstOrNull { it.value == value }
        }
      }
    }
  }

  /**
   * Four optional `Long` counts, one per core category including an unknown category. Nothing here
   * requires their sum to match any total.
   */
  class McyclesByCoreType(
    val little: Long? = null,
    val big: Long? = null,
    val bigger: Long? = null,
    val unknown: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<McyclesByCoreType, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws; construct a new `McyclesByCoreType` instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal only when all four counts match; a count of 0 differs from an absent count.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is McyclesByCoreType) return false
      if (unknownFields != other.unknownFields) return false
      return little == other.little &&
          big == other.big &&
          bigger == other.bigger &&
          unknown == other.unknown
    }

    /**
     * A count of 0 and a null count both add 0 here, so they hash the same even though `equals`
     * tells them apart. The hash contract allows this.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (little?.hashCode() ?: 0)
        result = result * 37 + (big?.hashCode() ?: 0)
        result = result * 37 + (bigger?.hashCode() ?: 0)
        result = result * 37 + (unknown?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Counts print in constructor order, with absent counts skipped.
      little?.let { result += """little=$it""" }
      big?.let { result += """big=$it""" }
      bigger?.let { result += """bigger=$it""" }
      unknown?.let { result += """unknown=$it""" }
      return result.joinToString(prefix = "McyclesByCoreType{", separator = ", ", postfix = "}")
    }

    /**
     * Adapter for `McyclesByCoreType`, used for `ToFirstFrame.mcyclesByCoreType`.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<McyclesByCoreType> = McyclesByCoreTypeAdapter(FieldEncoding.LENGTH_DELIMITED,
          McyclesByCoreType::class, Syntax.PROTO_2, null)
    }
  }

  /**
   * A pair of free-text strings, a reason and its details, with no numeric fields.
   */
  class SlowStartReasonDetailed(
    val reason: String? = null,
    val details: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SlowStartReasonDetailed, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws; construct a new `SlowStartReasonDetailed` instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal when both strings and the unknown bytes match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SlowStartReasonDetailed) return false
      if (unknownFields != other.unknownFields) return false
      return reason == other.reason &&
          details == other.details
    }

    /**
     * With `reason` hash R and `details` null, the result is (U*37+R)*37+0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (reason?.hashCode() ?: 0)
        result = result * 37 + (details?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Both strings are sanitized, so commas or braces inside the details are escaped in the
      // output.
      reason?.let { result += """reason=${sanitize(reason)}""" }
      details?.let { result += """details=${sanitize(details)}""" }
      return result.joinToString(prefix = "SlowStartReasonDetailed{", separator = ", ", postfix = "}")
    }

    /**
     * Adapter for `SlowStartReasonDetailed`, used for `Startup.slowStartReasonDetailed`.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SlowStartReasonDetailed> = SlowStartReasonDetailedAdapter(
          FieldEncoding.LENGTH_DELIMITED, SlowStartReasonDetailed::class, Syntax.PROTO_2, null)
    }
  }

  /**
   * Adapter for the root message, passed to its `Message` constructor;
   * `AndroidStartupMetric.ADAPTER` is the entry point for encoding or decoding a whole metric.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AndroidStartupMetric> = AndroidStartupMetricAdapter(
        FieldEncoding.LENGTH_DELIMITED, AndroidStartupMetric::class, Syntax.PROTO_2, null)
  }
}
