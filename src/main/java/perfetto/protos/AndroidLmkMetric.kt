/*
 * Holds one ByOomScore record, made of two optional 32-bit integers named oom_score_adj and count,
 * as an immutable proto2 message. Its companion ADAPTER converts it to and from the protobuf wire
 * format. Instances are built only through the constructor. Decode gathers fields into locals and
 * constructs the message once the reader reaches the end of the record. Fields the adapter does
 * not recognise are kept in unknownFields and written back on encode, so a decode followed by an
 * encode preserves them.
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

class AndroidLmkMetric {
    /**
     * Both fields are nullable, and null means the field was absent on the wire; an absent field
     * is not encoded, adds nothing to the size and is left out of toString.
     */
    class ByOomScore(
    oom_score_adj: Int?,
    count: Int?,
    unknownFields: ByteString,
    ) : Message<ByOomScore, Nothing>(ADAPTER, unknownFields) {
        /**
         * Calling newBuilder throws AssertionError, so a copy with changed fields must be made
         * through the constructor.
         */
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        val oom_score_adj: Int? = oom_score_adj
        val count: Int? = count

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ByOomScore) return false
            // Unknown bytes take part in equality, so two messages with equal known fields but
            // different preserved unknown fields compare unequal.
            return unknownFields == other.unknownFields &&
                    oom_score_adj == other.oom_score_adj &&
                    count == other.count
        }

        override fun hashCode(): Int {
            // The hashCode field inherited from Message caches the result, and 0 means it is not
            // yet computed, so a hash that really comes out as 0 is recomputed on each call. With
            // u as the unknown-field hash and a and c as the field hashes (0 when null), the
            // result is (u*37 + a)*37 + c.
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (oom_score_adj?.hashCode() ?: 0)
                result = result * 37 + (count?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val arrayList = ArrayList<String>()
            // Only non-null fields are listed; for example, oom_score_adj = 900 with count null
            // prints ByOomScore{oom_score_adj=900}.
            oom_score_adj?.let { arrayList.add("oom_score_adj=$it") }
            count?.let { arrayList.add("count=$it") }
            return arrayList.joinToString(prefix = "ByOomScore{", separator = ", ", postfix = "}")
        }
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ByOomScore> = object : ProtoAdapter<ByOomScore>(
                FieldEncoding.LENGTH_DELIMITED,
                ByOomScore::class,
                null, Syntax.PROTO_2,
                null
            ) {
                override fun redact(value: ByOomScore): ByOomScore = value
                // For oom_score_adj = -1000 and count = 3 with no unknown bytes, the size is 11 +
                // 2 = 13. A negative int32 is sign-extended to a ten-byte varint plus one tag
                // byte, while 3 needs one byte plus its tag. A null field adds 0.
                override fun encodedSize(value: ByOomScore): Int = with(value) {
                        unknownFields.size +
                                ProtoAdapter.INT32.encodedSizeWithTag(1, oom_score_adj) +
                                ProtoAdapter.INT32.encodedSizeWithTag(2, count)
                }
                override fun encode(writer: ProtoWriter, value: ByOomScore) {
                        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.oom_score_adj)
                        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.count)
                        writer.writeBytes(value.unknownFields)
                }
                // The reverse writer fills its buffer from the end, so fields go in the opposite
                // order, unknown bytes first, to produce the same bytes as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: ByOomScore) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.count)
                        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.oom_score_adj)
                }
                override fun decode(reader: ProtoReader): ByOomScore {
                    var oom_score_adj: Int? = null
                    var count: Int? = null
                    val unknownFields = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        // nextTag returns -1 when the enclosing message ends.
                        if (tag == -1) {break}
                        when (tag) {
                            // If a tag repeats, the later value overwrites the earlier one, so the
                            // last occurrence wins.
                            1 -> oom_score_adj = ProtoAdapter.INT32.decode(reader)
                            2 -> count = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ByOomScore(
                        oom_score_adj = oom_score_adj,
                        count = count,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }
            }
        }
    }
}
