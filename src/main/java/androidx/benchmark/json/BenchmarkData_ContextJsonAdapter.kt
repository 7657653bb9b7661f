/*
 * Converts BenchmarkData.Context, a record of device and runtime properties, to and from a flat
 * JSON object with nine required keys, using Moshi. Five adapters are fetched once at
 * construction: one for the nested Build object and one each for Int, Boolean, Long and String,
 * several of which serve more than one property. fromJson collects each key into a nullable local,
 * rejects explicit nulls and absent keys, and only then builds the Context. toJson writes all nine
 * keys in the fixed order of the options list.
 */
package androidx.benchmark.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BenchmarkData_ContextJsonAdapter(moshi: Moshi) : JsonAdapter<BenchmarkData.Context>() {
    /**
     * The index of each name here is its branch number in the when of fromJson; for example, 3 is
     * cpuMaxFreqHz and 8 is compilationMode. Inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("build", "cpuCoreCount",
            "cpuLocked", "cpuMaxFreqHz", "memTotalBytes", "sustainedPerformanceModeEnabled",
            "artMainlineVersion", "osCodenameAbbreviated", "compilationMode")

    private val buildAdapter: JsonAdapter<BenchmarkData.Context.Build> =
            moshi.adapter(BenchmarkData.Context.Build::class.java, kotlin.collections.emptySet(),
                    "build")

    /**
     * The last argument names cpuCoreCount only. The same holds for the Boolean, Long and String
     * adapters below, which also serve other properties; longAdapter, for instance, handles
     * cpuMaxFreqHz, memTotalBytes and artMainlineVersion.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "cpuCoreCount")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(),
                    "cpuLocked")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, kotlin.collections.emptySet(), "cpuMaxFreqHz")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, kotlin.collections.emptySet(), "osCodenameAbbreviated")

    /**
     * The capacity of 43 is the length of the result: 21 for the prefix, 21 for
     * BenchmarkData.Context and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BenchmarkData.Context").append(')')
    }

    override fun fromJson(reader: JsonReader): BenchmarkData.Context {
        // Each local starts as null, meaning the key has not been seen yet. A value read later for
        // the same key replaces the earlier one.
        var buildVal: BenchmarkData.Context.Build? = null
        var cpuCoreCountVal: Int? = null
        var cpuLockedVal: Boolean? = null
        var cpuMaxFreqHzVal: Long? = null
        var memTotalBytesVal: Long? = null
        var sustainedPerformanceModeEnabledVal: Boolean? = null
        var artMainlineVersionVal: Long? = null
        var osCodenameAbbreviatedVal: String? = null
        var compilationModeVal: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped along with their value, so extra fields do not
            // fail the read. The ?: checks make an explicit null an error, distinct from a missing
            // field.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> buildVal = buildAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("build", "build", reader)
                1 -> cpuCoreCountVal = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cpuCoreCount", "cpuCoreCount", reader)
                2 -> cpuLockedVal = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cpuLocked", "cpuLocked", reader)
                3 -> cpuMaxFreqHzVal = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cpuMaxFreqHz", "cpuMaxFreqHz", reader)
                4 -> memTotalBytesVal = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("memTotalBytes", "memTotalBytes", reader)
                5 -> sustainedPerformanceModeEnabledVal = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sustainedPerformanceModeEnabled",
                                "sustainedPerformanceModeEnabled", reader)
                6 -> artMainlineVersionVal = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("artMainlineVersion", "artMainlineVersion", reader)
                7 -> osCodenameAbbreviatedVal = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("osCodenameAbbreviated", "osCodenameAbbreviated", reader)
                8 -> compilationModeVal = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("compilationMode", "compilationMode", reader)
            }
        }
        // endObject consumes the closing brace before the Context is built, so the reader is left
        // positioned just after this object.
        reader.endObject()
        // missingProperty fires for the first absent key in constructor argument order. For
        // example, an object lacking both build and compilationMode reports build.
        return BenchmarkData.Context(
                build = buildVal ?: throw Util.missingProperty("build", "build", reader),
                cpuCoreCount = cpuCoreCountVal ?: throw Util.missingProperty("cpuCoreCount", "cpuCoreCount",
                        reader),
                cpuLocked = cpuLockedVal ?: throw Util.missingProperty("cpuLocked", "cpuLocked", reader),
                cpuMaxFreqHz = cpuMaxFreqHzVal ?: throw Util.missingProperty("cpuMaxFreqHz", "cpuMaxFreqHz",
                        reader),
                memTotalBytes = memTotalBytesVal ?: throw Util.missingProperty("memTotalBytes",
                        "memTotalBytes", reader),
                sustainedPerformanceModeEnabled = sustainedPerformanceModeEnabledVal ?:
                        throw Util.missingProperty("sustainedPerformanceModeEnabled",
                                "sustainedPerformanceModeEnabled", reader),
                artMainlineVersion = artMainlineVersionVal ?:
                        throw Util.missingProperty("artMainlineVersion", "artMainlineVersion", reader),
                osCodenameAbbreviated = osCodenameAbbreviatedVal ?:
                        throw Util.missingProperty("osCodenameAbbreviated", "osCodenameAbbreviated", reader),
                compilationMode = compilationModeVal ?: throw Util.missingProperty("compilationMode",
                        "compilationMode", reader))
    }

    override fun toJson(writer: JsonWriter, value_: BenchmarkData.Context?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is non-null, so every key is always written. The order here matches the
        // options list and does not depend on the order the keys were read in.
        writer.beginObject()
        writer.name("build")
        buildAdapter.toJson(writer, value_.build)
        writer.name("cpuCoreCount")
        intAdapter.toJson(writer, value_.cpuCoreCount)
        writer.name("cpuLocked")
        booleanAdapter.toJson(writer, value_.cpuLocked)
        writer.name("cpuMaxFreqHz")
        longAdapter.toJson(writer, value_.cpuMaxFreqHz)
        writer.name("memTotalBytes")
        longAdapter.toJson(writer, value_.memTotalBytes)
        writer.name("sustainedPerformanceModeEnabled")
        booleanAdapter.toJson(writer, value_.sustainedPerformanceModeEnabled)
        writer.name("artMainlineVersion")
        longAdapter.toJson(writer, value_.artMainlineVersion)
        writer.name("osCodenameAbbreviated")
        stringAdapter.toJson(writer, value_.osCodenameAbbreviated)
        writer.name("compilationMode")
        stringAdapter.toJson(writer, value_.compilationMode)
        writer.endObject()
    }
}
