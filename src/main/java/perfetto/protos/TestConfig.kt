/*
 * Defines an immutable configuration message and a nested message with fourteen scalar test
 * fields, plus adapters that convert each one to proto2 wire bytes and back. Each class holds
 * nullable fields, where null means the field was absent. Each also keeps a ByteString of bytes
 * for tags the decoder did not recognise, and those bytes are written back out on encode. All
 * serialisation goes through each class's companion ADAPTER. The outer adapter hands tag 6 to the
 * nested adapter, so the nested code sizes, writes, reads and redacts dummyFields. Instances come
 * from the constructor or copy, since newBuilder always throws.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Fields map to proto field numbers 1 to 6, as assigned in the adapter below. The four Int fields
 * travel as unsigned 32-bit varints, so a value above 2147483647 shows up here as a negative Int.
 * unknownFields holds the raw bytes, tags included, of fields the decoder did not recognise.
 */
class TestConfig(
  public val messageCount: Int? = null,
  public val maxMessagesPerSecond: Int? = null,
  public val seed: Int? = null,
  public val messageSize: Int? = null,
  public val sendBatchOnRegister: Boolean? = null,
  public val dummyFields: DummyFields? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TestConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so there is no builder path. To change a value, call copy, which keeps
   * unknownFields unless told otherwise.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality is by value, and unknownFields is compared first. So two configs with identical known
   * fields but different unrecognised bytes are not equal. The nested dummyFields is compared
   * through its own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TestConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (messageCount != other.messageCount) return false
    if (maxMessagesPerSecond != other.maxMessagesPerSecond) return false
    if (seed != other.seed) return false
    if (messageSize != other.messageSize) return false
    if (sendBatchOnRegister != other.sendBatchOnRegister) return false
    if (dummyFields != other.dummyFields) return false
    return true
  }

  /**
   * Computes the hash once and caches it in the inherited hashCode property, where 0 means not yet
   * computed. A message whose hash really is 0 is recomputed on every call. Each step multiplies
   * by 37 and adds the next field's hash, with 0 for null. For example, with a running value of 5
   * and messageCount 2, the step gives 5 * 37 + 2 = 187. Caching holds only because every field is
   * a val.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (messageCount?.hashCode() ?: 0)
      result = result * 37 + (maxMessagesPerSecond?.hashCode() ?: 0)
      result = result * 37 + (seed?.hashCode() ?: 0)
      result = result * 37 + (messageSize?.hashCode() ?: 0)
      result = result * 37 + (sendBatchOnRegister?.hashCode() ?: 0)
      result = result * 37 + (dummyFields?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields under their proto names, so a config with every field null prints
   * as TestConfig{}. unknownFields is never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (messageCount != null) result += """message_count=$messageCount"""
    if (maxMessagesPerSecond != null) result += """max_messages_per_second=$maxMessagesPerSecond"""
    if (seed != null) result += """seed=$seed"""
    if (messageSize != null) result += """message_size=$messageSize"""
    if (sendBatchOnRegister != null) result += """send_batch_on_register=$sendBatchOnRegister"""
    if (dummyFields != null) result += """dummy_fields=$dummyFields"""
    return result.joinToString(prefix = "TestConfig{", separator = ", ", postfix = "}")
  }

  /**
   * Parameters use the snake_case proto names, and each defaults to the current value. So copy()
   * with no arguments gives an equal but separate instance. Passing null for a parameter clears
   * that field in the result.
   */
  public fun copy(
    message_count: Int? = messageCount,
    max_messages_per_second: Int? = maxMessagesPerSecond,
    seed: Int? = this.seed,
    message_size: Int? = messageSize,
    send_batch_on_register: Boolean? = sendBatchOnRegister,
    dummy_fields: DummyFields? = dummyFields,
    unknownFields: ByteString = this.unknownFields
  ): TestConfig = TestConfig(message_count, max_messages_per_second, seed, message_size,
      send_batch_on_register, dummy_fields, unknownFields)

  /**
   * Holds one field per proto scalar type, on tags 1 to 14, so that each wire encoding can be
   * used. Unsigned and fixed-width unsigned types are stored in signed Int or Long. Large unsigned
   * values therefore read back as negative numbers.
   */
  public class DummyFields(
    public val fieldUint32: Int? = null,
    public val fieldInt32: Int? = null,
    public val fieldUint64: Long? = null,
    public val fieldInt64: Long? = null,
    public val fieldFixed64: Long? = null,
    public val fieldSfixed64: Long? = null,
    public val fieldFixed32: Int? = null,
    public val fieldSfixed32: Int? = null,
    public val fieldDouble: Double? = null,
    public val fieldFloat: Float? = null,
    public val fieldSint64: Long? = null,
    public val fieldSint32: Int? = null,
    public val fieldString: String? = null,
    public val fieldBytes: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DummyFields, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Follows the same rule as the outer equals: unknownFields must match, as well as all fourteen
    // known fields.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DummyFields) return false
      if (unknownFields != other.unknownFields) return false
      if (fieldUint32 != other.fieldUint32) return false
      if (fieldInt32 != other.fieldInt32) return false
      if (fieldUint64 != other.fieldUint64) return false
      if (fieldInt64 != other.fieldInt64) return false
      if (fieldFixed64 != other.fieldFixed64) return false
      if (fieldSfixed64 != other.fieldSfixed64) return false
      if (fieldFixed32 != other.fieldFixed32) return false
      if (fieldSfixed32 != other.fieldSfixed32) return false
      if (fieldDouble != other.fieldDouble) return false
      if (fieldFloat != other.fieldFloat) return false
      if (fieldSint64 != other.fieldSint64) return false
      if (fieldSint32 != other.fieldSint32) return false
      if (fieldString != other.fieldString) return false
      if (fieldBytes != other.fieldBytes) return false
      return true
    }

    // Uses the same caching and multiply-by-37 scheme as the outer hashCode. It folds the fourteen
    // fields in tag order, starting from the hash of unknownFields.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (fieldUint32?.hashCode() ?: 0)
        result = result * 37 + (fieldInt32?.hashCode() ?: 0)
        result = result * 37 + (fieldUint64?.hashCode() ?: 0)
        result = result * 37 + (fieldInt64?.hashCode() ?: 0)
        result = result * 37 + (fieldFixed64?.hashCode() ?: 0)
        result = result * 37 + (fieldSfixed64?.hashCode() ?: 0)
        result = result * 37 + (fieldFixed32?.hashCode() ?: 0)
        result = result * 37 + (fieldSfixed32?.hashCode() ?: 0)
        result = result * 37 + (fieldDouble?.hashCode() ?: 0)
        result = result * 37 + (fieldFloat?.hashCode() ?: 0)
        result = result * 37 + (fieldSint64?.hashCode() ?: 0)
        result = result * 37 + (fieldSint32?.hashCode() ?: 0)
        result = result * 37 + (fieldString?.hashCode() ?: 0)
        result = result * 37 + (fieldBytes?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Omits null fields, so an instance with nothing set prints as DummyFields{}. unknownFields is
    // never printed.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (fieldUint32 != null) result += """field_uint32=$fieldUint32"""
      if (fieldInt32 != null) result += """field_int32=$fieldInt32"""
      if (fieldUint64 != null) result += """field_uint64=$fieldUint64"""
      if (fieldInt64 != null) result += """field_int64=$fieldInt64"""
      if (fieldFixed64 != null) result += """field_fixed64=$fieldFixed64"""
      if (fieldSfixed64 != null) result += """field_sfixed64=$fieldSfixed64"""
      if (fieldFixed32 != null) result += """field_fixed32=$fieldFixed32"""
      if (fieldSfixed32 != null) result += """field_sfixed32=$fieldSfixed32"""
      if (fieldDouble != null) result += """field_double=$fieldDouble"""
      if (fieldFloat != null) result += """field_float=$fieldFloat"""
      if (fieldSint64 != null) result += """field_sint64=$fieldSint64"""
      if (fieldSint32 != null) result += """field_sint32=$fieldSint32"""
      // Only the string field passes through the library's sanitize helper before joining. The
      // bytes field prints through ByteString's own toString.
      if (fieldString != null) result += """field_string=${sanitize(fieldString)}"""
      if (fieldBytes != null) result += """field_bytes=$fieldBytes"""
      return result.joinToString(prefix = "DummyFields{", separator = ", ", postfix = "}")
    }

    // Works like the outer copy. Every argument defaults to the current value, and unknownFields
    // is kept unless replaced.
    public fun copy(
      field_uint32: Int? = fieldUint32,
      field_int32: Int? = fieldInt32,
      field_uint64: Long? = fieldUint64,
      field_int64: Long? = fieldInt64,
      field_fixed64: Long? = fieldFixed64,
      field_sfixed64: Long? = fieldSfixed64,
      field_fixed32: Int? = fieldFixed32,
      field_sfixed32: Int? = fieldSfixed32,
      field_double: Double? = fieldDouble,
      field_float: Float? = fieldFloat,
      field_sint64: Long? = fieldSint64,
      field_sint32: Int? = fieldSint32,
      field_string: String? = fieldString,
      field_bytes: ByteString? = fieldBytes,
      unknownFields: ByteString = this.unknownFields
    ): DummyFields = DummyFields(field_uint32, field_int32, field_uint64, field_int64,
        field_fixed64, field_sfixed64, field_fixed32, field_sfixed32, field_double, field_float,
        field_sint64, field_sint32, field_string, field_bytes, unknownFields)

    public companion object {
      // Single shared adapter for this type. @JvmField exposes it as a plain static field to Java
      // callers. LENGTH_DELIMITED is how the message is framed when nested, as TestConfig does on
      // tag 6.
      @JvmField
      public val ADAPTER: ProtoAdapter<DummyFields> = object : ProtoAdapter<DummyFields>(
        FieldEncoding.LENGTH_DELIMITED, 
        DummyFields::class, 
        null, Syntax.PROTO_2, 
        null
      ) {
        // Adds the unknownFields byte count to the tag-plus-value size of each set field, and null
        // fields add nothing. For example, fieldUint32 = 300 costs one tag byte plus a two-byte
        // varint, 3 in all. fieldFixed64 always costs 1 + 8 = 9 bytes when set. The total must
        // match what encode writes, because a parent uses it for the length prefix.
        override fun encodedSize(`value`: DummyFields): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.fieldUint32)
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.fieldInt32)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.fieldUint64)
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.fieldInt64)
          size += ProtoAdapter.FIXED64.encodedSizeWithTag(5, value.fieldFixed64)
          size += ProtoAdapter.SFIXED64.encodedSizeWithTag(6, value.fieldSfixed64)
          size += ProtoAdapter.FIXED32.encodedSizeWithTag(7, value.fieldFixed32)
          size += ProtoAdapter.SFIXED32.encodedSizeWithTag(8, value.fieldSfixed32)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(9, value.fieldDouble)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(10, value.fieldFloat)
          size += ProtoAdapter.SINT64.encodedSizeWithTag(11, value.fieldSint64)
          size += ProtoAdapter.SINT32.encodedSizeWithTag(12, value.fieldSint32)
          size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.fieldString)
          size += ProtoAdapter.BYTES.encodedSizeWithTag(14, value.fieldBytes)
          return size
        }

        // Writes set fields in ascending tag order, then appends the preserved unknown bytes.
        // Unrecognised data therefore always lands after the known fields.
        override fun encode(writer: ProtoWriter, `value`: DummyFields) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.fieldUint32)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.fieldInt32)
          ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.fieldUint64)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.fieldInt64)
          ProtoAdapter.FIXED64.encodeWithTag(writer, 5, value.fieldFixed64)
          ProtoAdapter.SFIXED64.encodeWithTag(writer, 6, value.fieldSfixed64)
          ProtoAdapter.FIXED32.encodeWithTag(writer, 7, value.fieldFixed32)
          ProtoAdapter.SFIXED32.encodeWithTag(writer, 8, value.fieldSfixed32)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.fieldDouble)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 10, value.fieldFloat)
          ProtoAdapter.SINT64.encodeWithTag(writer, 11, value.fieldSint64)
          ProtoAdapter.SINT32.encodeWithTag(writer, 12, value.fieldSint32)
          ProtoAdapter.STRING.encodeWithTag(writer, 13, value.fieldString)
          ProtoAdapter.BYTES.encodeWithTag(writer, 14, value.fieldBytes)
          // The unknown bytes already carry their own tags and lengths, so they are copied as they
          // are.
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end backwards. So the steps run opposite to
        // the forward encode: unknown bytes first, then tags 14 down to 1. The finished bytes end
        // up in the same layout as the forward encoding. Reordering these calls would change that
        // layout.
        override fun encode(writer: ReverseProtoWriter, `value`: DummyFields) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.BYTES.encodeWithTag(writer, 14, value.fieldBytes)
          ProtoAdapter.STRING.encodeWithTag(writer, 13, value.fieldString)
          ProtoAdapter.SINT32.encodeWithTag(writer, 12, value.fieldSint32)
          ProtoAdapter.SINT64.encodeWithTag(writer, 11, value.fieldSint64)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 10, value.fieldFloat)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.fieldDouble)
          ProtoAdapter.SFIXED32.encodeWithTag(writer, 8, value.fieldSfixed32)
          ProtoAdapter.FIXED32.encodeWithTag(writer, 7, value.fieldFixed32)
          ProtoAdapter.SFIXED64.encodeWithTag(writer, 6, value.fieldSfixed64)
          ProtoAdapter.FIXED64.encodeWithTag(writer, 5, value.fieldFixed64)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.fieldInt64)
          ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.fieldUint64)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.fieldInt32)
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.fieldUint32)
        }

        // Every field starts at null, so a tag missing from the input stays null. forEachTag runs
        // the lambda once for each tag it reads. It returns the bytes of every tag handed to
        // readUnknownField. If a known tag appears twice, the later value overwrites the earlier
        // one.
        override fun decode(reader: ProtoReader): DummyFields {
          var fieldUint32: Int? = null
          var fieldInt32: Int? = null
          var fieldUint64: Long? = null
          var fieldInt64: Long? = null
          var fieldFixed64: Long? = null
          var fieldSfixed64: Long? = null
          var fieldFixed32: Int? = null
          var fieldSfixed32: Int? = null
          var fieldDouble: Double? = null
          var fieldFloat: Float? = null
          var fieldSint64: Long? = null
          var fieldSint32: Int? = null
          var fieldString: String? = null
          var fieldBytes: ByteString? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> fieldUint32 = ProtoAdapter.UINT32.decode(reader)
              2 -> fieldInt32 = ProtoAdapter.INT32.decode(reader)
              3 -> fieldUint64 = ProtoAdapter.UINT64.decode(reader)
              4 -> fieldInt64 = ProtoAdapter.INT64.decode(reader)
              5 -> fieldFixed64 = ProtoAdapter.FIXED64.decode(reader)
              6 -> fieldSfixed64 = ProtoAdapter.SFIXED64.decode(reader)
              7 -> fieldFixed32 = ProtoAdapter.FIXED32.decode(reader)
              8 -> fieldSfixed32 = ProtoAdapter.SFIXED32.decode(reader)
              9 -> fieldDouble = ProtoAdapter.DOUBLE.decode(reader)
              10 -> fieldFloat = ProtoAdapter.FLOAT.decode(reader)
              11 -> fieldSint64 = ProtoAdapter.SINT64.decode(reader)
              12 -> fieldSint32 = ProtoAdapter.SINT32.decode(reader)
              13 -> fieldString = ProtoAdapter.STRING.decode(reader)
              14 -> fieldBytes = ProtoAdapter.BYTES.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments tie each decoded local to its constructor parameter. The gathered
          // unknown bytes are kept, so a later encode writes them back.
          return DummyFields(
            fieldUint32 = fieldUint32,
            fieldInt32 = fieldInt32,
            fieldUint64 = fieldUint64,
            fieldInt64 = fieldInt64,
            fieldFixed64 = fieldFixed64,
            fieldSfixed64 = fieldSfixed64,
            fieldFixed32 = fieldFixed32,
            fieldSfixed32 = fieldSfixed32,
            fieldDouble = fieldDouble,
            fieldFloat = fieldFloat,
            fieldSint64 = fieldSint64,
            fieldSint32 = fieldSint32,
            fieldString = fieldString,
            fieldBytes = fieldBytes,
            unknownFields = unknownFields
          )
        }

        // Drops the unrecognised bytes. No field here is marked for redaction, so all fourteen
        // known values are kept.
        override fun redact(`value`: DummyFields): DummyFields = value.
            copy(unknownFields = ByteString.EMPTY)
      }
    }
  }

  public companion object {
    /**
     * Adapter for the outer message. Tag 6 is delegated to DummyFields.ADAPTER, which writes the
     * nested message with its own length prefix.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TestConfig> = object : ProtoAdapter<TestConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      TestConfig::class, 
      null, Syntax.PROTO_2, 
      null
    ) {
      // Uses the same summing as the nested encodedSize. Tag 6 adds the nested size plus its tag
      // and length-prefix bytes. Example: messageCount = 10 with nothing else set gives 1 tag byte
      // + 1 varint byte = 2.
      override fun encodedSize(`value`: TestConfig): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.messageCount)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.maxMessagesPerSecond)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.seed)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.messageSize)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.sendBatchOnRegister)
        size += DummyFields.ADAPTER.encodedSizeWithTag(6, value.dummyFields)
        return size
      }

      // Writes tags 1 to 6 in ascending order, then the preserved unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, `value`: TestConfig) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.messageCount)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.maxMessagesPerSecond)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.seed)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.messageSize)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.sendBatchOnRegister)
        DummyFields.ADAPTER.encodeWithTag(writer, 6, value.dummyFields)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in the reverse order of the forward encode, so the buffer built from the back ends up
      // in the same layout. The nested message is written before tags 5 to 1 so that it lands
      // after them.
      override fun encode(writer: ReverseProtoWriter, `value`: TestConfig) {
        writer.writeBytes(value.unknownFields)
        DummyFields.ADAPTER.encodeWithTag(writer, 6, value.dummyFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.sendBatchOnRegister)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.messageSize)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.seed)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.maxMessagesPerSecond)
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.messageCount)
      }

      // Mirrors the nested decode. Tag 6 reads one whole length-delimited DummyFields through its
      // adapter. A second tag 6 replaces the first instead of merging with it. Absent fields stay
      // null.
      override fun decode(reader: ProtoReader): TestConfig {
        var messageCount: Int? = null
        var maxMessagesPerSecond: Int? = null
        var seed: Int? = null
        var messageSize: Int? = null
        var sendBatchOnRegister: Boolean? = null
        var dummyFields: DummyFields? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> messageCount = ProtoAdapter.UINT32.decode(reader)
            2 -> maxMessagesPerSecond = ProtoAdapter.UINT32.decode(reader)
            3 -> seed = ProtoAdapter.UINT32.decode(reader)
            4 -> messageSize = ProtoAdapter.UINT32.decode(reader)
            // BOOL decodes a varint into true or false. If tag 5 never appears, the field stays
            // null rather than false.
            5 -> sendBatchOnRegister = ProtoAdapter.BOOL.decode(reader)
            6 -> dummyFields = DummyFields.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TestConfig(
          messageCount = messageCount,
          maxMessagesPerSecond = maxMessagesPerSecond,
          seed = seed,
          messageSize = messageSize,
          sendBatchOnRegister = sendBatchOnRegister,
          dummyFields = dummyFields,
          unknownFields = unknownFields
        )
      }

      // Clears unrecognised bytes at this level. If dummyFields is present, it also runs it
      // through its own redact, which clears its unknown bytes too. A null dummyFields stays null,
      // and the scalar fields are kept.
      override fun redact(`value`: TestConfig): TestConfig = value.copy(
        dummy_fields = value.dummyFields?.let(DummyFields.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
