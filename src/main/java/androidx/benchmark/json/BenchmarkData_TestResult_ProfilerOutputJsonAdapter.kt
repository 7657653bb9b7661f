/*
 * Converts a profiler output record between a JSON object and
 * BenchmarkData.TestResult.ProfilerOutput through Moshi. The type field goes through whatever
 * adapter Moshi supplies for its Type, and label and filename share one String adapter. fromJson
 * reads keys in any order into nullable locals and builds the object only after the closing brace,
 * so all three keys must be present with non-null values. toJson writes the same three keys in the
 * fixed order type, label, filename.
 */
package androidx.benchmark.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BenchmarkData_TestResult_ProfilerOutputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BenchmarkData.TestResult.ProfilerOutput>() {
    /**
     * The position of each name here is the case number matched in fromJson, so reordering these
     * names without changing the when branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "label", "filename")

    private val typeAdapter: JsonAdapter<BenchmarkData.TestResult.ProfilerOutput.Type> =
    moshi.adapter(BenchmarkData.TestResult.ProfilerOutput.Type::class.java, emptySet(), "type")

    /**
     * This adapter is looked up under the label name but also serves filename.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "label")

    public override fun toString(): String =
            "GeneratedJsonAdapter(BenchmarkData.TestResult.ProfilerOutput)"

    public override fun fromJson(reader: JsonReader): BenchmarkData.TestResult.ProfilerOutput {
        var type: BenchmarkData.TestResult.ProfilerOutput.Type? = null
        var label: String? = null
        var filename: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins. An
            // explicit JSON null throws at once instead of leaving the local null.
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                            "label", reader)
                2 -> filename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "filename", "filename", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object is still null here and throws missingProperty; for example,
        // an object with only type and label fails on filename.
        return BenchmarkData.TestResult.ProfilerOutput(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                filename = filename ?: throw Util.missingProperty("filename", "filename", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BenchmarkData.TestResult.ProfilerOutput?) {
        // Null is refused rather than written as JSON null; callers needing that must go through
        // the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("filename")
        stringAdapter.toJson(writer, value_.filename)
        writer.endObject()
    }
}
