/*
 * Defines the Subsystem message: an optional name plus four optional double-valued sizes in bytes.
 * Its companion ADAPTER reads and writes the message in the protocol-buffer wire format. Decoding
 * fills each field by tag number and keeps unrecognized tags as unknownFields. Both encoders
 * produce the same bytes, and encodedSize has to match their length. Equality, hashing and the
 * text form use the same five fields plus the unknown bytes.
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
 * A namespace holding only the Subsystem message class.
 */
class AndroidFastrpcMetric {

    /**
     * Each size field is independently nullable, so a decoded message can carry any subset of
     * them. Nothing in this class checks that min is at most avg or max.
     */
    class Subsystem(

        @JvmField
        val name: String?,
        @JvmField
        val avg_size_bytes: Double?,
        @JvmField
        val min_size_bytes: Double?,
        @JvmField
        val max_size_bytes: Double?,
        @JvmField
        val total_alloc_size_bytes: Double?,
        unknownFields: ByteString
    ) : Message<AndroidFastrpcMetric.Subsystem, Nothing>(ADAPTER, unknownFields) {
        companion object {
            /**
             * Stateless codec shared by all users of Subsystem. LENGTH_DELIMITED marks it as
             * embeddable with a length prefix, and PROTO_2 lets every field be absent, decoding to
             * null.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<AndroidFastrpcMetric.Subsystem> = object : ProtoAdapter<AndroidFastrpcMetric.Subsystem>(
                FieldEncoding.LENGTH_DELIMITED, 
                AndroidFastrpcMetric.Subsystem::class, 
                null, 
                Syntax.PROTO_2, 
                null
            ) {
                // Redaction leaves every field as is, since none is marked sensitive.
                override fun redact(value: AndroidFastrpcMetric.Subsystem): AndroidFastrpcMetric.Subsystem = value
                override fun decode(reader: ProtoReader): AndroidFastrpcMetric.Subsystem {
                    var name: String? = null
                    var avg_size_bytes: Double? = null
                    var min_size_bytes: Double? = null
                    var max_size_bytes: Double? = null
                    var total_alloc_size_bytes: Double? = null
                    // The token from beginMessage is required by endMessageAndGetUnknownFields
                    // after the loop, to collect any skipped tags.
                    val unknownFields = reader.beginMessage()
                    while (true) {
                        // Tags 2 through 5 are all doubles, so a mixed-up tag number here would
                        // silently land a value in the wrong field rather than fail. A repeated
                        // tag keeps its last value.
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            2 -> avg_size_bytes = ProtoAdapter.DOUBLE.decode(reader)
                            3 -> min_size_bytes = ProtoAdapter.DOUBLE.decode(reader)
                            4 -> max_size_bytes = ProtoAdapter.DOUBLE.decode(reader)
                            5 -> total_alloc_size_bytes = ProtoAdapter.DOUBLE.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return AndroidFastrpcMetric.Subsystem(
                        name = name,
                        avg_size_bytes = avg_size_bytes,
                        min_size_bytes = min_size_bytes,
                        max_size_bytes = max_size_bytes,
                        total_alloc_size_bytes = total_alloc_size_bytes,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }

                // Writes tags 1 through 5 in ascending order, then the preserved unknown bytes.
                // Null fields are skipped.
                override fun encode(writer: ProtoWriter, value: AndroidFastrpcMetric.Subsystem) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.avg_size_bytes)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.min_size_bytes)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.max_size_bytes)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.total_alloc_size_bytes)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer builds the buffer back to front, so calling tags 5 down to 1
                // after the unknown bytes gives the same final layout as the forward encoder.
                override fun encode(writer: ReverseProtoWriter, value: AndroidFastrpcMetric.Subsystem) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.total_alloc_size_bytes)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.max_size_bytes)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.min_size_bytes)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.avg_size_bytes)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                // Each present double costs 9 bytes (1 key byte plus 8). With name "x" (1 + 1 + 1
                // = 3 bytes) and only avg and max set, the total is 3 + 18 = 21 bytes, plus any
                // unknown bytes.
                override fun encodedSize(value: AndroidFastrpcMetric.Subsystem): Int {
                    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.avg_size_bytes) + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.min_size_bytes) + ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.max_size_bytes) + ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.total_alloc_size_bytes) + value.unknownFields.size
                }
            }
        }

        /**
         * Always throws AssertionError, since builders are not supported for this message.
         */
        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is AndroidFastrpcMetric.Subsystem) return false
            // Unknown bytes are compared first, so preserved extras make otherwise equal messages
            // unequal.
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            if (avg_size_bytes != other.avg_size_bytes) return false
            if (min_size_bytes != other.min_size_bytes) return false
            if (max_size_bytes != other.max_size_bytes) return false
            if (total_alloc_size_bytes != other.total_alloc_size_bytes) return false
            return true
        }

        /**
         * The hash is cached in super.hashCode, where 0 means not computed. Each field is folded
         * in tag order with multiplier 37, and null fields contribute 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + name.hashCode()
                result = result * 37 + avg_size_bytes.hashCode()
                result = result * 37 + min_size_bytes.hashCode()
                result = result * 37 + max_size_bytes.hashCode()
                result = result * 37 + total_alloc_size_bytes.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Unset fields are omitted. A message with only name x prints Subsystem{name=x}, and one
         * with nothing set prints Subsystem{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (name != null) result += """name=$name"""
            if (avg_size_bytes != null) result += """avg_size_bytes=$avg_size_bytes"""
            if (min_size_bytes != null) result += """min_size_bytes=$min_size_bytes"""
            if (max_size_bytes != null) result += """max_size_bytes=$max_size_bytes"""
            if (total_alloc_size_bytes != null) result += """total_alloc_size_bytes=$total_alloc_size_bytes"""
            return result.joinToString(prefix = "Subsystem{", separator = ", ", postfix = "}")
        }
    }
}
