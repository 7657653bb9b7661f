/*
 * Maps wire integers back to MeminfoCounters for Wire's enum adapter. fromValue is a fixed table
 * from 0 to 33 that must match the value of each constant in MeminfoCounters. Adding a constant to
 * the enum without adding its case here makes that number decode as unknown.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class MeminfoCountersAdapter(
  enumType: KClass<MeminfoCounters>,
  syntax: Syntax,
  `value`: MeminfoCounters?,
) : EnumAdapter<MeminfoCounters>(enumType, syntax, `value`) {
  /**
   * For example, 5 yields MEMINFO_CACHED, while 34 or -1 yield null. On null, EnumAdapter's decode
   * throws EnumConstantNotFoundException instead of returning a constant.
   */
  override fun fromValue(`value`: Int): MeminfoCounters? = when (`value`) {
    0 -> MeminfoCounters.MEMINFO_UNSPECIFIED
    1 -> MeminfoCounters.MEMINFO_MEM_TOTAL
    2 -> MeminfoCounters.MEMINFO_MEM_FREE
    3 -> MeminfoCounters.MEMINFO_MEM_AVAILABLE
    4 -> MeminfoCounters.MEMINFO_BUFFERS
    5 -> MeminfoCounters.MEMINFO_CACHED
    6 -> MeminfoCounters.MEMINFO_SWAP_CACHED
    7 -> MeminfoCounters.MEMINFO_ACTIVE
    8 -> MeminfoCounters.MEMINFO_INACTIVE
    9 -> MeminfoCounters.MEMINFO_ACTIVE_ANON
    10 -> MeminfoCounters.MEMINFO_INACTIVE_ANON
    11 -> MeminfoCounters.MEMINFO_ACTIVE_FILE
    12 -> MeminfoCounters.MEMINFO_INACTIVE_FILE
    13 -> MeminfoCounters.MEMINFO_UNEVICTABLE
    14 -> MeminfoCounters.MEMINFO_MLOCKED
    15 -> MeminfoCounters.MEMINFO_SWAP_TOTAL
    16 -> MeminfoCounters.MEMINFO_SWAP_FREE
    17 -> MeminfoCounters.MEMINFO_DIRTY
    18 -> MeminfoCounters.MEMINFO_WRITEBACK
    19 -> MeminfoCounters.MEMINFO_ANON_PAGES
    20 -> MeminfoCounters.MEMINFO_MAPPED
    21 -> MeminfoCounters.MEMINFO_SHMEM
    22 -> MeminfoCounters.MEMINFO_SLAB
    23 -> MeminfoCounters.MEMINFO_SLAB_RECLAIMABLE
    24 -> MeminfoCounters.MEMINFO_SLAB_UNRECLAIMABLE
    25 -> MeminfoCounters.MEMINFO_KERNEL_STACK
    26 -> MeminfoCounters.MEMINFO_PAGE_TABLES
    27 -> MeminfoCounters.MEMINFO_COMMIT_LIMIT
    28 -> MeminfoCounters.MEMINFO_COMMITED_AS
    29 -> MeminfoCounters.MEMINFO_VMALLOC_TOTAL
    30 -> MeminfoCounters.MEMINFO_VMALLOC_USED
    31 -> MeminfoCounters.MEMINFO_VMALLOC_CHUNK
    32 -> MeminfoCounters.MEMINFO_CMA_TOTAL
    33 -> MeminfoCounters.MEMINFO_CMA_FREE
    else -> null
  }
}
