/*
 * Converts a heap profiling configuration to and from protobuf wire bytes for the Wire runtime.
 * encodedSize adds up the bytes each present field needs. The two encode methods write the same
 * fields in opposite call order, for forward and reverse writers. decode rebuilds a
 * HeapprofdConfig from a tag stream and hands tag 6 to the nested ContinuousDumpConfig adapter.
 * Field numbers and scalar types must match across all four methods, and redact copies a value
 * while clearing unknown bytes at both levels.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import java.io.IOException
import okio.ByteString

/**
 * LENGTH_DELIMITED sets how this message is framed when embedded. PROTO_2 matches the nullable
 * fields, where only null marks a field as absent.
 */
internal class HeapprofdConfigAdapter : ProtoAdapter<HeapprofdConfig>(
  FieldEncoding.LENGTH_DELIMITED, 
  HeapprofdConfig::class,
  null,
  Syntax.PROTO_2,
  null
  ) {
  /**
   * Keys for tags 1–15 take one byte and keys for tags 16–2047 take two. So tag 24 with the value
   * 4096 costs 2 key bytes plus 2 varint bytes, or 4 bytes, while tag 1 with 4096 costs 3.
   */
  override fun encodedSize(value: HeapprofdConfig): Int {
    var size = value.unknownFields.size
    // Only null skips a field here, so a value of 0 still costs a key plus one varint byte, 2
    // bytes in all.
    if (value.samplingIntervalBytes != null) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, 
        value.samplingIntervalBytes)
    if (value.adaptiveSamplingShmemThreshold != null) size += ProtoAdapter.UINT64.encodedSizeWithTag(24,
        value.adaptiveSamplingShmemThreshold)
    if (value.adaptiveSamplingMaxSamplingIntervalBytes != null) size +=
        ProtoAdapter.UINT64.encodedSizeWithTag(25, value.adaptiveSamplingMaxSamplingIntervalBytes)
    // Repeated fields add nothing when empty. Otherwise each element gets its own key rather than
    // sharing a packed block, so a processCmdline of ["a", "bc"] costs (1+1+1) + (1+1+2) = 7
    // bytes.
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.processCmdline)
    size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(4, value.pid)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(26, value.targetInstalledBy)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(20, value.heaps)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(27, value.excludeHeaps)
    if (value.streamAllocations != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(23,
        value.streamAllocations)
    size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(22, value.heapSamplingIntervals)
    if (value.allHeaps != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(21, value.allHeaps)
    if (value.all != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.all)
    if (value.minAnonymousMemoryKb != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(15,
        value.minAnonymousMemoryKb)
    if (value.maxHeapprofdMemoryKb != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(16,
        value.maxHeapprofdMemoryKb)
    if (value.maxHeapprofdCpuSecs != null) size += ProtoAdapter.UINT64.encodedSizeWithTag(17,
        value.maxHeapprofdCpuSecs)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.skipSymbolPrefix)
    // A nested message costs its key, a varint length and its body. A ContinuousDumpConfig with
    // phase 100 and interval 300 has a 5-byte body, so 1 + 1 + 5 = 7 bytes.
    if (value.continuousDumpConfig != null) size += HeapprofdConfig.ContinuousDumpConfig.ADAPTER.encodedSizeWithTag(6,
        value.continuousDumpConfig)
    if (value.shmemSizeBytes != null) size += ProtoAdapter.UINT64.encodedSizeWithTag(8,
        value.shmemSizeBytes)
    // Booleans are one-byte varints, so each set flag below tag 16 costs 2 bytes, whether true or
    // false.
    if (value.blockClient != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.blockClient)
    if (value.blockClientTimeoutUs != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(14,
        value.blockClientTimeoutUs)
    if (value.noStartup != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.noStartup)
    if (value.noRunning != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.noRunning)
    if (value.dumpAtMax != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.dumpAtMax)
    if (value.disableForkTeardown != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(18,
        value.disableForkTeardown)
    if (value.disableVforkDetection != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(19,
        value.disableVforkDetection)
    return size
  }

  /**
   * Fields go out in HeapprofdConfig's declaration order rather than tag order. decode matches by
   * tag, so any order reads back the same.
   */
  override fun encode(writer: ProtoWriter, value: HeapprofdConfig) {
    ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.samplingIntervalBytes)
    ProtoAdapter.UINT64.encodeWithTag(writer, 24, value.adaptiveSamplingShmemThreshold)
    ProtoAdapter.UINT64.encodeWithTag(writer, 25,
        value.adaptiveSamplingMaxSamplingIntervalBytes)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.processCmdline)
    ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 4, value.pid)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 26, value.targetInstalledBy)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 20, value.heaps)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 27, value.excludeHeaps)
    ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.streamAllocations)
    ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 22, value.heapSamplingIntervals)
    ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.allHeaps)
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.all)
    ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.minAnonymousMemoryKb)
    ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.maxHeapprofdMemoryKb)
    ProtoAdapter.UINT64.encodeWithTag(writer, 17, value.maxHeapprofdCpuSecs)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.skipSymbolPrefix)
    // The nested adapter writes a key, a length and a body, and the length comes from its
    // encodedSize. Its size and encode methods must therefore stay in step.
    HeapprofdConfig.ContinuousDumpConfig.ADAPTER.encodeWithTag(writer, 6,
        value.continuousDumpConfig)
    ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.shmemSizeBytes)
    ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.blockClient)
    ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.blockClientTimeoutUs)
    ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.noStartup)
    ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.noRunning)
    ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.dumpAtMax)
    ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.disableForkTeardown)
    ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.disableVforkDetection)
    // Unknown bytes go out last and unchanged, so tags this adapter does not handle are written
    // back as they were read.
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills from the end toward the start, so this method mirrors the forward one
   * step by step. Unknown bytes are written first here and therefore land last in the output,
   * giving the same layout as the forward path.
   */
  @Throws(IOException::class)
  override fun encode(writer: ReverseProtoWriter, value: HeapprofdConfig) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.disableVforkDetection)
    ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.disableForkTeardown)
    ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.dumpAtMax)
    ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.noRunning)
    ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.noStartup)
    ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.blockClientTimeoutUs)
    ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.blockClient)
    ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.shmemSizeBytes)
    HeapprofdConfig.ContinuousDumpConfig.ADAPTER.encodeWithTag(writer, 6,
        value.continuousDumpConfig)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.skipSymbolPrefix)
    ProtoAdapter.UINT64.encodeWithTag(writer, 17, value.maxHeapprofdCpuSecs)
    ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.maxHeapprofdMemoryKb)
    ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.minAnonymousMemoryKb)
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.all)
    ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.allHeaps)
    ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 22, value.heapSamplingIntervals)
    ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.streamAllocations)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 27, value.excludeHeaps)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 20, value.heaps)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 26, value.targetInstalledBy)
    ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 4, value.pid)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.processCmdline)
    ProtoAdapter.UINT64.encodeWithTag(writer, 25,
        value.adaptiveSamplingMaxSamplingIntervalBytes)
    ProtoAdapter.UINT64.encodeWithTag(writer, 24, value.adaptiveSamplingShmemThreshold)
    ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.samplingIntervalBytes)
  }

  /**
   * Singular fields start as null and repeated ones as empty lists, so anything not seen in the
   * stream stays absent in the result.
   */
  override fun decode(reader: ProtoReader): HeapprofdConfig {
    var samplingIntervalBytes: Long? = null
    var adaptiveSamplingShmemThreshold: Long? = null
    var adaptiveSamplingMaxSamplingIntervalBytes: Long? = null
    val processCmdline = mutableListOf<String>()
    val pid = mutableListOf<Long>()
    val targetInstalledBy = mutableListOf<String>()
    val heaps = mutableListOf<String>()
    val excludeHeaps = mutableListOf<String>()
    var streamAllocations: Boolean? = null
    val heapSamplingIntervals = mutableListOf<Long>()
    var allHeaps: Boolean? = null
    var all: Boolean? = null
    var minAnonymousMemoryKb: Int? = null
    var maxHeapprofdMemoryKb: Int? = null
    var maxHeapprofdCpuSecs: Long? = null
    val skipSymbolPrefix = mutableListOf<String>()
    var continuousDumpConfig: HeapprofdConfig.ContinuousDumpConfig? = null
    var shmemSizeBytes: Long? = null
    var blockClient: Boolean? = null
    var blockClientTimeoutUs: Int? = null
    var noStartup: Boolean? = null
    var noRunning: Boolean? = null
    var dumpAtMax: Boolean? = null
    var disableForkTeardown: Boolean? = null
    var disableVforkDetection: Boolean? = null
    // The token from beginMessage must be handed to endMessageAndGetUnknownFields once the loop
    // ends. That call returns whatever readUnknownField set aside while reading this message.
    val token = reader.beginMessage()
    var tag: Int
    while (true) {
      // nextTag reports -1 at the end of this message, which leaves the loop. Tags 3 and 12, and
      // any other tag without a case, go to readUnknownField and end up in unknownFields.
      tag = reader.nextTag()
      when (tag) {
        -1 -> break
        // For a singular field seen twice, the last value read is kept.
        1 -> samplingIntervalBytes = ProtoAdapter.UINT64.decode(reader)
        2 -> processCmdline.add(ProtoAdapter.STRING.decode(reader))
        // UINT64 values land in a signed Long, so a value of 2^63 or more reads as negative. The
        // UINT32 fields are held the same way in Int.
        4 -> pid.add(ProtoAdapter.UINT64.decode(reader))
        26 -> targetInstalledBy.add(ProtoAdapter.STRING.decode(reader))
        20 -> heaps.add(ProtoAdapter.STRING.decode(reader))
        27 -> excludeHeaps.add(ProtoAdapter.STRING.decode(reader))
        23 -> streamAllocations = ProtoAdapter.BOOL.decode(reader)
        22 -> heapSamplingIntervals.add(ProtoAdapter.UINT64.decode(reader))
        21 -> allHeaps = ProtoAdapter.BOOL.decode(reader)
        5 -> all = ProtoAdapter.BOOL.decode(reader)
        15 -> minAnonymousMemoryKb = ProtoAdapter.UINT32.decode(reader)
        16 -> maxHeapprofdMemoryKb = ProtoAdapter.UINT32.decode(reader)
        17 -> maxHeapprofdCpuSecs = ProtoAdapter.UINT64.decode(reader)
        7 -> skipSymbolPrefix.add(ProtoAdapter.STRING.decode(reader))
        // A second tag-6 entry replaces the first parsed ContinuousDumpConfig instead of merging
        // into it.
        6 -> continuousDumpConfig = HeapprofdConfig.ContinuousDumpConfig.ADAPTER.decode(reader)
        8 -> shmemSizeBytes = ProtoAdapter.UINT64.decode(reader)
        9 -> blockClient = ProtoAdapter.BOOL.decode(reader)
        14 -> blockClientTimeoutUs = ProtoAdapter.UINT32.decode(reader)
        10 -> noStartup = ProtoAdapter.BOOL.decode(reader)
        11 -> noRunning = ProtoAdapter.BOOL.decode(reader)
        13 -> dumpAtMax = ProtoAdapter.BOOL.decode(reader)
        18 -> disableForkTeardown = ProtoAdapter.BOOL.decode(reader)
        19 -> disableVforkDetection = ProtoAdapter.BOOL.decode(reader)
        // Tags need not arrive in ascending order; each case only assigns or appends.
        24 -> adaptiveSamplingShmemThreshold = ProtoAdapter.UINT64.decode(reader)
        25 -> adaptiveSamplingMaxSamplingIntervalBytes = ProtoAdapter.UINT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The lists built above go in as the snake_case arguments. unknownFields is taken only after
    // the loop, so it includes every skipped field.
    return HeapprofdConfig(
      samplingIntervalBytes = samplingIntervalBytes,
      adaptiveSamplingShmemThreshold = adaptiveSamplingShmemThreshold,
      adaptiveSamplingMaxSamplingIntervalBytes = adaptiveSamplingMaxSamplingIntervalBytes,
      process_cmdline = processCmdline,
      pid = pid,
      target_installed_by = targetInstalledBy,
      heaps = heaps,
      exclude_heaps = excludeHeaps,
      streamAllocations = streamAllocations,
      heap_sampling_intervals = heapSamplingIntervals,
      allHeaps = allHeaps,
      all = all,
      minAnonymousMemoryKb = minAnonymousMemoryKb,
      maxHeapprofdMemoryKb = maxHeapprofdMemoryKb,
      maxHeapprofdCpuSecs = maxHeapprofdCpuSecs,
      skip_symbol_prefix = skipSymbolPrefix,
      continuousDumpConfig = continuousDumpConfig,
      shmemSizeBytes = shmemSizeBytes,
      blockClient = blockClient,
      blockClientTimeoutUs = blockClientTimeoutUs,
      noStartup = noStartup,
      noRunning = noRunning,
      dumpAtMax = dumpAtMax,
      disableForkTeardown = disableForkTeardown,
      disableVforkDetection = disableVforkDetection,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * Every known field is copied unchanged and only unknownFields is cleared. A present
   * ContinuousDumpConfig passes through its own redact, which clears its unknown bytes as well.
   */
  override fun redact(value: HeapprofdConfig): HeapprofdConfig = HeapprofdConfig(
    samplingIntervalBytes = value.samplingIntervalBytes,
    adaptiveSamplingShmemThreshold = value.adaptiveSamplingShmemThreshold,
    adaptiveSamplingMaxSamplingIntervalBytes = value.adaptiveSamplingMaxSamplingIntervalBytes,
    process_cmdline = value.processCmdline,
    pid = value.pid,
    target_installed_by = value.targetInstalledBy,
    heaps = value.heaps,
    exclude_heaps = value.excludeHeaps,
    streamAllocations = value.streamAllocations,
    heap_sampling_intervals = value.heapSamplingIntervals,
    allHeaps = value.allHeaps,
    all = value.all,
    minAnonymousMemoryKb = value.minAnonymousMemoryKb,
    maxHeapprofdMemoryKb = value.maxHeapprofdMemoryKb,
    maxHeapprofdCpuSecs = value.maxHeapprofdCpuSecs,
    skip_symbol_prefix = value.skipSymbolPrefix,
    continuousDumpConfig = value.continuousDumpConfig?.let(HeapprofdConfig.ContinuousDumpConfig.ADAPTER::redact),
    shmemSizeBytes = value.shmemSizeBytes,
    blockClient = value.blockClient,
    blockClientTimeoutUs = value.blockClientTimeoutUs,
    noStartup = value.noStartup,
    noRunning = value.noRunning,
    dumpAtMax = value.dumpAtMax,
    disableForkTeardown = value.disableForkTeardown,
    disableVforkDetection = value.disableVforkDetection,
    unknownFields = ByteString.EMPTY
  )
}
