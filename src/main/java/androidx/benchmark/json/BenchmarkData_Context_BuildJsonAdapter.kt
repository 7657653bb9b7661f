/*
 * Converts a BenchmarkData.Context.Build to and from a JSON object with seven required keys: six
 * strings and a nested version object. fromJson matches each key through options and decodes its
 * value with the shared string adapter or the version adapter. Only after the object closes does
 * it check that every key was seen. toJson writes the same seven keys in a fixed order. Both
 * delegate adapters are resolved once from the Moshi instance at construction and reused on every
 * call.
 */
package androidx.benchmark.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BenchmarkData_Context_BuildJsonAdapter(moshi: Moshi) :
    JsonAdapter<BenchmarkData.Context.Build>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must keep this order; for example a "model" key yields 4.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("brand", "device", "fingerprint", "id", "model", "type", "version")

  /**
   * One string adapter serves all six string properties; "brand" is only the field name passed
   * with the lookup.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "brand")

  private val versionAdapter: JsonAdapter<BenchmarkData.Context.Build.Version> =
      moshi.adapter(BenchmarkData.Context.Build.Version::class.java, kotlin.collections.emptySet(),
      "version")

  public override fun toString(): kotlin.String = "GeneratedJsonAdapter(BenchmarkData.Context.Build)"

  public override fun fromJson(reader: JsonReader): BenchmarkData.Context.Build {
    reader.beginObject()
    // Null in these locals means the key has not been seen yet, which is how the checks after
    // endObject detect absent keys.
    var brand: kotlin.String? = null
    var device: kotlin.String? = null
    var fingerprint: kotlin.String? = null
    var id: kotlin.String? = null
    var model: kotlin.String? = null
    var type: kotlin.String? = null
    var version: BenchmarkData.Context.Build.Version? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are consumed together with their values so the reader stays
          // positioned on the next name; their content is discarded.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key is decoded again and overwrites the earlier value, so the last
          // occurrence wins.
          brand = stringAdapter.fromJson(reader)
          // A key that is present but whose value decodes to null is rejected at once with the
          // property name and reader path, rather than being treated as missing.
          if (brand == null) {
            val e: JsonDataException = Util.unexpectedNull("brand", "brand", reader)
            throw e
          }
        }
        1 -> {
          device = stringAdapter.fromJson(reader)
          if (device == null) {
            val e: JsonDataException = Util.unexpectedNull("device", "device", reader)
            throw e
          }
        }
        2 -> {
          fingerprint = stringAdapter.fromJson(reader)
          if (fingerprint == null) {
            val e: JsonDataException = Util.unexpectedNull("fingerprint", "fingerprint", reader)
            throw e
          }
        }
        3 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            val e: JsonDataException = Util.unexpectedNull("id", "id", reader)
            throw e
          }
        }
        4 -> {
          model = stringAdapter.fromJson(reader)
          if (model == null) {
            val e: JsonDataException = Util.unexpectedNull("model", "model", reader)
            throw e
          }
        }
        5 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            val e: JsonDataException = Util.unexpectedNull("type", "type", reader)
            throw e
          }
        }
        6 -> {
          version = versionAdapter.fromJson(reader)
          if (version == null) {
            val e: JsonDataException = Util.unexpectedNull("version", "version", reader)
            throw e
          }
        }
      }
    }
    // The presence checks run after endObject so that all keys have been read first; a key that
    // never appeared then fails as a missing property, not as an unexpected null.
    reader.endObject()
    if (brand == null) {
      val e: JsonDataException = Util.missingProperty("brand", "brand", reader)
      throw e
    }
    if (device == null) {
      val e: JsonDataException = Util.missingProperty("device", "device", reader)
      throw e
    }
    if (fingerprint == null) {
      val e: JsonDataException = Util.missingProperty("fingerprint", "fingerprint", reader)
      throw e
    }
    if (id == null) {
      val e: JsonDataException = Util.missingProperty("id", "id", reader)
      throw e
    }
    if (model == null) {
      val e: JsonDataException = Util.missingProperty("model", "model", reader)
      throw e
    }
    if (type == null) {
      val e: JsonDataException = Util.missingProperty("type", "type", reader)
      throw e
    }
    if (version == null) {
      val e: JsonDataException = Util.missingProperty("version", "version", reader)
      throw e
    }
    return BenchmarkData.Context.Build(
        brand = brand,
        device = device,
        fingerprint = fingerprint,
        id = id,
        model = model,
        type = type,
        version = version
    )
  }

  /**
   * Null input throws instead of writing a JSON null; callers that need null must wrap this
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: BenchmarkData.Context.Build?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this order whatever order they were read in, so a read-then-write
    // round trip can reorder the object and drops any unknown keys.
    writer.beginObject()
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("device")
    stringAdapter.toJson(writer, value_.device)
    writer.name("fingerprint")
    stringAdapter.toJson(writer, value_.fingerprint)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("version")
    versionAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
