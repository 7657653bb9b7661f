/*
 * Reads and writes a sampled metric result as a JSON object with four percentile numbers keyed
 * P50, P90, P95 and P99, plus a runs array of arrays of numbers. One primitive double adapter is
 * shared by all four percentiles, and a separately resolved adapter handles the nested
 * List<List<Double>>. fromJson gathers fields into nullable locals in whatever order the keys
 * arrive and skips unknown keys. It builds the result only when all five are present and non-null,
 * while toJson emits the five keys in a fixed order.
 */
package androidx.benchmark.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BenchmarkData_TestResult_SampledMetricResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BenchmarkData.TestResult.SampledMetricResult>() {
    /**
     * Matching is exact and case-sensitive, so a key spelled p50 falls to the -1 branch and is
     * skipped, and P50 then counts as missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("P50", "P90", "P95", "P99",
            "runs")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "P50")

    /**
     * The nested parameterized type lets Moshi resolve an adapter for lists of lists, such as
     * [[1.0, 2.0], [3.0]], where inner lists may differ in length.
     */
    private val listOfListOfDoubleAdapter: JsonAdapter<List<List<Double>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(List::class.java, Double::class.java)), emptySet(), "runs")

    public override fun toString(): String =
            "GeneratedJsonAdapter(BenchmarkData.TestResult.SampledMetricResult)"

    public override fun fromJson(reader: JsonReader): BenchmarkData.TestResult.SampledMetricResult {
        var p50: Double? = null
        var p90: Double? = null
        var p95: Double? = null
        var p99: Double? = null
        var runs: List<List<Double>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch throws unexpectedNull on an explicit JSON null; a key seen twice keeps
            // its later value.
            when (reader.selectName(options)) {
                0 -> p50 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("P50",
                            "P50", reader)
                1 -> p90 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("P90",
                            "P90", reader)
                2 -> p95 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("P95",
                            "P95", reader)
                3 -> p99 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("P99",
                            "P99", reader)
                4 -> runs = listOfListOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "runs", "runs", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested arrays or objects,
                    // so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are absent the error names the
        // first of them, for example P50 before runs.
        return BenchmarkData.TestResult.SampledMetricResult(
                P50 = p50 ?: throw Util.missingProperty("P50", "P50", reader),
                P90 = p90 ?: throw Util.missingProperty("P90", "P90", reader),
                P95 = p95 ?: throw Util.missingProperty("P95", "P95", reader),
                P99 = p99 ?: throw Util.missingProperty("P99", "P99", reader),
                runs = runs ?: throw Util.missingProperty("runs", "runs", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
        value_: BenchmarkData.TestResult.SampledMetricResult?) {
        // A null value is rejected here; writing JSON null requires the nullSafe wrapper around
        // this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("P50")
        doubleAdapter.toJson(writer, value_.P50)
        writer.name("P90")
        doubleAdapter.toJson(writer, value_.P90)
        writer.name("P95")
        doubleAdapter.toJson(writer, value_.P95)
        writer.name("P99")
        doubleAdapter.toJson(writer, value_.P99)
        writer.name("runs")
        // runs is written last, after the four percentiles, through the nested list adapter.
        listOfListOfDoubleAdapter.toJson(writer, value_.runs)
        writer.endObject()
    }
}
