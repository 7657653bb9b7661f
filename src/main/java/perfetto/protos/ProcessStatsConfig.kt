/*
 * Holds the process-stats settings as an immutable proto2 message and converts it to and from the
 * protobuf wire format through the ADAPTER in its companion object. Every setting is nullable, and
 * null means the field is absent: it adds no bytes when encoded and stays null after decoding
 * input that lacks it. Tags the adapter does not know are kept as raw bytes in unknownFields,
 * written after the known fields and counted by equals and hashCode.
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

/**
 * Three settings are UINT32 on the wire but held in a signed Int, so a wire value of 2^31 or more
 * decodes as a negative number; for example 4294967295 becomes -1.
 */
class ProcessStatsConfig(
  public val scanAllProcessesOnStart: Boolean?,
  public val recordThreadNames: Boolean?,
  public val procStatsPollMs: Int?,
  public val procStatsCacheTtlMs: Int?,
  public val recordThreadTimeInState: Boolean?,
  public val threadTimeInStateCacheSize: Int?,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProcessStatsConfig, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
  )
  /**
   * There is no builder in Kotlin; to change a setting, construct a new instance with every field.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Both the known fields and the unknownFields bytes must match, so two configs with the same
   * settings but different unrecognised fields are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProcessStatsConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (scanAllProcessesOnStart != other.scanAllProcessesOnStart) return false
    if (recordThreadNames != other.recordThreadNames) return false
    if (procStatsPollMs != other.procStatsPollMs) return false
    if (procStatsCacheTtlMs != other.procStatsCacheTtlMs) return false
    if (recordThreadTimeInState != other.recordThreadTimeInState) return false
    if (threadTimeInStateCacheSize != other.threadTimeInStateCacheSize) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the hashCode field inherited from Message, where 0 means not yet
    // computed; a hash that really comes out as 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, or 0 for null, with Int
      // overflow wrapping. Suppose unknownFields hashes to h and only recordThreadNames is true.
      // The result is then (h*37*37 + 1231)*37^4, because true hashes to 1231.
      result = result * 37 + (scanAllProcessesOnStart?.hashCode() ?: 0)
      result = result * 37 + (recordThreadNames?.hashCode() ?: 0)
      result = result * 37 + (procStatsPollMs?.hashCode() ?: 0)
      result = result * 37 + (procStatsCacheTtlMs?.hashCode() ?: 0)
      result = result * 37 + (recordThreadTimeInState?.hashCode() ?: 0)
      result = result * 37 + (threadTimeInStateCacheSize?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only non-null fields are listed, under their proto names, so a config with every field null
    // prints as ProcessStatsConfig{}.
    val result = mutableListOf<String>()
    if (scanAllProcessesOnStart != null) {
      result += """scan_all_processes_on_start=$scanAllProcessesOnStart"""
    }
    if (recordThreadNames != null) {
      result += """record_thread_names=$recordThreadNames"""
    }
    if (procStatsPollMs != null) {
      result += """proc_stats_poll_ms=$procStatsPollMs"""
    }
    if (procStatsCacheTtlMs != null) {
      result += """proc_stats_cache_ttl_ms=$procStatsCacheTtlMs"""
    }
    if (recordThreadTimeInState != null) {
      result += """record_thread_time_in_state=$recordThreadTimeInState"""
    }
    if (threadTimeInStateCacheSize != null) {
      result += """thread_time_in_state_cache_size=$threadTimeInStateCacheSize"""
    }
    return result.joinToString(prefix = "ProcessStatsConfig{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * The message hands this adapter to its Message base class, so encoding, decoding and sizing
     * of a config all run through it. It is length-delimited, so an enclosing message embeds it
     * with a length prefix.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ProcessStatsConfig> = object :
        ProtoAdapter<ProcessStatsConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProcessStatsConfig::class, 
      null, 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: ProcessStatsConfig): Int {
        // Starts from the unknown bytes and adds each present field's key and value, with null
        // adding 0. For example, recordThreadNames = true costs 2 bytes, and procStatsPollMs =
        // 1000 costs 3 (one key byte plus a two-byte varint), for 5 bytes in all.
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.scanAllProcessesOnStart)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.recordThreadNames)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.procStatsPollMs)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.procStatsCacheTtlMs)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.recordThreadTimeInState)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.threadTimeInStateCacheSize)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ProcessStatsConfig): Unit {
        // Known fields are written in ascending tag order, and the preserved unknown bytes come
        // last.
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.scanAllProcessesOnStart)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.recordThreadNames)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.procStatsPollMs)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.procStatsCacheTtlMs)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.recordThreadTimeInState)
        ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.threadTimeInStateCacheSize)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ProcessStatsConfig): Unit {
        // The reverse writer fills its buffer from the end, so the calls run in reverse order to
        // give the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.threadTimeInStateCacheSize)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.recordThreadTimeInState)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.procStatsCacheTtlMs)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.procStatsPollMs)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.recordThreadNames)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.scanAllProcessesOnStart)
      }

      public override fun decode(reader: ProtoReader): ProcessStatsConfig {
        var scanAllProcessesOnStart: Boolean? = null
        var recordThreadNames: Boolean? = null
        var procStatsPollMs: Int? = null
        var procStatsCacheTtlMs: Int? = null
        var recordThreadTimeInState: Boolean? = null
        var threadTimeInStateCacheSize: Int? = null
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField, which takes tags 1, 5 and every other unlisted number. A repeated
        // known tag overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> scanAllProcessesOnStart = ProtoAdapter.BOOL.decode(reader)
            3 -> recordThreadNames = ProtoAdapter.BOOL.decode(reader)
            4 -> procStatsPollMs = ProtoAdapter.UINT32.decode(reader)
            6 -> procStatsCacheTtlMs = ProtoAdapter.UINT32.decode(reader)
            7 -> recordThreadTimeInState = ProtoAdapter.BOOL.decode(reader)
            8 -> threadTimeInStateCacheSize = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProcessStatsConfig(
          scanAllProcessesOnStart = scanAllProcessesOnStart,
          recordThreadNames = recordThreadNames,
          procStatsPollMs = procStatsPollMs,
          procStatsCacheTtlMs = procStatsCacheTtlMs,
          recordThreadTimeInState = recordThreadTimeInState,
          threadTimeInStateCacheSize = threadTimeInStateCacheSize,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so every setting is kept and only unknownFields is
      // cleared.
      public override fun redact(`value`: ProcessStatsConfig): ProcessStatsConfig = ProcessStatsConfig(
        scanAllProcessesOnStart = value.scanAllProcessesOnStart,
        recordThreadNames = value.recordThreadNames,
        procStatsPollMs = value.procStatsPollMs,
        procStatsCacheTtlMs = value.procStatsCacheTtlMs,
        recordThreadTimeInState = value.recordThreadTimeInState,
        threadTimeInStateCacheSize = value.threadTimeInStateCacheSize,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
