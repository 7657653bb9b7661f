/*
 * Serializes AppendTraceDataResult to and from proto2 bytes, with total_bytes_parsed as an int64
 * under tag 1 and error as a string under tag 2. decode reads both from the reader before building
 * the message. encodedSize adds up the same tags that the encoders write, plus the unknown bytes.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import java.io.IOException
import kotlin.reflect.KClass

class AppendTraceDataResultAdapter(
	encoding: FieldEncoding,
	kClass: KClass<*>,
	syntax: Syntax,
	identity: AppendTraceDataResult?
) : ProtoAdapter<AppendTraceDataResult>(	encoding,kClass,null, syntax,identity) {
	override fun redact(value: AppendTraceDataResult): AppendTraceDataResult = value
	override fun decode(reader: ProtoReader): AppendTraceDataResult {
		var total_bytes_parsed: Long? = null
		var error: String? = null
		// Known tags set locals, and a repeated tag overwrites the earlier value; any other tag is
		// kept in the returned unknown bytes.
		val unknownFields = reader.forEachTag { tag ->
			when (tag) {
				1 -> total_bytes_parsed = ProtoAdapter.INT64.decode(reader)
				2 -> error = ProtoAdapter.STRING.decode(reader)
				else -> reader.readUnknownField(tag)
			}
		}
        return AppendTraceDataResult(
				total_bytes_parsed,
				error,
				unknownFields
		)
	}

	override fun encode(writer: ProtoWriter, `value`: AppendTraceDataResult) {
		ProtoAdapter.INT64.encodeWithTag(writer, 1, value.total_bytes_parsed)
		ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error)
		writer.writeBytes(value.unknownFields)
	}

	@Throws(IOException::class)
	override fun encode(writer: ReverseProtoWriter, `value`: AppendTraceDataResult) {
		// Fields are written in reverse tag order because the reverse writer fills from the end,
		// which leaves unknown fields at the end of the output.
		writer.writeBytes(value.unknownFields)
		ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error)
		ProtoAdapter.INT64.encodeWithTag(writer, 1, value.total_bytes_parsed)
	}

	override fun encodedSize(`value`: AppendTraceDataResult): Int {
		// A total_bytes_parsed of 300 needs a one-byte tag plus a two-byte varint, 3 bytes in all,
		// while null fields add nothing.
		var size = value.unknownFields.size
		size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.total_bytes_parsed)
		size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.error)
		return size
	}
}
