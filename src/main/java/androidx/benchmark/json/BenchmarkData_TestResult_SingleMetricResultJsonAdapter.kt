/*
 * Serializes a single-metric benchmark result, meaning minimum, maximum, median,
 * coefficientOfVariation and a flat runs list of numbers, to and from a JSON object with Moshi.
 * One primitive double adapter handles the four scalar fields, and a List<Double> adapter handles
 * runs. fromJson accepts keys in any order, skips unknown ones, and throws if any of the five keys
 * is missing or holds JSON null. toJson writes a fixed key order that differs from the order of
 * the option names, which is harmless because reading never depends on key order.
 */
package androidx.benchmark.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BenchmarkData_TestResult_SingleMetricResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BenchmarkData.TestResult.SingleMetricResult>() {
    /**
     * Each name's position is the branch number in fromJson: minimum 0, maximum 1, median 2, runs
     * 3, coefficientOfVariation 4. Keep the two in step when editing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minimum", "maximum", "median",
            "runs", "coefficientOfVariation")

    /**
     * This adapter is shared by minimum, maximum, median and coefficientOfVariation, even though
     * it was requested under the minimum name.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "minimum")

    private val listOfDoubleAdapter: JsonAdapter<List<Double>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.java), emptySet(),
            "runs")

    public override fun toString(): String =
        "GeneratedJsonAdapter(BenchmarkData.TestResult.SingleMetricResult)"

    public override fun fromJson(reader: JsonReader):
        BenchmarkData.TestResult.SingleMetricResult {
        var minimum: Double? = null
        var maximum: Double? = null
        var median: Double? = null
        var runs: List<Double>? = null
        var coefficientOfVariation: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicated keys overwrite earlier values, and a JSON null for a known key throws
            // unexpectedNull naming that key.
            when (reader.selectName(options)) {
                0 -> minimum = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minimum", "minimum", reader)
                1 -> maximum = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maximum", "maximum", reader)
                2 -> median = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("median", "median", reader)
                3 -> runs = listOfDoubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("runs", "runs", reader)
                4 -> coefficientOfVariation = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("coefficientOfVariation", "coefficientOfVariation", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key even when the unknown value is a nested structure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The named arguments put coefficientOfVariation before runs, so if both are absent the
        // thrown error names coefficientOfVariation.
        return BenchmarkData.TestResult.SingleMetricResult(
                minimum = minimum ?: throw Util.missingProperty("minimum", "minimum", reader),
                maximum = maximum ?: throw Util.missingProperty("maximum", "maximum", reader),
                median = median ?: throw Util.missingProperty("median", "median", reader),
                coefficientOfVariation = coefficientOfVariation ?: throw Util.missingProperty(
                        "coefficientOfVariation", "coefficientOfVariation", reader),
                runs = runs ?: throw Util.missingProperty("runs", "runs", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
        value_: BenchmarkData.TestResult.SingleMetricResult?) {
        // Non-null input is required; nullable values must be written through nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimum")
        doubleAdapter.toJson(writer, value_.minimum)
        writer.name("maximum")
        doubleAdapter.toJson(writer, value_.maximum)
        writer.name("median")
        doubleAdapter.toJson(writer, value_.median)
        // Output order is minimum, maximum, median, coefficientOfVariation, runs, unlike the
        // option order, and fromJson reads it back regardless.
        writer.name("coefficientOfVariation")
        doubleAdapter.toJson(writer, value_.coefficientOfVariation)
        writer.name("runs")
        listOfDoubleAdapter.toJson(writer, value_.runs)
        writer.endObject()
    }
}
