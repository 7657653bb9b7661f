/*
 * Holds a decoded query result as read-only Kotlin values: column names, an optional error, a list
 * of CellsBatch messages and statement counters, plus the bytes of fields it does not model. Each
 * message class hands serialization to its companion ADAPTER. Equality, hashing and the string
 * form cover every field, unknownFields included. CellsBatch nests inside QueryResult with its own
 * CellType enum, whose numbers must stay aligned with CellTypeAdapter.fromValue.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class QueryResult(
  columnNames: ArrayList<String>,
  public val error: String?,
  batch: ArrayList<CellsBatch>,
  public val statementCount: Int?,
  public val statementWithOutputCount: Int?,
  public val lastStatementSql: String?,
  unknownFields: ByteString
) : Message<QueryResult, Nothing>(ADAPTER, unknownFields) {
  /**
   * immutableCopyOf turns the ArrayList passed in into the read-only List exposed here, and it is
   * given the proto field name for its checks.
   */
  public val columnNames: List<String> = immutableCopyOf("column_names", columnNames)

  public val batch: List<CellsBatch> = immutableCopyOf("batch", batch)

  /**
   * Always throws AssertionError, so instances are built through the constructor.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QueryResult) return false
    // unknownFields count toward equality. Two results with identical known fields but different
    // extra bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (columnNames != other.columnNames) return false
    if (error != other.error) return false
    if (batch != other.batch) return false
    if (statementCount != other.statementCount) return false
    if (statementWithOutputCount != other.statementWithOutputCount) return false
    if (lastStatementSql != other.lastStatementSql) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a field inherited from Message and serves as a cache, with 0 meaning not yet
    // computed. A combination that really comes to 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, and null fields add 0. For
      // example, a start of 1 followed by a list hash of 2 gives 39.
      result = result * 37 + columnNames.hashCode()
      result = result * 37 + (error?.hashCode() ?: 0)
      result = result * 37 + batch.hashCode()
      result = result * 37 + (statementCount?.hashCode() ?: 0)
      result = result * 37 + (statementWithOutputCount?.hashCode() ?: 0)
      result = result * 37 + (lastStatementSql?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists and null fields are left out, and strings pass through sanitize. A result with
    // only statementCount set to 2 prints as QueryResult{statement_count=2}.
    if (columnNames.isNotEmpty()) result += """column_names=${sanitize(columnNames)}"""
    if (error != null) result += """error=${sanitize(error)}"""
    if (batch.isNotEmpty()) result += """batch=$batch"""
    if (statementCount != null) result += """statement_count=$statementCount"""
    if (statementWithOutputCount != null) result +=
        """statement_with_output_count=$statementWithOutputCount"""
    if (lastStatementSql != null) result += """last_statement_sql=${sanitize(lastStatementSql)}"""
    return result.joinToString(prefix = "QueryResult{", separator = ", ", postfix = "}")
  }

  /**
   * varintCells and float64Cells take a plain List because the adapter passes emptyList() when the
   * field is absent. cells and blobCells always arrive as an ArrayList.
   */
  public class CellsBatch(
    cells: ArrayList<CellType>,
    varintCells: List<Long>,
    float64Cells: List<Double>,
    blobCells: ArrayList<ByteString>,
    public val stringCells: String?,
    public val isLastBatch: Boolean?,
    unknownFields: ByteString
  ) : Message<CellsBatch, Nothing>(ADAPTER, unknownFields) {
    public val cells: List<CellType> = immutableCopyOf("cells", cells)

    public val varintCells: List<Long> = immutableCopyOf("varint_cells", varintCells)

    public val float64Cells: List<Double> = immutableCopyOf("float64_cells", float64Cells)

    public val blobCells: List<ByteString> = immutableCopyOf("blob_cells", blobCells)

    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CellsBatch) return false
      if (unknownFields != other.unknownFields) return false
      if (cells != other.cells) return false
      if (varintCells != other.varintCells) return false
      if (float64Cells != other.float64Cells) return false
      if (blobCells != other.blobCells) return false
      if (stringCells != other.stringCells) return false
      if (isLastBatch != other.isLastBatch) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      // Uses the same caching and 37-multiplier scheme as QueryResult.hashCode, over the batch's
      // seven values.
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + cells.hashCode()
        result = result * 37 + varintCells.hashCode()
        result = result * 37 + float64Cells.hashCode()
        result = result * 37 + blobCells.hashCode()
        result = result * 37 + (stringCells?.hashCode() ?: 0)
        result = result * 37 + (isLastBatch?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (cells.isNotEmpty()) result += """cells=$cells"""
      if (varintCells.isNotEmpty()) result += """varint_cells=$varintCells"""
      if (float64Cells.isNotEmpty()) result += """float64_cells=$float64Cells"""
      if (blobCells.isNotEmpty()) result += """blob_cells=$blobCells"""
      if (stringCells != null) result += """string_cells=${sanitize(stringCells)}"""
      if (isLastBatch != null) result += """is_last_batch=$isLastBatch"""
      return result.joinToString(prefix = "CellsBatch{", separator = ", ", postfix = "}")
    }

    /**
     * Each constant carries its wire number in value. CellTypeAdapter.fromValue hardcodes the same
     * mapping, so a new constant needs a matching branch there.
     */
    public enum class CellType(
      override val `value`: Int,
    ) : WireEnum {
      CELL_INVALID(0),
      CELL_NULL(1),
      CELL_VARINT(2),
      CELL_FLOAT64(3),
      CELL_STRING(4),
      CELL_BLOB(5),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: CellTypeAdapter = CellTypeAdapter(
          CellType::class,
          Syntax.PROTO_2,
          CELL_INVALID
        )
      }
    }

    public companion object {
      /**
       * No identity value is supplied, so no instance counts as the default message.
       */
      @JvmField
      public val ADAPTER: CellsBatchAdapter = CellsBatchAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        CellsBatch::class,
        Syntax.PROTO_2,
        null
      )
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: QueryResultAdapter = QueryResultAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      QueryResult::class,
      Syntax.PROTO_2,
      null
    )
  }
}
