/*
 * Holds a two-level proto2 message: a top-level list of ProcessWithBlockingCalls entries, each
 * holding a list of AndroidBlockingCall messages, and converts it to and from wire bytes through
 * each class's companion ADAPTER. Decoding runs outer to inner: the top adapter hands each tag-1
 * record to ProcessWithBlockingCalls.ADAPTER, which hands each tag-2 record to
 * AndroidBlockingCall.ADAPTER. Fields with other tags are kept as unknownFields bytes and written
 * back on encode, so a decode-then-encode round trip preserves them. Instances are immutable and
 * are created only through constructors, because newBuilder always throws.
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
import okio.ByteString

public class AndroidBlockingCallsUnagg(
  process_with_blocking_calls: ArrayList<ProcessWithBlockingCalls>,
  unknownFields: ByteString,
) : Message<AndroidBlockingCallsUnagg, Nothing>(ADAPTER, unknownFields) {
  /**
   * immutableCopyOf copies the caller's ArrayList into a read-only list, so later changes to the
   * list passed in do not show through this property.
   */
  public val processWithBlockingCalls: List<ProcessWithBlockingCalls> =
      immutableCopyOf("process_with_blocking_calls", process_with_blocking_calls)

  /**
   * This always throws AssertionError, so to change a field, construct a new instance instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidBlockingCallsUnagg) return false
    // Retained unknown bytes count toward equality, so two messages with identical process lists
    // but different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (processWithBlockingCalls != other.processWithBlockingCalls) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field inherited from Message caches the result, and 0 means not yet computed; a
    // hash that really is 0 is simply recomputed on each call, which is harmless because the
    // fields never change.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The parts are combined with multiplier 37; for example, an unknown-field hash of 1 and a
      // list hash of 5 give 1 * 37 + 5 = 42.
      result = result * 37 + processWithBlockingCalls.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out, so an empty message prints as AndroidBlockingCallsUnagg{}.
    if (processWithBlockingCalls.isNotEmpty())
        result += """process_with_blocking_calls=$processWithBlockingCalls"""
    return result.joinToString(prefix = "AndroidBlockingCallsUnagg{", separator = ", ", postfix =
        "}")
  }

  /**
   * Nested message with a single repeated field, tag 2, whose elements are AndroidBlockingCall
   * messages.
   */
  public class ProcessWithBlockingCalls(
    blocking_calls: ArrayList<AndroidBlockingCall>,
    unknownFields: ByteString,
  ) : Message<ProcessWithBlockingCalls, Nothing>(ADAPTER, unknownFields) {
    public val blockingCalls: List<AndroidBlockingCall> =
        immutableCopyOf("blocking_calls", blocking_calls)

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ProcessWithBlockingCalls) return false
      if (unknownFields != other.unknownFields) return false
      if (blockingCalls != other.blockingCalls) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + blockingCalls.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (blockingCalls.isNotEmpty()) result += """blocking_calls=$blockingCalls"""
      return result.joinToString(prefix = "ProcessWithBlockingCalls{", separator = ", ", postfix =
          "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ProcessWithBlockingCalls> = object :
          ProtoAdapter<ProcessWithBlockingCalls>(
        FieldEncoding.LENGTH_DELIMITED, 
        ProcessWithBlockingCalls::class, 
        null, Syntax.PROTO_2, 
        null
      ) {
        // Returns the value unchanged, because no field here is marked for redaction.
        override fun redact(value: ProcessWithBlockingCalls): ProcessWithBlockingCalls = value
        // The result is the unknown bytes plus, for each call, its tag, length prefix and encoded
        // body; it must match what encode writes, because enclosing messages use it as their
        // length prefix.
        public override fun encodedSize(`value`: ProcessWithBlockingCalls): Int = 
            value.unknownFields.size + AndroidBlockingCall.ADAPTER.asRepeated().encodedSizeWithTag(2, value.blockingCalls)

        public override fun encode(writer: ProtoWriter, `value`: ProcessWithBlockingCalls): Unit {
          // Known fields are written first and the retained unknown bytes last.
          AndroidBlockingCall.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.blockingCalls)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`:
            ProcessWithBlockingCalls): Unit {
          // ReverseProtoWriter fills its buffer from the end backward, so the steps run in reverse
          // order to produce the same bytes as the forward encode.
          writer.writeBytes(value.unknownFields)
          AndroidBlockingCall.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.blockingCalls)
        }

        public override fun decode(reader: ProtoReader): ProcessWithBlockingCalls {
          val blockingCalls = ArrayList<AndroidBlockingCall>()
          // The checkpoint returned here must be passed to endMessageAndGetUnknownFields, and the
          // reads in between stay within this message's bounds.
          val checkpoint = reader.beginMessage()
          // Reads tags until the end of the message (-1), skipping unknown fields.
          while (true) {
            val tag = reader.nextTag()
            when (tag) {
              -1 -> break
              // Each tag-2 record appends one element, so repeated occurrences accumulate in wire
              // order rather than replacing each other.
              2 -> blockingCalls.add(AndroidBlockingCall.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // Collects the bytes that readUnknownField buffered during the loop, so they can be
          // written back on the next encode.
          val unknownFields = reader.endMessageAndGetUnknownFields(checkpoint)
          return ProcessWithBlockingCalls(
            blocking_calls = blockingCalls,
            unknownFields = unknownFields
          )
        }
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AndroidBlockingCallsUnagg> = object :
        ProtoAdapter<AndroidBlockingCallsUnagg>(
      FieldEncoding.LENGTH_DELIMITED, 
      AndroidBlockingCallsUnagg::class, 
      null, Syntax.PROTO_2, 
      null
    ) {
      override fun redact(value: AndroidBlockingCallsUnagg): AndroidBlockingCallsUnagg = value
      // Same sizing rule as the nested adapter, applied to the tag-1 process entries, each of
      // which is sized recursively through ProcessWithBlockingCalls.ADAPTER.
      public override fun encodedSize(`value`: AndroidBlockingCallsUnagg): Int = 
          value.unknownFields.size +
          ProcessWithBlockingCalls.ADAPTER.asRepeated().encodedSizeWithTag(1, value.processWithBlockingCalls)

      public override fun encode(writer: ProtoWriter, `value`: AndroidBlockingCallsUnagg): Unit {
        ProcessWithBlockingCalls.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.processWithBlockingCalls)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`:
          AndroidBlockingCallsUnagg): Unit {
        // The reverse writer gets the unknown bytes first so that they land after the process
        // entries, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        ProcessWithBlockingCalls.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.processWithBlockingCalls)
      }

      public override fun decode(reader: ProtoReader): AndroidBlockingCallsUnagg {
        val processWithBlockingCalls = ArrayList<ProcessWithBlockingCalls>()
        val checkpoint = reader.beginMessage()
        // Reads tags until the end of the message (-1), skipping unknown fields.
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // Each tag-1 record is decoded in full by the nested adapter, including its own
            // unknown fields, and then appended in wire order.
            1 -> processWithBlockingCalls.add(ProcessWithBlockingCalls.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(checkpoint)
        return AndroidBlockingCallsUnagg(
          process_with_blocking_calls = processWithBlockingCalls,
          unknownFields = unknownFields
        )
      }
    }
  }
}
