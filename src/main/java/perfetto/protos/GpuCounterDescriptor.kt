/*
 * Models a GPU counter descriptor as immutable proto2 messages: a top-level descriptor holding
 * lists of counter specs and counter blocks plus optional sampling-period bounds, with nested
 * enums for counter groups and measurement units. Each message class pairs value semantics
 * (equals, a cached hashCode, toString) with a companion ProtoAdapter that sizes, encodes forward
 * or in reverse, decodes and redacts it. Decoding runs top-down: the descriptor's adapter hands
 * each tag-1 and tag-2 record to the spec and block adapters, and the spec adapter resolves unit
 * and group numbers through the enum adapters. Unrecognised tags and unknown enum numbers are kept
 * as unknown-field bytes and written back on encode, so they survive a decode/encode round trip.
 * Instances are built only through constructors, since newBuilder always throws.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

/**
 * Descriptors of the available GPU counters and of the blocks they are grouped in.
 */
class GpuCounterDescriptor(
  specs: List<GpuCounterSpec>,
  blocks: List<GpuCounterBlock>,
  val min_sampling_period_ns: Long? = null,
  val max_sampling_period_ns: Long? = null,
  val supports_instrumented_sampling: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GpuCounterDescriptor, Nothing>(ADAPTER, unknownFields) {
  /**
   * An empty list stands for an absent repeated field: toString leaves it out and the encoders
   * write nothing for it.
   */
  val specs: List<GpuCounterSpec> = immutableCopyOf("specs", specs)

  val blocks: List<GpuCounterBlock> = immutableCopyOf("blocks", blocks)

  /**
   * Always throws AssertionError, so a changed copy has to be made by calling the constructor with
   * the wanted field values.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * unknownFields is part of equality, so two descriptors with the same known fields but different
   * preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GpuCounterDescriptor) return false
    if (unknownFields != other.unknownFields) return false
    if (specs != other.specs) return false
    if (blocks != other.blocks) return false
    if (min_sampling_period_ns != other.min_sampling_period_ns) return false
    if (max_sampling_period_ns != other.max_sampling_period_ns) return false
    if (supports_instrumented_sampling != other.supports_instrumented_sampling) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode slot, where 0 means "not computed yet"; a message
   * whose real hash works out to 0 is simply recomputed on every call. Caching is consistent
   * because every field is a val.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, so field
      // order matters; a null optional adds 0.
      result = result * 37 + specs.hashCode()
      result = result * 37 + blocks.hashCode()
      result = result * 37 + (min_sampling_period_ns?.hashCode() ?: 0)
      result = result * 37 + (max_sampling_period_ns?.hashCode() ?: 0)
      result = result * 37 + (supports_instrumented_sampling?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null optionals and empty lists are skipped, so a descriptor with only min_sampling_period_ns =
   * 100 prints GpuCounterDescriptor{min_sampling_period_ns=100} and a fully empty one prints
   * GpuCounterDescriptor{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (specs.isNotEmpty()) result += """specs=$specs"""
    if (blocks.isNotEmpty()) result += """blocks=$blocks"""
    if (min_sampling_period_ns != null) result += """min_sampling_period_ns=$min_sampling_period_ns"""
    if (max_sampling_period_ns != null) result += """max_sampling_period_ns=$max_sampling_period_ns"""
    if (supports_instrumented_sampling != null) result += """supports_instrumented_sampling=$supports_instrumented_sampling"""
    return result.joinToString(prefix = "GpuCounterDescriptor{", separator = ", ", postfix = "}")
  }

  /**
   * A single GPU counter: its id, name, description, peak value, units and groups.
   */
  class GpuCounterSpec(
    val counter_id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val int_peak_value: Long? = null,
    val double_peak_value: Double? = null,
    numerator_units: List<MeasureUnit> = emptyList(),
    denominator_units: List<MeasureUnit> = emptyList(),
    val select_by_default: Boolean? = null,
    groups: List<GpuCounterGroup> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<GpuCounterSpec, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each entry is written as its own tag-7 varint, one record per unit; the order of the list is
     * kept on the wire.
     */
    val numerator_units: List<MeasureUnit> = immutableCopyOf("numerator_units", numerator_units)

    val denominator_units: List<MeasureUnit> = immutableCopyOf("denominator_units", denominator_units)

    /**
     * Holds only groups whose numbers matched a known constant when decoded; unmatched numbers sit
     * in unknownFields instead.
     */
    val groups: List<GpuCounterGroup> = immutableCopyOf("groups", groups)

    init {
      // Counts the non-null peak values and fails with IllegalArgumentException when both are set
      // (1 + 1 = 2 > 1). This also runs during decode, so input bytes carrying both tag 5 and tag
      // 6 make the whole decode throw.
      require((if (int_peak_value != null) 1 else 0) + (if (double_peak_value != null) 1 else 0) <= 1) {
        "At most one of int_peak_value, double_peak_value may be non-null"
      }
    }

    /**
     * Always throws; build a new GpuCounterSpec through the constructor instead.
     */
    override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Compares unknownFields first, then every known field; list fields compare element by element
     * in order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GpuCounterSpec) return false
      if (unknownFields != other.unknownFields) return false
      if (counter_id != other.counter_id) return false
      if (name != other.name) return false
      if (description != other.description) return false
      if (int_peak_value != other.int_peak_value) return false
      if (double_peak_value != other.double_peak_value) return false
      if (numerator_units != other.numerator_units) return false
      if (denominator_units != other.denominator_units) return false
      if (select_by_default != other.select_by_default) return false
      if (groups != other.groups) return false
      return true
    }

    /**
     * Same lazy caching as the descriptor: 0 in the inherited slot triggers computation, and the
     * result is stored for later calls.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (counter_id?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (description?.hashCode() ?: 0)
        result = result * 37 + (int_peak_value?.hashCode() ?: 0)
        result = result * 37 + (double_peak_value?.hashCode() ?: 0)
        result = result * 37 + numerator_units.hashCode()
        result = result * 37 + denominator_units.hashCode()
        result = result * 37 + (select_by_default?.hashCode() ?: 0)
        result = result * 37 + groups.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Only set fields are listed, in declaration order; string fields go through sanitize before
     * they are embedded, while numbers, booleans and lists print as they are.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (counter_id != null) result += """counter_id=$counter_id"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (description != null) result += """description=${sanitize(description)}"""
      if (int_peak_value != null) result += """int_peak_value=$int_peak_value"""
      if (double_peak_value != null) result += """double_peak_value=$double_peak_value"""
      if (numerator_units.isNotEmpty()) result += """numerator_units=$numerator_units"""
      if (denominator_units.isNotEmpty()) result += """denominator_units=$denominator_units"""
      if (select_by_default != null) result += """select_by_default=$select_by_default"""
      if (groups.isNotEmpty()) result += """groups=$groups"""
      return result.joinToString(prefix = "GpuCounterSpec{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<GpuCounterSpec> = object : ProtoAdapter<GpuCounterSpec>(
        FieldEncoding.LENGTH_DELIMITED, 
        GpuCounterSpec::class, 
        null, 
        PROTO_2, 
        null
      ) {
        // Must agree with the bytes the two encode methods produce, since the writer relies on it
        // for length prefixes. Starts from the size of the preserved unknown bytes; a null scalar
        // or an empty list adds 0.
        override fun encodedSize(`value`: GpuCounterSpec): Int {
          var size = value.unknownFields.size
          // counter_id is a uint32 on the wire held in a Kotlin Int, so wire values above
          // Int.MAX_VALUE read back as negative numbers, e.g. 4294967295 becomes -1.
          size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.counter_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
          size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.int_peak_value)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.double_peak_value)
          // Repeated enums are sized per element with its own tag, matching how encode writes
          // them.
          size += MeasureUnit.ADAPTER.asRepeated().encodedSizeWithTag(7, value.numerator_units)
          size += MeasureUnit.ADAPTER.asRepeated().encodedSizeWithTag(8, value.denominator_units)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.select_by_default)
          size += GpuCounterGroup.ADAPTER.asRepeated().encodedSizeWithTag(10, value.groups)
          return size
        }

        // Fields are not written in tag order here; protobuf readers accept fields in any order,
        // and the decode below matches by tag, not position.
        override fun encode(writer: ProtoWriter, `value`: GpuCounterSpec) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.counter_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
          MeasureUnit.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.numerator_units)
          MeasureUnit.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.denominator_units)
          ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.select_by_default)
          GpuCounterGroup.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.groups)
          // The peak value fields are written after all other fields.
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.int_peak_value)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.double_peak_value)
          // Preserved unknown bytes go last, after every known field.
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end backwards, so calls are made in the
        // reverse of the desired byte order. Reading the calls bottom-up gives tags 1, 2, 3, 7, 8,
        // 9, 10, 5, 6 and then the unknown bytes, the same order the forward encode emits.
        @Throws(IOException::class)
        override fun encode(writer: ReverseProtoWriter, `value`: GpuCounterSpec) {
          // Written first so that it lands at the end of the output.
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.double_peak_value)
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.int_peak_value)
          GpuCounterGroup.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.groups)
          ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.select_by_default)
          MeasureUnit.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.denominator_units)
          MeasureUnit.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.numerator_units)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.counter_id)
        }

        // Scalars start as null and are overwritten on every occurrence of their tag, so the last
        // value seen wins; repeated fields append one element per occurrence.
        override fun decode(reader: ProtoReader): GpuCounterSpec {
          var counter_id: Int? = null
          var name: String? = null
          var description: String? = null
          var int_peak_value: Long? = null
          var double_peak_value: Double? = null
          val numerator_units = mutableListOf<MeasureUnit>()
          val denominator_units = mutableListOf<MeasureUnit>()
          var select_by_default: Boolean? = null
          val groups = mutableListOf<GpuCounterGroup>()
          // forEachTag loops over every tag in this message's bytes and returns the collected
          // unknown-field bytes once the message ends.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> counter_id = ProtoAdapter.UINT32.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              3 -> description = ProtoAdapter.STRING.decode(reader)
              5 -> int_peak_value = ProtoAdapter.INT64.decode(reader)
              6 -> double_peak_value = ProtoAdapter.DOUBLE.decode(reader)
              // tryDecode appends the unit to the list when its number is known. An unknown
              // number, say 99 under tag 7, leaves numerator_units unchanged and is stored as an
              // unknown varint field with tag 7, so re-encoding writes it back.
              7 -> try {
                MeasureUnit.ADAPTER.tryDecode(reader, numerator_units)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // Same handling as tag 7, but for denominator_units under tag 8.
              8 -> try {
                MeasureUnit.ADAPTER.tryDecode(reader, denominator_units)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              9 -> select_by_default = ProtoAdapter.BOOL.decode(reader)
              // Group numbers outside 0..6 are kept the same way, as unknown varints under tag 10.
              10 -> try {
                GpuCounterGroup.ADAPTER.tryDecode(reader, groups)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable lists built above are passed to the constructor, and the init check on the
          // two peak values runs here.
          return GpuCounterSpec(
            counter_id = counter_id,
            name = name,
            description = description,
            int_peak_value = int_peak_value,
            double_peak_value = double_peak_value,
            numerator_units = numerator_units,
            denominator_units = denominator_units,
            select_by_default = select_by_default,
            groups = groups,
            unknownFields = unknownFields
          )
        }

        // Keeps every known field as it is and drops only the unknown bytes; the lists hold enums,
        // which have nothing of their own to redact.
        override fun redact(`value`: GpuCounterSpec): GpuCounterSpec = GpuCounterSpec(
          counter_id = value.counter_id,
          name = value.name,
          description = value.description,
          int_peak_value = value.int_peak_value,
          double_peak_value = value.double_peak_value,
          numerator_units = value.numerator_units,
          denominator_units = value.denominator_units,
          select_by_default = value.select_by_default,
          groups = value.groups,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * A block of counters with an id, a capacity, a name, a description and the ids of its counters.
   */
  class GpuCounterBlock(
    val block_id: Int? = null,
    val block_capacity: Int? = null,
    val name: String? = null,
    val description: String? = null,
    counter_ids: List<Int> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<GpuCounterBlock, Nothing>(ADAPTER, unknownFields) {
    /**
     * counter_ids are uint32 values held as Int, with the same negative reading above
     * Int.MAX_VALUE as block_id; each id is written as its own tag-5 record.
     */
    val counter_ids: List<Int> = immutableCopyOf("counter_ids", counter_ids)

    /**
     * Always throws; construct a new GpuCounterBlock directly instead.
     */
    override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * unknownFields takes part in equality alongside every known field, and counter_ids compares
     * in order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GpuCounterBlock) return false
      if (unknownFields != other.unknownFields) return false
      if (block_id != other.block_id) return false
      if (block_capacity != other.block_capacity) return false
      if (name != other.name) return false
      if (description != other.description) return false
      if (counter_ids != other.counter_ids) return false
      return true
    }

    /**
     * Cached lazily the same way as the other messages, with 0 marking "not yet computed".
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (block_id?.hashCode() ?: 0)
        result = result * 37 + (block_capacity?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (description?.hashCode() ?: 0)
        result = result * 37 + counter_ids.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * name and description pass through sanitize; absent fields and an empty counter_ids list are
     * omitted.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (block_id != null) result += """block_id=$block_id"""
      if (block_capacity != null) result += """block_capacity=$block_capacity"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (description != null) result += """description=${sanitize(description)}"""
      if (counter_ids.isNotEmpty()) result += """counter_ids=$counter_ids"""
      return result.joinToString(prefix = "GpuCounterBlock{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<GpuCounterBlock> = object : ProtoAdapter<GpuCounterBlock>(
        FieldEncoding.LENGTH_DELIMITED, 
        GpuCounterBlock::class, 
        null, 
        PROTO_2, 
        null
      ) {
        // Sum of the unknown-byte size plus each present field; an empty counter_ids list adds 0,
        // and each id adds its own tag plus varint size.
        override fun encodedSize(`value`: GpuCounterBlock): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.block_id)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.block_capacity)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.description)
          size += ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(5, value.counter_ids)
          return size
        }

        // Writes tags 1 to 5 in ascending order and then the preserved unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: GpuCounterBlock) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.block_id)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.block_capacity)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
          ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 5, value.counter_ids)
          writer.writeBytes(value.unknownFields)
        }

        // Calls run from the last field to the first because the reverse writer prepends, giving
        // the same byte order as the forward encode.
        @Throws(IOException::class)
        override fun encode(writer: ReverseProtoWriter, `value`: GpuCounterBlock) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 5, value.counter_ids)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.block_capacity)
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.block_id)
        }

        // Last value wins for the scalar tags; every tag-5 record appends one id, so ids keep the
        // order in which they appear on the wire.
        override fun decode(reader: ProtoReader): GpuCounterBlock {
          var block_id: Int? = null
          var block_capacity: Int? = null
          var name: String? = null
          var description: String? = null
          val counter_ids = mutableListOf<Int>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> block_id = ProtoAdapter.UINT32.decode(reader)
              2 -> block_capacity = ProtoAdapter.UINT32.decode(reader)
              3 -> name = ProtoAdapter.STRING.decode(reader)
              4 -> description = ProtoAdapter.STRING.decode(reader)
              5 -> counter_ids.add(ProtoAdapter.UINT32.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return GpuCounterBlock(
            block_id = block_id,
            block_capacity = block_capacity,
            name = name,
            description = description,
            counter_ids = counter_ids,
            unknownFields = unknownFields
          )
        }

        // Returns a copy with only unknownFields cleared; all known values are carried over
        // unchanged.
        override fun redact(`value`: GpuCounterBlock): GpuCounterBlock = GpuCounterBlock(
          block_id = value.block_id,
          block_capacity = value.block_capacity,
          name = value.name,
          description = value.description,
          counter_ids = value.counter_ids,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Groups that a GPU counter can belong to.
   */
  enum class GpuCounterGroup(
    override val value: Int
  ) : WireEnum {
    UNCLASSIFIED(0),

    SYSTEM(1),

    VERTICES(2),

    FRAGMENTS(3),

    PRIMITIVES(4),

    MEMORY(5),

    COMPUTE(6);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<GpuCounterGroup> = object : EnumAdapter<GpuCounterGroup>(
        GpuCounterGroup::class, 
        PROTO_2, 
        UNCLASSIFIED
      ) {
        // Returning null for a number makes the adapter reject it; GpuCounterSpec's decode catches
        // that and keeps the number as an unknown field.
        override fun fromValue(`value`: Int): GpuCounterGroup? = GpuCounterGroup.fromValue(value)
      }

      /**
       * Maps wire numbers 0..6 to constants; any other number, including negatives, yields null.
       */
      fun fromValue(`value`: Int): GpuCounterGroup? = when (value) {
        0 -> UNCLASSIFIED
        1 -> SYSTEM
        2 -> VERTICES
        3 -> FRAGMENTS
        4 -> PRIMITIVES
        5 -> MEMORY
        6 -> COMPUTE
        else -> null
      }
    }
  }

  /**
   * Units in which a GPU counter's value can be measured.
   */
  enum class MeasureUnit(
    override val value: Int
  ) : WireEnum {
    NONE(0),

    BIT(1),

    KILOBIT(2),

    MEGABIT(3),

    GIGABIT(4),

    TERABIT(5),

    PETABIT(6),

    BYTE(7),

    KILOBYTE(8),

    MEGABYTE(9),

    GIGABYTE(10),

    TERABYTE(11),

    PETABYTE(12),

    HERTZ(13),

    KILOHERTZ(14),

    MEGAHERTZ(15),

    GIGAHERTZ(16),

    TERAHERTZ(17),

    PETAHERTZ(18),

    NANOSECOND(19),

    MICROSECOND(20),

    MILLISECOND(21),

    SECOND(22),

    MINUTE(23),

    HOUR(24),

    VERTEX(25),

    PIXEL(26),

    TRIANGLE(27),

    /**
     * PRIMITIVE (38) and FRAGMENT (39) are declared between TRIANGLE (27) and MILLIWATT (28), so
     * ordinal() and natural ordering follow declaration, not value: PRIMITIVE has ordinal 28 while
     * the constant with value 28 is MILLIWATT.
     */
    PRIMITIVE(38),

    FRAGMENT(39),

    MILLIWATT(28),

    WATT(29),

    KILOWATT(30),

    JOULE(31),

    VOLT(32),

    AMPERE(33),

    CELSIUS(34),

    FAHRENHEIT(35),

    KELVIN(36),

    PERCENT(37),

    INSTRUCTION(40);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<MeasureUnit> = object : EnumAdapter<MeasureUnit>(
        MeasureUnit::class, 
        PROTO_2, 
        NONE
      ) {
        // Delegates to the companion's fromValue, so a number outside its table is reported as
        // unknown to the decoder.
        override fun fromValue(`value`: Int): MeasureUnit? = MeasureUnit.fromValue(value)
      }

      /**
       * Looks constants up by wire number, not by ordinal: 38 gives PRIMITIVE and 28 gives
       * MILLIWATT; 0..40 are all mapped and anything else returns null.
       */
      fun fromValue(`value`: Int): MeasureUnit? = when (value) {
        0 -> NONE
        1 -> BIT
        2 -> KILOBIT
        3 -> MEGABIT
        4 -> GIGABIT
        5 -> TERABIT
        6 -> PETABIT
        7 -> BYTE
        8 -> KILOBYTE
        9 -> MEGABYTE
        10 -> GIGABYTE
        11 -> TERABYTE
        12 -> PETABYTE
        13 -> HERTZ
        14 -> KILOHERTZ
        15 -> MEGAHERTZ
        16 -> GIGAHERTZ
        17 -> TERAHERTZ
        18 -> PETAHERTZ
        19 -> NANOSECOND
        20 -> MICROSECOND
        21 -> MILLISECOND
        22 -> SECOND
        23 -> MINUTE
        24 -> HOUR
        25 -> VERTEX
        26 -> PIXEL
        27 -> TRIANGLE
        28 -> MILLIWATT
        29 -> WATT
        30 -> KILOWATT
        31 -> JOULE
        32 -> VOLT
        33 -> AMPERE
        34 -> CELSIUS
        35 -> FAHRENHEIT
        36 -> KELVIN
        37 -> PERCENT
        38 -> PRIMITIVE
        39 -> FRAGMENT
        40 -> INSTRUCTION
        else -> null
      }
    }
  }

  companion object {
    /**
     * Entry point for reading and writing whole descriptors; the nested spec and block adapters
     * are reached only through it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GpuCounterDescriptor> = object : ProtoAdapter<GpuCounterDescriptor>(
      FieldEncoding.LENGTH_DELIMITED, 
      GpuCounterDescriptor::class, 
      null, 
      PROTO_2, 
      null
    ) {
      // Each nested spec and block adds its own length prefix, tag and encodedSize; the two
      // sampling periods are uint64 varints and a null value adds 0.
      override fun encodedSize(`value`: GpuCounterDescriptor): Int {
        var size = value.unknownFields.size
        size += GpuCounterSpec.ADAPTER.asRepeated().encodedSizeWithTag(1, value.specs)
        size += GpuCounterBlock.ADAPTER.asRepeated().encodedSizeWithTag(2, value.blocks)
        // uint64 values are held in a Long, so wire values of 2^63 and above read and write as
        // negative Longs.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.min_sampling_period_ns)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.max_sampling_period_ns)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.supports_instrumented_sampling)
        return size
      }

      // Writes tags 1 to 5 in order, each spec and block as a separate length-delimited record,
      // then the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: GpuCounterDescriptor) {
        GpuCounterSpec.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.specs)
        GpuCounterBlock.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.blocks)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.min_sampling_period_ns)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.max_sampling_period_ns)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.supports_instrumented_sampling)
        writer.writeBytes(value.unknownFields)
      }

      // Calls go from the unknown bytes down to tag 1 because the reverse writer prepends; the
      // output order is tags 1 to 5 then the unknown bytes, as in the forward encode.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: GpuCounterDescriptor) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.supports_instrumented_sampling)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.max_sampling_period_ns)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.min_sampling_period_ns)
        GpuCounterBlock.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.blocks)
        GpuCounterSpec.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.specs)
      }

      // Each tag-1 or tag-2 record is decoded in full by the nested adapter and appended, so list
      // order follows wire order. A failure inside a nested record, such as a spec carrying both
      // peak values, aborts the whole descriptor decode.
      override fun decode(reader: ProtoReader): GpuCounterDescriptor {
        val specs = mutableListOf<GpuCounterSpec>()
        val blocks = mutableListOf<GpuCounterBlock>()
        var min_sampling_period_ns: Long? = null
        var max_sampling_period_ns: Long? = null
        var supports_instrumented_sampling: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> specs.add(GpuCounterSpec.ADAPTER.decode(reader))
            2 -> blocks.add(GpuCounterBlock.ADAPTER.decode(reader))
            // The last occurrence of tags 3, 4 and 5 wins if they repeat.
            3 -> min_sampling_period_ns = ProtoAdapter.UINT64.decode(reader)
            4 -> max_sampling_period_ns = ProtoAdapter.UINT64.decode(reader)
            5 -> supports_instrumented_sampling = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GpuCounterDescriptor(
          specs = specs,
          blocks = blocks,
          min_sampling_period_ns = min_sampling_period_ns,
          max_sampling_period_ns = max_sampling_period_ns,
          supports_instrumented_sampling = supports_instrumented_sampling,
          unknownFields = unknownFields
        )
      }

      // Unlike the nested adapters, this redact also runs each spec and block through its own
      // adapter's redact, so unknown bytes are stripped at every nesting level, not just at the
      // top.
      override fun redact(`value`: GpuCounterDescriptor): GpuCounterDescriptor = GpuCounterDescriptor(
        specs = value.specs.redactElements(GpuCounterSpec.ADAPTER),
        blocks = value.blocks.redactElements(GpuCounterBlock.ADAPTER),
        min_sampling_period_ns = value.min_sampling_period_ns,
        max_sampling_period_ns = value.max_sampling_period_ns,
        supports_instrumented_sampling = value.supports_instrumented_sampling,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
