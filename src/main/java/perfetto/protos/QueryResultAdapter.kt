/*
 * Converts QueryResult to and from protobuf bytes. decode reads tags until the message ends and
 * appends repeated names and batches in arrival order, while later single values replace earlier
 * ones. Each batch is handed to CellsBatch.ADAPTER to read its own nested bytes. Both encoders and
 * encodedSize cover the same six tags, so they must change together.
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

public class QueryResultAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<QueryResult>,
  syntax: Syntax,
  identity: QueryResult?
) : ProtoAdapter<QueryResult>(
  fieldEncoding, type, null, syntax, identity
) {
  /**
   * Returns the result as is, with nothing stripped.
   */
  override fun redact(value: QueryResult): QueryResult = value
  public override fun decode(reader: ProtoReader): QueryResult {
    val columnNames: ArrayList<String> = ArrayList()
    val batch = ArrayList<QueryResult.CellsBatch>()
    val messageStart = reader.beginMessage()
    var error: String? = null
    var statementCount: Int? = null
    var statementWithOutputCount: Int? = null
    var lastStatementSql: String? = null
    while (true) {
      val token = reader.nextTag()
      if (token == -1) break
      when (token) {
        // Every occurrence of tag 1 adds one name, and arrival order is preserved.
        1 -> columnNames.add(ProtoAdapter.STRING.decode(reader))
        2 -> error = ProtoAdapter.STRING.decode(reader)
        // Each occurrence is a nested length-delimited message and becomes a separate batch.
        3 -> batch.add(QueryResult.CellsBatch.ADAPTER.decode(reader))
        // UINT32 decodes into a Kotlin Int, matching the Int? fields.
        4 -> statementCount = ProtoAdapter.UINT32.decode(reader)
        5 -> statementWithOutputCount = ProtoAdapter.UINT32.decode(reader)
        6 -> lastStatementSql = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(token)
      }
    }
    // Collects the tags skipped by readUnknownField, so re-encoding writes them back.
    val unknownFields = reader.endMessageAndGetUnknownFields(messageStart)
    return QueryResult(
  		columnNames = columnNames,
  		error = error,
  		batch = batch,
  		statementCount = statementCount,
  		statementWithOutputCount = statementWithOutputCount,
  		lastStatementSql = lastStatementSql,
  		unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: QueryResult) {
    // Writes tags 1 to 6 in order and appends unknown fields last. Null single values write
    // nothing, and each name gets its own tag.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.columnNames)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error)
    QueryResult.CellsBatch.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.batch)
    ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.statementCount)
    ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.statementWithOutputCount)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.lastStatementSql)
    writer.writeBytes(value.unknownFields)
  }

  @Throws(IOException::class)
  public override fun encode(writer: ReverseProtoWriter, `value`: QueryResult) {
    // The reverse writer runs in descending tag order with unknown fields first, which yields the
    // same byte order as the forward encode.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 6,
        value.lastStatementSql)
    ProtoAdapter.UINT32.encodeWithTag(writer, 5,
        value.statementWithOutputCount)
    ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.statementCount)
    QueryResult.CellsBatch.ADAPTER.asRepeated().encodeWithTag(writer, 3,
        value.batch)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1,
        value.columnNames)
  }

  public override fun encodedSize(`value`: QueryResult): Int {
    // Mirrors the forward encode tag by tag, so the computed size matches the bytes actually
    // written.
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.columnNames)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.error)
    size += QueryResult.CellsBatch.ADAPTER.asRepeated().encodedSizeWithTag(3, value.batch)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.statementCount)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.statementWithOutputCount)
    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.lastStatementSql)
    return size
  }
}
