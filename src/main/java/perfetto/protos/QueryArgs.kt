/*
 * Models a proto2 message that carries an optional SQL query string (field 1) and an optional tag
 * (field 3), along with a Wire ProtoAdapter that sizes, writes, reads and redacts it. Field
 * numbers it does not recognise are kept as raw bytes in unknownFields, so they survive a decode
 * and re-encode round trip. Equality and hashing cover both strings and those raw bytes.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class QueryArgs(
    public val sqlQuery: String?,
    public val tag: String?,
    unknownFields: ByteString,
) : Message<QueryArgs, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances come only from the constructor or ADAPTER.decode.
     */
    public override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is QueryArgs) return false
        // Two messages with the same query and tag but different unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (sqlQuery != other.sqlQuery) return false
        if (tag != other.tag) return false
        return true
    }

    public override fun hashCode(): Int {
        // The cached hashCode field uses 0 to mean not yet computed, so a hash that works out to 0
        // is recomputed on each call; a null string adds 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sqlQuery.hashCode()
            result = result * 37 + tag.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with both fields null prints as QueryArgs{}.
        if (sqlQuery != null) result += """sql_query=${sanitize(sqlQuery)}"""
        if (tag != null) result += """tag=${sanitize(tag)}"""
        return result.joinToString(prefix = "QueryArgs{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<QueryArgs> = object : ProtoAdapter<QueryArgs>(
            FieldEncoding.LENGTH_DELIMITED,
            QueryArgs::class,
            null,
            Syntax.PROTO_2,
        ) {
            // A null field adds nothing; a sqlQuery of "abc" adds 1 key byte, 1 length byte and 3
            // data bytes, which is 5.
            public override fun encodedSize(`value`: QueryArgs): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sqlQuery)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.tag)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: QueryArgs) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sqlQuery)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tag)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: QueryArgs) {
                // The reverse writer fills its buffer from the end, so these steps run opposite to
                // the forward encode and produce the same byte order: field 1, field 3, then the
                // unknown bytes.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tag)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sqlQuery)
            }

            public override fun decode(reader: ProtoReader): QueryArgs {
                var sqlQuery: String? = null
                var tag: String? = null
                // forEachTag reads to the end of the message and returns whatever readUnknownField
                // collected; if a field number repeats, the last value wins.
                val unknownFields = reader.forEachTag { fieldTag ->
                    when (fieldTag) {
                        1 -> sqlQuery = ProtoAdapter.STRING.decode(reader)
                        3 -> tag = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(fieldTag)
                    }
                }
                return QueryArgs(
                    sqlQuery = sqlQuery,
                    tag = tag,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; the query and tag pass through unchanged.
            public override fun redact(`value`: QueryArgs): QueryArgs = QueryArgs(
                sqlQuery = value.sqlQuery,
                tag = value.tag,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
