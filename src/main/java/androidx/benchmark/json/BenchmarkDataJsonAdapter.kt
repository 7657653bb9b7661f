/*
 * Converts BenchmarkData to and from a JSON object with two required keys, context and benchmarks,
 * using Moshi. At construction it asks Moshi once for the nested Context adapter and for a
 * List<TestResult> adapter. fromJson streams the object's keys into local variables and builds the
 * value only after endObject. toJson writes both keys through the same adapters.
 */
package androidx.benchmark.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BenchmarkDataJsonAdapter(moshi: Moshi) : JsonAdapter<BenchmarkData>() {
    /**
     * selectName returns the position of the name in this list, so 0 is context and 1 is
     * benchmarks. If the names are reordered, the when branches in fromJson must be reordered with
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("context", "benchmarks")

    private val contextAdapter: JsonAdapter<BenchmarkData.Context> =
            moshi.adapter(BenchmarkData.Context::class.java, kotlin.collections.emptySet(),
                    "context")

    private val listOfTestResultAdapter: JsonAdapter<List<BenchmarkData.TestResult>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    BenchmarkData.TestResult::class.java), kotlin.collections.emptySet(),
                    "benchmarks")

    /**
     * The capacity of 35 is exactly the length of the result: 21 for the prefix, 13 for the class
     * name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BenchmarkData").append(')')
    }

    override fun fromJson(reader: JsonReader): BenchmarkData {
        var contextVal: BenchmarkData.Context? = null
        var benchmarksVal: List<BenchmarkData.TestResult>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. A repeated key overwrites the earlier value, and an
            // unknown key (-1) is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> contextVal = contextAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("context", "context", reader)
                1 -> benchmarksVal = listOfTestResultAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("benchmarks", "benchmarks", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty turns that into a
        // thrown error, so both keys are required.
        return BenchmarkData(
                context = contextVal ?: throw Util.missingProperty("context", "context", reader),
                benchmarks = benchmarksVal ?: throw Util.missingProperty("benchmarks", "benchmarks", reader))
    }

    override fun toJson(writer: JsonWriter, value_: BenchmarkData?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order context, then benchmarks, whatever order they were
        // read in.
        writer.beginObject()
        writer.name("context")
        contextAdapter.toJson(writer, value_.context)
        writer.name("benchmarks")
        listOfTestResultAdapter.toJson(writer, value_.benchmarks)
        writer.endObject()
    }
}
