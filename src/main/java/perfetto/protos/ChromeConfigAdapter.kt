/*
 * Converts ChromeConfig to and from protobuf bytes, with one tag per field from 1 to 5.
 * encodedSize and both encode methods must use the same tags and adapters. The size is used to
 * frame the message, and both writers must produce the same byte layout. decode collects fields
 * into local variables, then builds one immutable ChromeConfig together with any unknown fields
 * met along the way.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

public class ChromeConfigAdapter(
  encoding: FieldEncoding,
  kc: KClass<ChromeConfig>,
  syntax: Syntax,
  identity: ChromeConfig?,
) : ProtoAdapter<ChromeConfig>(encoding, kc, null, syntax, identity) {
  public override fun encodedSize(`value`: ChromeConfig): Int {
    // Starts from the retained unknown bytes, and each null field adds nothing. For example,
    // privacy_filtering_enabled = true costs 2 bytes: one key byte for tag 2 as a varint and one
    // value byte. client_priority = BACKGROUND likewise costs 2.
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trace_config)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.privacy_filtering_enabled)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.convert_to_legacy_json)
    size += ChromeConfig.ClientPriority.ADAPTER.encodedSizeWithTag(4, value.client_priority)
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.json_agent_label_filter)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: ChromeConfig): Unit {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trace_config)
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.privacy_filtering_enabled)
    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.convert_to_legacy_json)
    ChromeConfig.ClientPriority.ADAPTER.encodeWithTag(writer, 4, value.client_priority)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.json_agent_label_filter)
    // Unknown fields are written last, after the known fields in tag order.
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: ChromeConfig): Unit {
    // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite order.
    // That yields the same layout as the forward encode: tags 1 to 5, then the unknown bytes.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.json_agent_label_filter)
    ChromeConfig.ClientPriority.ADAPTER.encodeWithTag(writer, 4, value.client_priority)
    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.convert_to_legacy_json)
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.privacy_filtering_enabled)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trace_config)
  }

  public override fun decode(reader: ProtoReader): ChromeConfig {
    var trace_config: String? = null
    var privacy_filtering_enabled: Boolean? = null
    var convert_to_legacy_json: Boolean? = null
    var client_priority: ChromeConfig.ClientPriority? = null
    var json_agent_label_filter: String? = null
    // The token from beginMessage must be handed back to endMessageAndGetUnknownFields once
    // nextTag returns -1.
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // If a tag appears more than once, the later value overwrites the earlier one.
        1 -> trace_config = ProtoAdapter.STRING.decode(reader)
        2 -> privacy_filtering_enabled = ProtoAdapter.BOOL.decode(reader)
        3 -> convert_to_legacy_json = ProtoAdapter.BOOL.decode(reader)
        // A number with no ClientPriority constant, such as 7, raises
        // EnumConstantNotFoundException. That number is then stored as an unknown varint under tag
        // 4, and client_priority keeps whatever value it already had, or null if none.
        4 -> try {
            client_priority = ChromeConfig.ClientPriority.ADAPTER.decode(reader)
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            // Unrecognized enum values are kept as unknown fields.
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        5 -> json_agent_label_filter = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return ChromeConfig(
      trace_config = trace_config,
      privacy_filtering_enabled = privacy_filtering_enabled,
      convert_to_legacy_json = convert_to_legacy_json,
      client_priority = client_priority,
      json_agent_label_filter = json_agent_label_filter,
      unknownFields = unknownFields
    )
  }

  /**
   * Returns the input unchanged, because no field here is treated as redacted.
   */
  public override fun redact(`value`: ChromeConfig): ChromeConfig = value
}
