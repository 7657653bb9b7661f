/*
 * Converts a BenchmarkData.TestResult to and from a JSON object with ten keys: the first six are
 * required and the last four optional. fromJson walks the keys once and dispatches each through
 * options to one of seven delegate adapters built at construction. Required properties reject
 * explicit nulls during the walk and reject absence after endObject. Optional ones accept null or
 * absence alike and pass null to the constructor. toJson writes all ten keys in the order of
 * options, optional ones included.
 */
package androidx.benchmark.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BenchmarkData_TestResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<BenchmarkData.TestResult>() {
  /**
   * The index of each name here is its branch number in fromJson: indices 0 to 5 are required and
   * 6 to 9 optional; for example "repeatIterations" selects 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "params", "className",
      "totalRunTimeNs", "metrics", "sampledMetrics", "warmupIterations", "repeatIterations",
      "thermalThrottleSleepSeconds", "profilerOutputs")

  /**
   * Shared by "name" and "className"; the field name given is only the first of them.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "name")

  /**
   * Types.newParameterizedType builds the full Map<String, String> type at run time, since a class
   * literal alone cannot carry type arguments.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      kotlin.collections.emptySet(), "params")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, kotlin.collections.emptySet(), "totalRunTimeNs")

  /**
   * Each metric map is keyed by string, and its values are decoded by whatever adapter Moshi
   * resolves for the value class.
   */
  private val mapOfStringSingleMetricResultAdapter:
      JsonAdapter<Map<String, BenchmarkData.TestResult.SingleMetricResult>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      BenchmarkData.TestResult.SingleMetricResult::class.java), kotlin.collections.emptySet(),
      "metrics")

  private val mapOfStringSampledMetricResultAdapter:
      JsonAdapter<Map<String, BenchmarkData.TestResult.SampledMetricResult>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      BenchmarkData.TestResult.SampledMetricResult::class.java), kotlin.collections.emptySet(),
      "sampledMetrics")

  /**
   * javaObjectType requests the boxed Integer rather than the primitive int, matching the nullable
   * Int? declaration; this one adapter serves both warmupIterations and repeatIterations.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "warmupIterations")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, kotlin.collections.emptySet(),
      "thermalThrottleSleepSeconds")

  /**
   * Declared nullable because "profilerOutputs" is optional: branch 9 stores whatever this adapter
   * returns without a null check.
   */
  private val nullableListOfProfilerOutputAdapter: JsonAdapter<List<BenchmarkData.TestResult.ProfilerOutput>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BenchmarkData.TestResult.ProfilerOutput::class.java), kotlin.collections.emptySet(),
      "profilerOutputs")

  public override fun toString(): kotlin.String =
      "GeneratedJsonAdapter(BenchmarkData.TestResult)"

  public override fun fromJson(reader: JsonReader): BenchmarkData.TestResult {
    reader.beginObject()
    var name: kotlin.String? = null
    var params: Map<String, String>? = null
    var className: kotlin.String? = null
    var totalRunTimeNs: Long? = null
    var metrics: Map<String, BenchmarkData.TestResult.SingleMetricResult>? = null
    var sampledMetrics: Map<String, BenchmarkData.TestResult.SampledMetricResult>? = null
    var warmupIterations: Int? = null
    var repeatIterations: Int? = null
    var thermalThrottleSleepSeconds: Long? = null
    var profilerOutputs: List<BenchmarkData.TestResult.ProfilerOutput>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys are consumed along with their value and discarded, so they never
          // reach the result.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            val e: JsonDataException = Util.unexpectedNull("name", "name", reader)
            throw e
          }
        }
        1 -> {
          params = mapOfStringStringAdapter.fromJson(reader)
          if (params == null) {
            val e: JsonDataException = Util.unexpectedNull("params", "params", reader)
            throw e
          }
        }
        2 -> {
          className = stringAdapter.fromJson(reader)
          if (className == null) {
            val e: JsonDataException = Util.unexpectedNull("className", "className", reader)
            throw e
          }
        }
        3 -> {
          totalRunTimeNs = longAdapter.fromJson(reader)
          if (totalRunTimeNs == null) {
            val e: JsonDataException = Util.unexpectedNull("totalRunTimeNs", "totalRunTimeNs", reader)
            throw e
          }
        }
        4 -> {
          metrics = mapOfStringSingleMetricResultAdapter.fromJson(reader)
          if (metrics == null) {
            val e: JsonDataException = Util.unexpectedNull("metrics", "metrics", reader)
            throw e
          }
        }
        5 -> {
          sampledMetrics = mapOfStringSampledMetricResultAdapter.fromJson(reader)
          if (sampledMetrics == null) {
            val e: JsonDataException = Util.unexpectedNull("sampledMetrics", "sampledMetrics", reader)
            throw e
          }
        }
        // Optional properties have no null check: a JSON null and an absent key both leave the
        // local null, and a repeated key overwrites the earlier value.
        6 -> warmupIterations = nullableIntAdapter.fromJson(reader)
        7 -> repeatIterations = nullableIntAdapter.fromJson(reader)
        8 -> thermalThrottleSleepSeconds = nullableLongAdapter.fromJson(reader)
        9 -> profilerOutputs = nullableListOfProfilerOutputAdapter.fromJson(reader)
      }
    }
    // Only the six required properties are checked; for example an object holding just those six
    // keys yields a TestResult whose four optional properties are null.
    reader.endObject()
    if (name == null) {
      val e: JsonDataException = Util.missingProperty("name", "name", reader)
      throw e
    }
    if (params == null) {
      val e: JsonDataException = Util.missingProperty("params", "params", reader)
      throw e
    }
    if (className == null) {
      val e: JsonDataException = Util.missingProperty("className", "className", reader)
      throw e
    }
    if (totalRunTimeNs == null) {
      val e: JsonDataException = Util.missingProperty("totalRunTimeNs", "totalRunTimeNs", reader)
      throw e
    }
    if (metrics == null) {
      val e: JsonDataException = Util.missingProperty("metrics", "metrics", reader)
      throw e
    }
    if (sampledMetrics == null) {
      val e: JsonDataException = Util.missingProperty("sampledMetrics", "sampledMetrics", reader)
      throw e
    }
    return BenchmarkData.TestResult(
        name = name,
        params = params,
        className = className,
        totalRunTimeNs = totalRunTimeNs,
        metrics = metrics,
        sampledMetrics = sampledMetrics,
        warmupIterations = warmupIterations,
        repeatIterations = repeatIterations,
        thermalThrottleSleepSeconds = thermalThrottleSleepSeconds,
        profilerOutputs = profilerOutputs
    )
  }

  /**
   * Null input throws; wrap the adapter with nullSafe() to write null.
   */
  public override fun toJson(writer: JsonWriter, value_: BenchmarkData.TestResult?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("params")
    mapOfStringStringAdapter.toJson(writer, value_.params)
    writer.name("className")
    stringAdapter.toJson(writer, value_.className)
    writer.name("totalRunTimeNs")
    longAdapter.toJson(writer, value_.totalRunTimeNs)
    writer.name("metrics")
    mapOfStringSingleMetricResultAdapter.toJson(writer, value_.metrics)
    writer.name("sampledMetrics")
    mapOfStringSampledMetricResultAdapter.toJson(writer, value_.sampledMetrics)
    // Optional values are written even when null, as a JSON null; whether the key then survives
    // depends on the writer's serializeNulls setting.
    writer.name("warmupIterations")
    nullableIntAdapter.toJson(writer, value_.warmupIterations)
    writer.name("repeatIterations")
    nullableIntAdapter.toJson(writer, value_.repeatIterations)
    writer.name("thermalThrottleSleepSeconds")
    nullableLongAdapter.toJson(writer, value_.thermalThrottleSleepSeconds)
    writer.name("profilerOutputs")
    nullableListOfProfilerOutputAdapter.toJson(writer, value_.profilerOutputs)
    writer.endObject()
  }
}
