/*
 * Holds two optional nested boot metrics plus any unrecognized field bytes, and converts them to
 * and from the protobuf wire format through the companion ADAPTER. The adapter's size,
 * forward-encode and reverse-encode methods all cover the same set: field 1, field 2 and the
 * unknown bytes. Decoding reads tags until the message ends and builds an instance through the
 * constructor. Equality and the cached hash both include the unknown bytes, so preserved data
 * affects comparisons.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class AndroidBootUnagg(
  android_app_process_start_metric: AndroidAppProcessStartsMetric?,
  android_post_boot_gc_metric: AndroidGarbageCollectionUnaggMetric?,
  unknownFields: ByteString,
) : Message<AndroidBootUnagg, Nothing>(ADAPTER, unknownFields) {
  @JvmField
  public val android_app_process_start_metric: AndroidAppProcessStartsMetric? = android_app_process_start_metric

  @JvmField
  public val android_post_boot_gc_metric: AndroidGarbageCollectionUnaggMetric? = android_post_boot_gc_metric

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin, so instances are made with the
   * constructor, not a builder.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidBootUnagg) return false
    // Two messages with equal metrics but different preserved unknown bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (android_app_process_start_metric != other.android_app_process_start_metric) return false
    if (android_post_boot_gc_metric != other.android_post_boot_gc_metric) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, and 0 means not yet computed. A hash that really
    // is 0 is therefore recomputed on each call, which still gives the same value. For example,
    // with both metrics null the result is unknownFields hash times 37 times 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (android_app_process_start_metric?.hashCode() ?: 0)
      result = result * 37 + (android_post_boot_gc_metric?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with neither metric prints as AndroidBootUnagg{}.
    if (android_app_process_start_metric != null) result +=
        """android_app_process_start_metric=$android_app_process_start_metric"""
    if (android_post_boot_gc_metric != null) result +=
        """android_post_boot_gc_metric=$android_post_boot_gc_metric"""
    return result.joinToString(prefix = "AndroidBootUnagg{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AndroidBootUnagg> = object : ProtoAdapter<AndroidBootUnagg>(
      FieldEncoding.LENGTH_DELIMITED, 
      AndroidBootUnagg::class, 
      null, Syntax.PROTO_2, 
      null
    ) {
      // Redaction returns the same instance unchanged.
      override fun redact(value: AndroidBootUnagg): AndroidBootUnagg = value
      override fun encodedSize(value: AndroidBootUnagg): Int {
        // The total must match what encode writes: the unknown bytes plus each field measured with
        // its tag.
        var size = value.unknownFields.size
        size += AndroidAppProcessStartsMetric.ADAPTER.encodedSizeWithTag(1, value.android_app_process_start_metric)
        size += AndroidGarbageCollectionUnaggMetric.ADAPTER.encodedSizeWithTag(2, value.android_post_boot_gc_metric)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AndroidBootUnagg) {
        AndroidAppProcessStartsMetric.ADAPTER.encodeWithTag(writer, 1, value.android_app_process_start_metric)
        AndroidGarbageCollectionUnaggMetric.ADAPTER.encodeWithTag(writer, 2,
            value.android_post_boot_gc_metric)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: AndroidBootUnagg) {
        // The reverse writer fills from the end, so writing the unknown bytes first, then field 2,
        // then field 1 gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        AndroidGarbageCollectionUnaggMetric.ADAPTER.encodeWithTag(writer, 2,
            value.android_post_boot_gc_metric)
        AndroidAppProcessStartsMetric.ADAPTER.encodeWithTag(writer, 1, value.android_app_process_start_metric)
      }

      override fun decode(reader: ProtoReader): AndroidBootUnagg {
        var android_app_process_start_metric: AndroidAppProcessStartsMetric? = null
        var android_post_boot_gc_metric: AndroidGarbageCollectionUnaggMetric? = null
        // Each known tag assigns its variable, so a repeated tag keeps the last value and an
        // absent tag leaves null. forEachTag returns the bytes kept by readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> android_app_process_start_metric = AndroidAppProcessStartsMetric.ADAPTER.decode(reader)
            2 -> android_post_boot_gc_metric = AndroidGarbageCollectionUnaggMetric.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AndroidBootUnagg(
          android_app_process_start_metric = android_app_process_start_metric,
          android_post_boot_gc_metric = android_post_boot_gc_metric,
          unknownFields = unknownFields
        )
      }
    }
  }
}
