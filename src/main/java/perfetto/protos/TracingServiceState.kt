/*
 * Models a tracing service snapshot as a protobuf message: repeated producers (tag 1) and data
 * sources (tag 2), two optional session counters and an optional version string, with Producer and
 * DataSource nested as messages of their own. Each type's companion ADAPTER sizes, encodes,
 * decodes and redacts it, and the outer adapter hands every list element to Producer.ADAPTER or
 * DataSource.ADAPTER. Decoding fills local variables tag by tag, keeps unrecognised tags as raw
 * bytes, then builds the object in one constructor call. Equality and the lazily cached hash
 * include those unknown bytes, and redaction clears them at every level.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TracingServiceState(
  producers: ArrayList<Producer>,
  data_sources: ArrayList<DataSource>,
  num_sessions: Int?,
  num_sessions_started: Int?,
  tracing_service_version: String?,
  unknownFields: ByteString
) : Message<TracingServiceState, Nothing>(ADAPTER, unknownFields) {
  /**
   * Producers in the order their tag-1 records were decoded or supplied; empty when none are
   * present.
   */
  public val producers: List<Producer> = immutableCopyOf("producers", producers)

  public val data_sources: List<DataSource> = immutableCopyOf("data_sources", data_sources)

  /**
   * Null means the field was absent and is not written on encode, which differs from an explicit 0
   * that is written.
   */
  public val num_sessions: Int? = num_sessions

  public val num_sessions_started: Int? = num_sessions_started

  public val tracing_service_version: String? = tracing_service_version

  /**
   * Always throws, so instances come only from the constructor or from ADAPTER.decode.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TracingServiceState) return false
    if (unknownFields != other.unknownFields) return false
    if (producers != other.producers) return false
    if (data_sources != other.data_sources) return false
    if (num_sessions != other.num_sessions) return false
    if (num_sessions_started != other.num_sessions_started) return false
    if (tracing_service_version != other.tracing_service_version) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Standard 37-multiplier fold: from the unknown-bytes hash h the next value is h × 37 +
      // producers.hashCode(); null scalars contribute 0 because Kotlin's hashCode on a null
      // receiver returns 0.
      result = result * 37 + producers.hashCode()
      result = result * 37 + data_sources.hashCode()
      result = result * 37 + num_sessions.hashCode()
      result = result * 37 + num_sessions_started.hashCode()
      result = result * 37 + tracing_service_version.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists and null fields are left out, so a state with nothing set prints as
    // TracingServiceState{}.
    if (producers.isNotEmpty()) result += """producers=$producers"""
    if (data_sources.isNotEmpty()) result += """data_sources=$data_sources"""
    if (num_sessions != null) result += """num_sessions=$num_sessions"""
    if (num_sessions_started != null) result += """num_sessions_started=$num_sessions_started"""
    if (tracing_service_version != null) result += """tracing_service_version=${sanitize(tracing_service_version)}"""
    return result.joinToString(prefix = "TracingServiceState{", separator = ", ", postfix = "}")
  }

  /**
   * Pairs an optional data source descriptor with a producer id; the id is a plain number and
   * nothing in this class checks it against the producers list.
   */
  public class DataSource(
    ds_descriptor: DataSourceDescriptor?,
    producer_id: Int?,
    unknownFields: ByteString
  ) : Message<DataSource, Nothing>(ADAPTER, unknownFields) {
    public val ds_descriptor: DataSourceDescriptor? = ds_descriptor

    public val producer_id: Int? = producer_id

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DataSource) return false
      if (unknownFields != other.unknownFields) return false
      if (ds_descriptor != other.ds_descriptor) return false
      if (producer_id != other.producer_id) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + ds_descriptor.hashCode()
        result = result * 37 + producer_id.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (ds_descriptor != null) result += """ds_descriptor=$ds_descriptor"""
      if (producer_id != null) result += """producer_id=$producer_id"""
      return result.joinToString(prefix = "DataSource{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<DataSource> = object : ProtoAdapter<DataSource>(
        FieldEncoding.LENGTH_DELIMITED, 
        DataSource::class, 
        null, 
        Syntax.PROTO_2, 
        null, 
        null
      ) {
        override fun encodedSize(`value`: DataSource): Int {
          var size = value.unknownFields.size
          // An absent descriptor adds 0; a present one adds a key byte for tag 1, a varint length
          // and its own encoded size.
          size += DataSourceDescriptor.ADAPTER.encodedSizeWithTag(1, value.ds_descriptor)
          // producer_id 5 adds 2 bytes (key 16 plus one varint byte); a negative id is
          // sign-extended by INT32 to a 10-byte varint, so it takes 11.
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.producer_id)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: DataSource) {
          DataSourceDescriptor.ADAPTER.encodeWithTag(writer, 1, value.ds_descriptor)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.producer_id)
          writer.writeBytes(value.unknownFields)
        }

        // Fields are handed over from last to first so the finished bytes match the forward
        // encode: tag 1, tag 2, then unknown bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: DataSource) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.producer_id)
          DataSourceDescriptor.ADAPTER.encodeWithTag(writer, 1, value.ds_descriptor)
        }

        override fun decode(reader: ProtoReader): DataSource {
          var ds_descriptor: DataSourceDescriptor? = null
          var producer_id: Int? = null
          // If a tag repeats, the last occurrence wins; an earlier descriptor is replaced, not
          // merged.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> ds_descriptor = DataSourceDescriptor.ADAPTER.decode(reader)
              2 -> producer_id = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DataSource(
            ds_descriptor = ds_descriptor,
            producer_id = producer_id,
            unknownFields = unknownFields
          )
        }

        // Keeps producer_id unchanged and redacts the nested descriptor through its own adapter
        // only when it is present.
        override fun redact(`value`: DataSource): DataSource = DataSource(
          ds_descriptor = value.ds_descriptor?.let(DataSourceDescriptor.ADAPTER::redact),
          producer_id = value.producer_id,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * One producer with optional id, uid, name and sdk_version; constructor parameters run id, uid,
   * name, sdk_version while tags run id=1, name=2, uid=3, sdk_version=4, which is why decode and
   * redact pass them by name.
   */
  public class Producer(
    id: Int?,
    uid: Int?,
    name: String?,
    sdk_version: String?,
    unknownFields: ByteString
  ) : Message<Producer, Nothing>(ADAPTER, unknownFields) {
    public val id: Int? = id

    public val name: String? = name

    public val uid: Int? = uid

    public val sdk_version: String? = sdk_version

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Producer) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (uid != other.uid) return false
      if (sdk_version != other.sdk_version) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + uid.hashCode()
        result = result * 37 + sdk_version.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=$id"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (uid != null) result += """uid=$uid"""
      if (sdk_version != null) result += """sdk_version=${sanitize(sdk_version)}"""
      return result.joinToString(prefix = "Producer{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Producer> = object : ProtoAdapter<Producer>(
        FieldEncoding.LENGTH_DELIMITED, 
        Producer::class, 
        null, 
        Syntax.PROTO_2, 
        null, 
        null
      ) {
        override fun encodedSize(`value`: Producer): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
          // A present name costs a key byte, a varint length and its UTF-8 bytes: a 5-byte name
          // adds 1 + 1 + 5 = 7; null adds nothing.
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          // uid 1000 adds 3 bytes: key 24 for tag 3 plus a two-byte varint, since 1000 exceeds
          // 127.
          size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.uid)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.sdk_version)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Producer) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sdk_version)
          // Unknown bytes are appended after the known fields, so decoding then re-encoding
          // carries unrecognised fields through unchanged.
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: Producer) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sdk_version)
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
        }

        override fun decode(reader: ProtoReader): Producer {
          var id: Int? = null
          var name: String? = null
          var uid: Int? = null
          var sdk_version: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.INT32.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              3 -> uid = ProtoAdapter.INT32.decode(reader)
              4 -> sdk_version = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments map each local to its parameter regardless of the constructor's
          // differing order.
          return Producer(
            id = id,
            name = name,
            uid = uid,
            sdk_version = sdk_version,
            unknownFields = unknownFields
          )
        }

        // Every known field is copied as is and only the unknown bytes are cleared, so the
        // redacted copy prints the same through toString.
        override fun redact(`value`: Producer): Producer = Producer(
          id = value.id,
          uid = value.uid,
          name = value.name,
          sdk_version = value.sdk_version,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TracingServiceState> = object : ProtoAdapter<TracingServiceState>(
      FieldEncoding.LENGTH_DELIMITED, 
      TracingServiceState::class, 
      null, 
      Syntax.PROTO_2, 
      null, 
      null
    ) {
      override fun encodedSize(`value`: TracingServiceState): Int {
        var size = value.unknownFields.size
        // Each producer is written as its own length-delimited record under tag 1, so two
        // producers of 7 and 9 bytes add (2 + 7) + (2 + 9) = 20 when each length fits in one byte.
        size += Producer.ADAPTER.asRepeated().encodedSizeWithTag(1, value.producers)
        size += DataSource.ADAPTER.asRepeated().encodedSizeWithTag(2, value.data_sources)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.num_sessions)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.num_sessions_started)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.tracing_service_version)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TracingServiceState) {
        Producer.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.producers)
        DataSource.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.data_sources)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.num_sessions)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.num_sessions_started)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tracing_service_version)
        // Unknown bytes go last, after tags 1 through 5 in ascending order.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in reverse tag order.
      override fun encode(writer: ReverseProtoWriter, `value`: TracingServiceState) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tracing_service_version)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.num_sessions_started)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.num_sessions)
        DataSource.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.data_sources)
        Producer.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.producers)
      }

      override fun decode(reader: ProtoReader): TracingServiceState {
        val producers = ArrayList<Producer>()
        val data_sources = ArrayList<DataSource>()
        var num_sessions: Int? = null
        var num_sessions_started: Int? = null
        var tracing_service_version: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tags 1 and 2 may interleave on the wire; each lands in its own list, so order is
            // kept within a list but not across the two.
            1 -> producers.add(Producer.ADAPTER.decode(reader))
            2 -> data_sources.add(DataSource.ADAPTER.decode(reader))
            // Scalar tags overwrite, so the last value read for tags 3, 4 or 5 is the one kept.
            3 -> num_sessions = ProtoAdapter.INT32.decode(reader)
            4 -> num_sessions_started = ProtoAdapter.INT32.decode(reader)
            5 -> tracing_service_version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TracingServiceState(
          producers = producers,
          data_sources = data_sources,
          num_sessions = num_sessions,
          num_sessions_started = num_sessions_started,
          tracing_service_version = tracing_service_version,
          unknownFields = unknownFields
        )
      }

      // Lists are rebuilt from element-wise redaction, recursing into every Producer and
      // DataSource; counters and version are kept and unknown bytes are dropped.
      override fun redact(`value`: TracingServiceState): TracingServiceState = TracingServiceState(
        producers = ArrayList(value.producers.redactElements(Producer.ADAPTER)),
        data_sources = ArrayList(value.data_sources.redactElements(DataSource.ADAPTER)),
        num_sessions = value.num_sessions,
        num_sessions_started = value.num_sessions_started,
        tracing_service_version = value.tracing_service_version,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
