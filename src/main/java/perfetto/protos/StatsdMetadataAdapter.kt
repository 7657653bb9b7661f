/*
 * Converts the statsd metadata message between Wire's binary form and TraceConfig.StatsdMetadata.
 * Decoding reads tags 1 to 4 into local holders and then builds the object, while any other tag is
 * kept as unknown-field bytes. The forward encoder, the reverse encoder and encodedSize each cover
 * the same four tags with the same scalar adapters, so their outputs stay consistent.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

/** Adapter that reads and writes [TraceConfig.StatsdMetadata] messages. */
class StatsdMetadataAdapter(
    encoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax,
    identity: TraceConfig.StatsdMetadata?
) : ProtoAdapter<TraceConfig.StatsdMetadata>(encoding, type, null, syntax, identity) {
  /**
   * Returns the same instance, so neither known fields nor unknown-field bytes are removed.
   */
  override fun redact(value: TraceConfig.StatsdMetadata): TraceConfig.StatsdMetadata = value
  override fun decode(reader: ProtoReader): TraceConfig.StatsdMetadata {
    val token = reader.beginMessage()
    // A holder stays null when its tag never appears, which gives a null property; if a tag is
    // repeated, the later value overwrites the earlier one.
    var alertId: Any? = null
    var configUid: Any? = null
    var configId: Any? = null
    var subscriptionId: Any? = null
    while (true) {
      // nextTag gives -1 at the end of this message. Unmatched tags are buffered by
      // readUnknownField and returned by endMessageAndGetUnknownFields.
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> alertId = ProtoAdapter.INT64.decode(reader)
        // Only tag 2 is INT32; the casts below depend on each tag keeping its adapter here.
        2 -> configUid = ProtoAdapter.INT32.decode(reader)
        3 -> configId = ProtoAdapter.INT64.decode(reader)
        4 -> subscriptionId = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return TraceConfig.StatsdMetadata(
        triggering_alert_id = alertId as Long?,
        triggering_config_uid = configUid as Int?,
        triggering_config_id = configId as Long?,
        triggering_subscription_id = subscriptionId as Long?,
        unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, value: TraceConfig.StatsdMetadata) {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.triggering_alert_id)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.triggering_config_uid)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.triggering_config_id)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.triggering_subscription_id)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills from the end, so writing unknown bytes first and then tags 4 down to
   * 1 yields the same byte order as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, value: TraceConfig.StatsdMetadata) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.triggering_subscription_id)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.triggering_config_id)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.triggering_config_uid)
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.triggering_alert_id)
  }

  /**
   * An example: an alert id of 5 alone takes one key byte plus one varint byte, which is 2 plus
   * the unknown-field length.
   */
  override fun encodedSize(value: TraceConfig.StatsdMetadata): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.triggering_alert_id)
    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.triggering_config_uid)
    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.triggering_config_id)
    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.triggering_subscription_id)
    return size
  }
}
