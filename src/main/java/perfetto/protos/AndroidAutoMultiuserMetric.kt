/*
 * Models a multiuser metric as protobuf-2 messages: a top-level message holds a repeated list of
 * user-switch events, and each event carries an optional user id, event names, a duration and an
 * optional nested record of the previous user's CPU and memory totals. Each class has a companion
 * ADAPTER that sizes, encodes, decodes and redacts it. Outer adapters call the inner ones for
 * nested fields, so bytes pass from AndroidAutoMultiuserMetric.ADAPTER down through EventData to
 * UserData and back. Decoding keeps unrecognised tags in unknownFields, which equality, hashing
 * and both encoders carry along. Instances are made only through constructors, because builders
 * are unavailable.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Top-level message whose only known field is tag 1, user_switch, which may appear any number of
 * times on the wire.
 */
class AndroidAutoMultiuserMetric(
  user_switch: List<EventData>,
  unknownFields: ByteString
) : Message<AndroidAutoMultiuserMetric, Nothing>(ADAPTER, unknownFields) {
  /**
   * immutableCopyOf keeps a read-only copy, so later changes to the caller's list do not reach
   * this message.
   */
  val userSwitch: List<EventData> = immutableCopyOf("user_switch", user_switch)

  /**
   * Calling newBuilder always throws AssertionError, so to change a value, construct a new
   * instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared too, so two messages with equal known fields but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidAutoMultiuserMetric) return false
    if (unknownFields != other.unknownFields) return false
    if (userSwitch != other.userSwitch) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. The hash
   * starts from the unknown-field hash and folds in each field with a multiplier of 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + userSwitch.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * An empty list is left out, so a message with no events prints as AndroidAutoMultiuserMetric{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (userSwitch.isNotEmpty()) result += """user_switch=$userSwitch"""
    return result.joinToString(prefix = "AndroidAutoMultiuserMetric{", separator = ", ", postfix =
        "}")
  }

  /**
   * One user-switch event. Every field is nullable: null means the tag was absent when decoded,
   * and a null field is skipped when encoded.
   */
  class EventData(
    user_id: Int?,
    start_event: String?,
    end_event: String?,
    duration_ms: Long?,
    previous_user_info: UserData?,
    unknownFields: ByteString
  ) : Message<EventData, Nothing>(ADAPTER, unknownFields) {
    val userId: Int? = user_id

    val startEvent: String? = start_event

    val endEvent: String? = end_event

    val durationMs: Long? = duration_ms

    /**
     * Tag 5 holds a nested UserData message, which is written length-delimited inside this event.
     */
    val previousUserInfo: UserData? = previous_user_info

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EventData) return false
      if (unknownFields != other.unknownFields) return false
      if (userId != other.userId) return false
      if (startEvent != other.startEvent) return false
      if (endEvent != other.endEvent) return false
      if (durationMs != other.durationMs) return false
      if (previousUserInfo != other.previousUserInfo) return false
      return true
    }

    /**
     * A null field adds 0 at its step, and the step order fixes the result. For example, with only
     * userId = 3 set and an unknown-field hash h, the result is ((((h*37+3)*37)*37)*37)*37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (userId?.hashCode() ?: 0)
        result = result * 37 + (startEvent?.hashCode() ?: 0)
        result = result * 37 + (endEvent?.hashCode() ?: 0)
        result = result * 37 + (durationMs?.hashCode() ?: 0)
        result = result * 37 + (previousUserInfo?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Strings pass through sanitize before printing, and null fields are omitted. An event with
     * userId 10 and durationMs 1500 prints as EventData{user_id=10, duration_ms=1500}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (userId != null) result += """user_id=$userId"""
      if (startEvent != null) result += """start_event=${sanitize(startEvent)}"""
      if (endEvent != null) result += """end_event=${sanitize(endEvent)}"""
      if (durationMs != null) result += """duration_ms=$durationMs"""
      if (previousUserInfo != null) result += """previous_user_info=$previousUserInfo"""
      return result.joinToString(prefix = "EventData{", separator = ", ", postfix = "}")
    }

    /**
     * Resource totals for one user, nested in EventData as previous_user_info, with tags 1 to 3.
     */
    class UserData(
      user_id: Int?,
      total_cpu_time_ms: Long?,
      total_memory_usage_kb: Long?,
      unknownFields: ByteString
    ) : Message<UserData, Nothing>(ADAPTER, unknownFields) {
      val userId: Int? = user_id

      val totalCpuTimeMs: Long? = total_cpu_time_ms

      val totalMemoryUsageKb: Long? = total_memory_usage_kb

      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserData) return false
        if (unknownFields != other.unknownFields) return false
        if (userId != other.userId) return false
        if (totalCpuTimeMs != other.totalCpuTimeMs) return false
        if (totalMemoryUsageKb != other.totalMemoryUsageKb) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (userId?.hashCode() ?: 0)
          result = result * 37 + (totalCpuTimeMs?.hashCode() ?: 0)
          result = result * 37 + (totalMemoryUsageKb?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (userId != null) result += """user_id=$userId"""
        if (totalCpuTimeMs != null) result += """total_cpu_time_ms=$totalCpuTimeMs"""
        if (totalMemoryUsageKb != null) result += """total_memory_usage_kb=$totalMemoryUsageKb"""
        return result.joinToString(prefix = "UserData{", separator = ", ", postfix = "}")
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserData> = object : ProtoAdapter<UserData>(
          FieldEncoding.LENGTH_DELIMITED, 
          UserData::class, 
          null, 
          PROTO_2, 
          null
        ) {
          // Adds the unknown bytes to each present field's key and varint, and a null field adds
          // 0. For example, userId 5 costs 2 bytes (one key byte and one value byte), while a
          // negative INT32 takes 10 value bytes because it is sign-extended to 64 bits.
          override fun encodedSize(`value`: UserData): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.userId)
            size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.totalCpuTimeMs)
            size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.totalMemoryUsageKb)
            return size
          }

          // Fields are written in tag order, and then the preserved unknown bytes are appended at
          // the end.
          override fun encode(writer: ProtoWriter, `value`: UserData) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.userId)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.totalCpuTimeMs)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.totalMemoryUsageKb)
            writer.writeBytes(value.unknownFields)
          }

          // A ReverseProtoWriter fills its buffer from the end, so fields go in reverse here to
          // make the finished bytes match the forward encoder, with tag 1 first and the unknown
          // bytes last.
          override fun encode(writer: ReverseProtoWriter, `value`: UserData) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.totalMemoryUsageKb)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.totalCpuTimeMs)
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.userId)
          }

          override fun decode(reader: ProtoReader): UserData {
            var userId: Int? = null
            var totalCpuTimeMs: Long? = null
            var totalMemoryUsageKb: Long? = null
            // forEachTag reads tags until the message ends and returns the bytes gathered by
            // readUnknownField. If a scalar tag repeats, the later value overwrites the earlier
            // one.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> userId = ProtoAdapter.INT32.decode(reader)
                2 -> totalCpuTimeMs = ProtoAdapter.INT64.decode(reader)
                3 -> totalMemoryUsageKb = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Handing the gathered unknown bytes to the new instance lets a later encode write
            // them back out unchanged.
            return UserData(
              user_id = userId,
              total_cpu_time_ms = totalCpuTimeMs,
              total_memory_usage_kb = totalMemoryUsageKb,
              unknownFields = unknownFields
            )
          }

          // No field is marked for redaction, so every value is copied through and only
          // unknownFields is dropped.
          override fun redact(`value`: UserData): UserData = UserData(
            user_id = value.userId,
            total_cpu_time_ms = value.totalCpuTimeMs,
            total_memory_usage_kb = value.totalMemoryUsageKb,
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<EventData> = object : ProtoAdapter<EventData>(
        FieldEncoding.LENGTH_DELIMITED, 
        EventData::class, 
        null, 
        PROTO_2, 
        null
      ) {
        override fun encodedSize(`value`: EventData): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.userId)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.startEvent)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.endEvent)
          // An INT64 is written as a varint after a one-byte key, so a durationMs of 1500 takes 3
          // bytes.
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.durationMs)
          // The nested size counts the tag-5 key, a length prefix and the UserData body as
          // measured by UserData.ADAPTER.
          size += UserData.ADAPTER.encodedSizeWithTag(5, value.previousUserInfo)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: EventData) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.userId)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.startEvent)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.endEvent)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.durationMs)
          UserData.ADAPTER.encodeWithTag(writer, 5, value.previousUserInfo)
          writer.writeBytes(value.unknownFields)
        }

        // The same reverse rule applies as in UserData: the unknown bytes are written first and
        // tag 1 last, so the output order matches the forward encoder.
        override fun encode(writer: ReverseProtoWriter, `value`: EventData) {
          writer.writeBytes(value.unknownFields)
          UserData.ADAPTER.encodeWithTag(writer, 5, value.previousUserInfo)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.durationMs)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.endEvent)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.startEvent)
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.userId)
        }

        override fun decode(reader: ProtoReader): EventData {
          var userId: Int? = null
          var startEvent: String? = null
          var endEvent: String? = null
          var durationMs: Long? = null
          var previousUserInfo: UserData? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> userId = ProtoAdapter.INT32.decode(reader)
              2 -> startEvent = ProtoAdapter.STRING.decode(reader)
              3 -> endEvent = ProtoAdapter.STRING.decode(reader)
              4 -> durationMs = ProtoAdapter.INT64.decode(reader)
              // A second tag 5 replaces the first UserData instead of merging with it.
              5 -> previousUserInfo = UserData.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return EventData(
            user_id = userId,
            start_event = startEvent,
            end_event = endEvent,
            duration_ms = durationMs,
            previous_user_info = previousUserInfo,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses into previousUserInfo through UserData.ADAPTER, so its unknown bytes
        // are dropped too, and a null value stays null.
        override fun redact(`value`: EventData): EventData = EventData(
          user_id = value.userId,
          start_event = value.startEvent,
          end_event = value.endEvent,
          duration_ms = value.durationMs,
          previous_user_info = value.previousUserInfo?.let(UserData.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AndroidAutoMultiuserMetric> = object :
        ProtoAdapter<AndroidAutoMultiuserMetric>(
      FieldEncoding.LENGTH_DELIMITED, 
      AndroidAutoMultiuserMetric::class, 
      null, 
      PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: AndroidAutoMultiuserMetric): Int {
        var size = value.unknownFields.size
        // asRepeated writes the list unpacked, so each event gets its own key and length prefix,
        // and an empty list adds 0 bytes.
        size += EventData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.userSwitch)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AndroidAutoMultiuserMetric) {
        EventData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.userSwitch)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes are written first so that, once the buffer is read forward, they come
      // after all the events.
      override fun encode(writer: ReverseProtoWriter, `value`: AndroidAutoMultiuserMetric) {
        writer.writeBytes(value.unknownFields)
        EventData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.userSwitch)
      }

      override fun decode(reader: ProtoReader): AndroidAutoMultiuserMetric {
        val userSwitch = mutableListOf<EventData>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 appends one decoded event, so wire order becomes list order
            // and duplicate events are kept.
            1 -> userSwitch.add(EventData.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AndroidAutoMultiuserMetric(
          user_switch = userSwitch,
          unknownFields = unknownFields
        )
      }

      // redactElements applies EventData.ADAPTER.redact to every event, which removes unknown
      // bytes at each nesting level.
      override fun redact(`value`: AndroidAutoMultiuserMetric): AndroidAutoMultiuserMetric =
          AndroidAutoMultiuserMetric(
        user_switch = value.userSwitch.redactElements(EventData.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
