/*
 * Lists memory counters as proto2 enum constants whose wire numbers run from 0 to 33 with no gaps.
 * Each number is carried in value for WireEnum. The companion ADAPTER converts constants to and
 * from those numbers, with MEMINFO_UNSPECIFIED (number 0) as its identity value.
 */
package perfetto.protos

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * value, not ordinal, is what goes on the wire. The two match here only because the constants are
 * declared in numeric order.
 */
public enum class MeminfoCounters(
  override val `value`: Int,
) : WireEnum {
  MEMINFO_UNSPECIFIED(0),
  MEMINFO_MEM_TOTAL(1),
  MEMINFO_MEM_FREE(2),
  MEMINFO_MEM_AVAILABLE(3),
  MEMINFO_BUFFERS(4),
  MEMINFO_CACHED(5),
  MEMINFO_SWAP_CACHED(6),
  MEMINFO_ACTIVE(7),
  MEMINFO_INACTIVE(8),
  MEMINFO_ACTIVE_ANON(9),
  MEMINFO_INACTIVE_ANON(10),
  MEMINFO_ACTIVE_FILE(11),
  MEMINFO_INACTIVE_FILE(12),
  MEMINFO_UNEVICTABLE(13),
  MEMINFO_MLOCKED(14),
  MEMINFO_SWAP_TOTAL(15),
  MEMINFO_SWAP_FREE(16),
  MEMINFO_DIRTY(17),
  MEMINFO_WRITEBACK(18),
  MEMINFO_ANON_PAGES(19),
  MEMINFO_MAPPED(20),
  MEMINFO_SHMEM(21),
  MEMINFO_SLAB(22),
  MEMINFO_SLAB_RECLAIMABLE(23),
  MEMINFO_SLAB_UNRECLAIMABLE(24),
  MEMINFO_KERNEL_STACK(25),
  MEMINFO_PAGE_TABLES(26),
  MEMINFO_COMMIT_LIMIT(27),
  MEMINFO_COMMITED_AS(28),
  MEMINFO_VMALLOC_TOTAL(29),
  MEMINFO_VMALLOC_USED(30),
  MEMINFO_VMALLOC_CHUNK(31),
  MEMINFO_CMA_TOTAL(32),
  MEMINFO_CMA_FREE(33),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MeminfoCounters> =
        MeminfoCountersAdapter(MeminfoCounters::class, Syntax.PROTO_2, MEMINFO_UNSPECIFIED)
  }
}
