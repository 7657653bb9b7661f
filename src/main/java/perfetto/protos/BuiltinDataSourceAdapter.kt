/*
 * Converts the builtin data source settings message, made of five flags, a clock and a sampling
 * interval, to and from protobuf wire bytes. Each field is optional: a null field is skipped by
 * encodedSize and both encoders, and decode leaves it null when its tag is absent. Unknown tags,
 * and clock numbers with no BuiltinClock constant, are kept as unknown fields and written after
 * the known ones. redact clears only those unknown fields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString
import perfetto.protos.TraceConfig.BuiltinDataSource

/**
 * Fields use tags 1 to 7, and encodedSize and both encode methods must pair each field with the
 * same tag and adapter.
 */
class BuiltinDataSourceAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
  identity: TraceConfig.BuiltinDataSource?
) : ProtoAdapter<TraceConfig.BuiltinDataSource>(
  fieldEncoding, type, null, syntax,
	identity
) {
  /**
   * A set boolean costs two bytes, key and value, even when false. Example: disableFlush true plus
   * samplingIntervalMs 500 gives 2 + (1 + 2) = 5 bytes, since 500 needs a two-byte varint.
   */
  override fun encodedSize(`value`: TraceConfig.BuiltinDataSource): Int {
    var size = value.unknownFields.size
    size += BOOL.encodedSizeWithTag(1, value.disableClockSnapshotting)
    size += BOOL.encodedSizeWithTag(2, value.disableTraceTaking)
    size += BOOL.encodedSizeWithTag(3, value.disableProducerStats)
    size += BOOL.encodedSizeWithTag(4, value.disableSysStats)
    size += BuiltinClock.ADAPTER.encodedSizeWithTag(5, value.builtinClock)
    size += UINT32.encodedSizeWithTag(6, value.samplingIntervalMs)
    size += BOOL.encodedSizeWithTag(7, value.disableFlush)
    return size
  }

  /**
   * Writes tags in ascending order, then the preserved unknown bytes.
   */
  override fun encode(writer: ProtoWriter, `value`: TraceConfig.BuiltinDataSource):
      Unit {
    BOOL.encodeWithTag(writer, 1, value.disableClockSnapshotting)
    BOOL.encodeWithTag(writer, 2, value.disableTraceTaking)
    BOOL.encodeWithTag(writer, 3, value.disableProducerStats)
    BOOL.encodeWithTag(writer, 4, value.disableSysStats)
    BuiltinClock.ADAPTER.encodeWithTag(writer, 5, value.builtinClock)
    UINT32.encodeWithTag(writer, 6, value.samplingIntervalMs)
    BOOL.encodeWithTag(writer, 7, value.disableFlush)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: TraceConfig.BuiltinDataSource):
      Unit {
    // The reverse writer builds output back to front, so this is the forward order reversed:
    // unknown bytes first, then tag 7 down to tag 1.
    writer.writeBytes(value.unknownFields)
    BOOL.encodeWithTag(writer, 7, value.disableFlush)
    UINT32.encodeWithTag(writer, 6, value.samplingIntervalMs)
    BuiltinClock.ADAPTER.encodeWithTag(writer, 5, value.builtinClock)
    BOOL.encodeWithTag(writer, 4, value.disableSysStats)
    BOOL.encodeWithTag(writer, 3, value.disableProducerStats)
    BOOL.encodeWithTag(writer, 2, value.disableTraceTaking)
    BOOL.encodeWithTag(writer, 1, value.disableClockSnapshotting)
  }

  override fun decode(reader: ProtoReader): TraceConfig.BuiltinDataSource {
    var disableClockSnapshotting: Boolean? = null
    var disableTraceTaking: Boolean? = null
    var disableProducerStats: Boolean? = null
    var disableSysStats: Boolean? = null
    var builtinClock: BuiltinClock? = null
    var samplingIntervalMs: Int? = null
    var disableFlush: Boolean? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> disableClockSnapshotting = BOOL.decode(reader)
        2 -> disableTraceTaking = BOOL.decode(reader)
        3 -> disableProducerStats = BOOL.decode(reader)
        4 -> disableSysStats = BOOL.decode(reader)
        // A clock number that BuiltinClock cannot map leaves builtinClock unchanged and keeps the
        // raw number as a tag-5 varint, so a re-encode still carries it.
        5 -> try {
          builtinClock = BuiltinClock.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          // Unrecognized enum values are kept as unknown fields.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        6 -> samplingIntervalMs = UINT32.decode(reader)
        7 -> disableFlush = BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return BuiltinDataSource(
      disableClockSnapshotting = disableClockSnapshotting,
      disableTraceTaking = disableTraceTaking,
      disableProducerStats = disableProducerStats,
      disableSysStats = disableSysStats,
      builtinClock = builtinClock,
      samplingIntervalMs = samplingIntervalMs,
      disableFlush = disableFlush,
      unknownFields = unknownFields
    )
  }

  /**
   * Clears only the unknown fields; every known field is copied unchanged.
   */
  override fun redact(`value`: TraceConfig.BuiltinDataSource): TraceConfig.BuiltinDataSource =
      value.copy(unknownFields = ByteString.EMPTY)
}
