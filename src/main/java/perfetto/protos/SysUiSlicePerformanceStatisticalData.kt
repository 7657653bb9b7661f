/*
 * Holds one named statistics record for a slice: a count plus average and maximum durations in
 * both milliseconds and nanoseconds, with every field optional.
 * SysUiSlicePerformanceStatisticalDataAdapter, kept in ADAPTER, decodes and encodes it. equals,
 * hashCode and toString cover all six fields plus unknownFields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * unknownFields keeps the bytes of tags that have no field here, so encode can write them back.
 */
class SysUiSlicePerformanceStatisticalData(
  name: String?,
  cnt: Long?,
  avgDurMs: Long?,
  maxDurMs: Long?,
  avgDurNs: Long?,
  maxDurNs: Long?,
  unknownFields: ByteString,
) : Message<SysUiSlicePerformanceStatisticalData, Nothing>(ADAPTER, unknownFields) {
  @JvmField
  val name: String? = name

  /**
   * A null field means its tag was absent. No field is derived from another, so the millisecond
   * and nanosecond durations are stored independently and need not agree.
   */
  @JvmField
  val cnt: Long? = cnt

  @JvmField
  val avgDurMs: Long? = avgDurMs

  @JvmField
  val maxDurMs: Long? = maxDurMs

  @JvmField
  val avgDurNs: Long? = avgDurNs

  @JvmField
  val maxDurNs: Long? = maxDurNs

  /**
   * Always throws, so instances come only from the constructor or from ADAPTER.decode.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SysUiSlicePerformanceStatisticalData) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (cnt != other.cnt) return false
    if (avgDurMs != other.avgDurMs) return false
    if (maxDurMs != other.maxDurMs) return false
    if (avgDurNs != other.avgDurNs) return false
    if (maxDurNs != other.maxDurNs) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached zero means the hash has not been computed yet, so the 37-based hash is rebuilt on
    // every call if it truly comes out as zero.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (name?.hashCode() ?: 0)
    result = result * 37 + (cnt?.hashCode() ?: 0)
    result = result * 37 + (avgDurMs?.hashCode() ?: 0)
    result = result * 37 + (maxDurMs?.hashCode() ?: 0)
    result = result * 37 + (avgDurNs?.hashCode() ?: 0)
    result = result * 37 + (maxDurNs?.hashCode() ?: 0)
    super.hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize is applied only to name, the one string field. Null fields are left out, so a
    // record holding only cnt 3 prints SysUiSlicePerformanceStatisticalData{cnt=3}.
    if (name != null) result += """name=${sanitize(name)}"""
    if (cnt != null) result += """cnt=$cnt"""
    if (avgDurMs != null) result += """avg_dur_ms=$avgDurMs"""
    if (maxDurMs != null) result += """max_dur_ms=$maxDurMs"""
    if (avgDurNs != null) result += """avg_dur_ns=$avgDurNs"""
    if (maxDurNs != null) result += """max_dur_ns=$maxDurNs"""
    return result.joinToString(prefix = "SysUiSlicePerformanceStatisticalData{", separator = ", ",
        postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: SysUiSlicePerformanceStatisticalDataAdapter =
        SysUiSlicePerformanceStatisticalDataAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        SysUiSlicePerformanceStatisticalData::class,
        Syntax.PROTO_2,
        null
    )
  }
}
