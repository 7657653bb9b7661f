/*
 * Maps raw wire integers to QueryResult.CellsBatch.CellType constants for Wire's enum decoding,
 * and hands CELL_INVALID to EnumAdapter as its default.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

public class CellTypeAdapter(
  cls: KClass<QueryResult.CellsBatch.CellType>,
  syntax: Syntax,
  default: QueryResult.CellsBatch.CellType?
) : EnumAdapter<QueryResult.CellsBatch.CellType>(
  cls, syntax, default
) {
  /**
   * The numbers 0 through 5 match the enum's own values. Anything else, such as 6 or -1, yields
   * null.
   */
  public override fun fromValue(`value`: Int): QueryResult.CellsBatch.CellType? {
    return when (value) {
      0 -> QueryResult.CellsBatch.CellType.CELL_INVALID
      1 -> QueryResult.CellsBatch.CellType.CELL_NULL
      2 -> QueryResult.CellsBatch.CellType.CELL_VARINT
      3 -> QueryResult.CellsBatch.CellType.CELL_FLOAT64
      4 -> QueryResult.CellsBatch.CellType.CELL_STRING
      5 -> QueryResult.CellsBatch.CellType.CELL_BLOB
      else -> null
    }
  }
}
