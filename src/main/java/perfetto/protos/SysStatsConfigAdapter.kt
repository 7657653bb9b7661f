/*
 * Reads and writes SysStatsConfig in protobuf binary form using tags 1 through 7: odd tags carry
 * UINT32 periods, and tags 2, 4 and 6 carry repeated enum counters. decode gathers fields into
 * locals and builds the immutable message once the reader reports the end. Both encode paths and
 * encodedSize visit the same tags with the same adapters, so the computed size matches the bytes
 * written.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.SysStatsConfig.StatCounters

class SysStatsConfigAdapter(
  encoding: FieldEncoding,
  kt: KClass<*>,
  syntax: Syntax,
  identity: SysStatsConfig?,
) : ProtoAdapter<SysStatsConfig>(encoding, kt, null, syntax, identity) {
  /**
   * No field is marked for redaction, so the value is returned as is.
   */
  override fun redact(value: SysStatsConfig): SysStatsConfig = value
  override fun decode(reader: ProtoReader): SysStatsConfig {
    var meminfoPeriodMs: Int? = null
    val meminfo_counters = mutableListOf<MeminfoCounters>()
    var vmstatPeriodMs: Int? = null
    val vmstat_counters = mutableListOf<VmstatCounters>()
    var statPeriodMs: Int? = null
    val stat_counters = mutableListOf<StatCounters>()
    var devfreqPeriodMs: Int? = null
    // The token from beginMessage must be handed to endMessageAndGetUnknownFields below, which
    // closes this message and collects the skipped fields.
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // If a scalar tag appears more than once, only its last value is kept, because each
        // occurrence overwrites the local.
        1 -> meminfoPeriodMs = ProtoAdapter.UINT32.decode(reader)
        // Each tag-2 entry appends to the list. An unrecognized enum number is kept as an unknown
        // VARINT field under the same tag instead of failing the whole decode, so it is written
        // out again by encode.
        2 -> try {
          MeminfoCounters.ADAPTER.tryDecode(reader, meminfo_counters)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        3 -> vmstatPeriodMs = ProtoAdapter.UINT32.decode(reader)
        4 -> try {
          VmstatCounters.ADAPTER.tryDecode(reader, vmstat_counters)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        5 -> statPeriodMs = ProtoAdapter.UINT32.decode(reader)
        6 -> try {
          StatCounters.ADAPTER.tryDecode(reader, stat_counters)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        7 -> devfreqPeriodMs = ProtoAdapter.UINT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The unknown fields are those skipped by readUnknownField plus the enum numbers added in the
    // catch blocks.
    return SysStatsConfig(
      meminfoPeriodMs = meminfoPeriodMs,
      meminfo_counters = meminfo_counters,
      vmstatPeriodMs = vmstatPeriodMs,
      vmstat_counters = vmstat_counters,
      statPeriodMs = statPeriodMs,
      stat_counters = stat_counters,
      devfreqPeriodMs = devfreqPeriodMs,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * Fields go out in ascending tag order, and null periods write nothing. asRepeated writes one
   * tag per list element, and the unknown bytes come last.
   */
  override fun encode(writer: ProtoWriter, value: SysStatsConfig) {
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.meminfoPeriodMs)
    MeminfoCounters.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.meminfo_counters)
    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.vmstatPeriodMs)
    VmstatCounters.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.vmstat_counters)
    ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.statPeriodMs)
    StatCounters.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.stat_counters)
    ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.devfreqPeriodMs)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter builds its output from the end backward, so the steps run in reverse, with
   * unknownFields first, to produce the same byte order as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, value: SysStatsConfig) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.devfreqPeriodMs)
    StatCounters.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.stat_counters)
    ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.statPeriodMs)
    VmstatCounters.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.vmstat_counters)
    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.vmstatPeriodMs)
    MeminfoCounters.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.meminfo_counters)
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.meminfoPeriodMs)
  }

  override fun encodedSize(value: SysStatsConfig): Int {
    // For example, meminfoPeriodMs 1000 adds 3 bytes: 1 for the key of tag 1 and 2 for the varint
    // 1000, which exceeds 127.
    var size = value.unknownFields.size
    size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.meminfoPeriodMs)
    size += MeminfoCounters.ADAPTER.asRepeated().encodedSizeWithTag(2, value.meminfo_counters)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.vmstatPeriodMs)
    size += VmstatCounters.ADAPTER.asRepeated().encodedSizeWithTag(4, value.vmstat_counters)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.statPeriodMs)
    size += StatCounters.ADAPTER.asRepeated().encodedSizeWithTag(6, value.stat_counters)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.devfreqPeriodMs)
    return size
  }
}
