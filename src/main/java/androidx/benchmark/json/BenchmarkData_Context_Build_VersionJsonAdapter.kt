/*
 * Reads and writes a BenchmarkData.Context.Build.Version as a JSON object with a required string
 * "codename" and a required integer "sdk". It follows the same steps as the Build adapter: it
 * matches keys by index, skips unknown ones, rejects explicit nulls while reading, and rejects
 * absent keys once the object is closed.
 */
package androidx.benchmark.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BenchmarkData_Context_Build_VersionJsonAdapter(moshi: Moshi) :
    JsonAdapter<BenchmarkData.Context.Build.Version>() {
  /**
   * "codename" is index 0 and "sdk" index 1, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("codename", "sdk")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "codename")

  /**
   * Int::class.java names the primitive int, unlike the boxed type the TestResult adapter requests
   * for its optional counts.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "sdk")

  public override fun toString(): kotlin.String =
      "GeneratedJsonAdapter(BenchmarkData.Context.Build.Version)"

  public override fun fromJson(reader: JsonReader): BenchmarkData.Context.Build.Version {
    reader.beginObject()
    var codename: kotlin.String? = null
    var sdk: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          codename = stringAdapter.fromJson(reader)
          if (codename == null) {
            val e: JsonDataException = Util.unexpectedNull("codename", "codename", reader)
            throw e
          }
        }
        1 -> {
          sdk = intAdapter.fromJson(reader)
          if (sdk == null) {
            val e: JsonDataException = Util.unexpectedNull("sdk", "sdk", reader)
            throw e
          }
        }
      }
    }
    // Presence is checked only after the closing brace is consumed; for example {"codename":"S"}
    // is read fully and then fails on the missing "sdk".
    reader.endObject()
    if (codename == null) {
      val e: JsonDataException = Util.missingProperty("codename", "codename", reader)
      throw e
    }
    if (sdk == null) {
      val e: JsonDataException = Util.missingProperty("sdk", "sdk", reader)
      throw e
    }
    return BenchmarkData.Context.Build.Version(
        codename = codename,
        sdk = sdk
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BenchmarkData.Context.Build.Version?):
      Unit {
    // Null input throws; wrap the adapter with nullSafe() to allow writing null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("codename")
    stringAdapter.toJson(writer, value_.codename)
    writer.name("sdk")
    intAdapter.toJson(writer, value_.sdk)
    writer.endObject()
  }
}
