/*
 * Models proto2 messages for multiuser event data: an EventData with an optional duration in
 * milliseconds and a list of CpuUsage records, each holding an optional user id, process name, CPU
 * megacycles, percentage and identifier. Each message class keeps read-only values and a companion
 * ProtoAdapter that sizes, encodes, decodes and redacts it, and EventData's adapter hands every
 * list element to CpuUsage.ADAPTER through asRepeated. Decoding walks tags with forEachTag and
 * keeps unrecognized tags as unknownFields, so re-encoding writes them back after the known
 * fields. Equality and hashing cover every field plus unknownFields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Has no members of its own and only scopes EventData under the AndroidMultiuserMetric name.
 */
class AndroidMultiuserMetric {
  /**
   * Every scalar field is nullable, and null means the field is absent: it is skipped when
   * encoding and left out of toString.
   */
  class EventData(
    val durationMs: Int?,
    cpu_usage: List<CpuUsage>,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<EventData, Nothing>(ADAPTER, unknownFields) {
    /**
     * Built from the cpu_usage argument through immutableCopyOf; equals, hashCode, encoding and
     * redact all read this property rather than the constructor argument.
     */
    val cpuUsage: List<CpuUsage> = immutableCopyOf("cpu_usage", cpu_usage)

    /**
     * All five fields are nullable and independent, so any subset may be set, including none,
     * which encodes to only the unknown bytes.
     */
    class CpuUsage(
        val userId: Int?,
        val processName: String?,
        val cpuMcycles: Int?,
        val cpuPercentage: Float?,
        val identifier: String?,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<CpuUsage, Nothing>(ADAPTER, unknownFields) {
        // Always throws, so new instances can only be made by calling the constructor with every
        // value.
        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is CpuUsage) return false
            // Unknown bytes take part in equality, so two records with identical known fields but
            // different preserved unknown tags are unequal.
            if (unknownFields != other.unknownFields) return false
            if (userId != other.userId) return false
            if (processName != other.processName) return false
            if (cpuMcycles != other.cpuMcycles) return false
            if (cpuPercentage != other.cpuPercentage) return false
            if (identifier != other.identifier) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash is cached in the base class field, with 0 meaning not yet computed; a hash
            // that really comes out as 0 is recomputed on each call, with the same result.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Each null field adds 0 before the next multiply by 37; with only userId = 5 set,
                // the result is (h*37 + 5) multiplied by 37 four more times, where h is the
                // unknownFields hash.
                result = result * 37 + (userId?.hashCode() ?: 0)
                result = result * 37 + (processName?.hashCode() ?: 0)
                result = result * 37 + (cpuMcycles?.hashCode() ?: 0)
                result = result * 37 + (cpuPercentage?.hashCode() ?: 0)
                result = result * 37 + (identifier?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (userId != null) result += """user_id=$userId"""
            // String fields go through sanitize before being embedded; numbers are printed as they
            // are.
            if (processName != null) result += """process_name=${sanitize(processName)}"""
            if (cpuMcycles != null) result += """cpu_mcycles=$cpuMcycles"""
            if (cpuPercentage != null) result += """cpu_percentage=$cpuPercentage"""
            if (identifier != null) result += """identifier=${sanitize(identifier)}"""
            // With only userId = 10 set, this yields CpuUsage{user_id=10}; with no fields set, it
            // yields CpuUsage{}.
            return result.joinToString(prefix = "CpuUsage{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * Uses length-delimited encoding because a CpuUsage travels as an embedded message
             * inside EventData's tag 2.
             */
            @JvmField val ADAPTER: ProtoAdapter<CpuUsage> = object : ProtoAdapter<CpuUsage>(
                FieldEncoding.LENGTH_DELIMITED, 
                CpuUsage::class, 
                null, 
                Syntax.PROTO_2, 
                null
            ) {
                // encodedSizeWithTag counts nothing for a null value, so only present fields add
                // bytes; userId = 1 alone gives 2 bytes: one tag byte and one varint byte.
                override fun encodedSize(value: CpuUsage): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.userId)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.processName)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.cpuMcycles)
                    // A present float always costs 5 bytes, a one-byte tag plus a fixed 4-byte
                    // value.
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.cpuPercentage)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.identifier)
                    return size
                }

                // Writes tags 1 to 5 in ascending order and appends the preserved unknown bytes
                // last, matching the byte count from encodedSize.
                override fun encode(writer: ProtoWriter, value: CpuUsage) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.userId)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.processName)
                    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.cpuMcycles)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.cpuPercentage)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.identifier)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills the buffer from the end, so fields go in reverse order.
                override fun encode(writer: ReverseProtoWriter, value: CpuUsage) {
                    // Mirrors the forward encode step by step, so both writers emit the same bytes
                    // for the same value.
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.identifier)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.cpuPercentage)
                    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.cpuMcycles)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.processName)
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.userId)
                }

                override fun decode(reader: ProtoReader): CpuUsage {
                    var userId: Int? = null
                    var processName: String? = null
                    var cpuMcycles: Int? = null
                    var cpuPercentage: Float? = null
                    var identifier: String? = null
                    // forEachTag returns the bytes of every tag routed to readUnknownField; a
                    // known tag that repeats overwrites the earlier value, so the last one read
                    // wins.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> userId = ProtoAdapter.INT32.decode(reader)
                            2 -> processName = ProtoAdapter.STRING.decode(reader)
                            3 -> cpuMcycles = ProtoAdapter.INT32.decode(reader)
                            4 -> cpuPercentage = ProtoAdapter.FLOAT.decode(reader)
                            5 -> identifier = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Any field whose tag never appeared stays null.
                    return CpuUsage(
                        userId = userId,
                        processName = processName,
                        cpuMcycles = cpuMcycles,
                        cpuPercentage = cpuPercentage,
                        identifier = identifier,
                        unknownFields = unknownFields
                    )
                }

                // Every known field is copied unchanged; redaction only drops the unknown bytes.
                override fun redact(value: CpuUsage): CpuUsage = CpuUsage(
                    userId = value.userId,
                    processName = value.processName,
                    cpuMcycles = value.cpuMcycles,
                    cpuPercentage = value.cpuPercentage,
                    identifier = value.identifier,
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Compares unknown bytes first, then the duration and the list.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventData) return false
        if (unknownFields != other.unknownFields) return false
        if (durationMs != other.durationMs) return false
        // List equality is element by element in order, using CpuUsage.equals.
        if (cpuUsage != other.cpuUsage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (durationMs?.hashCode() ?: 0)
            // The list is never null, so its hash is added directly; an empty list still adds its
            // own fixed hash.
            result = result * 37 + cpuUsage.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (durationMs != null) result += """duration_ms=$durationMs"""
        // An empty list is omitted entirely; otherwise each element prints through
        // CpuUsage.toString.
        if (cpuUsage.isNotEmpty()) result += """cpu_usage=$cpuUsage"""
        return result.joinToString(prefix = "EventData{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField val ADAPTER: ProtoAdapter<EventData> = object : ProtoAdapter<EventData>(
            FieldEncoding.LENGTH_DELIMITED, 
            EventData::class, 
            null, 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: EventData): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.durationMs)
                // asRepeated sizes each element as its own tag-2 entry, so two records cost two
                // tags, two length prefixes and two bodies.
                size += CpuUsage.ADAPTER.asRepeated().encodedSizeWithTag(2, value.cpuUsage)
                return size
            }

            override fun encode(writer: ProtoWriter, value: EventData) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.durationMs)
                CpuUsage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.cpuUsage)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes go in first and the list before the duration, mirroring the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: EventData) {
                writer.writeBytes(value.unknownFields)
                CpuUsage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.cpuUsage)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.durationMs)
            }

            override fun decode(reader: ProtoReader): EventData {
                var durationMs: Int? = null
                // Elements gather in the order their tags appear on the wire.
                val cpuUsage = mutableListOf<CpuUsage>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> durationMs = ProtoAdapter.INT32.decode(reader)
                        // Each tag-2 occurrence decodes exactly one nested record and appends it,
                        // so duplicate records are kept rather than merged.
                        2 -> cpuUsage.add(CpuUsage.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable list passes through the constructor's immutableCopyOf step before it
                // is stored.
                return EventData(
                    durationMs = durationMs,
                    cpu_usage = cpuUsage,
                    unknownFields = unknownFields
                )
            }

            // Redacts at both levels: each nested CpuUsage loses its unknown bytes through
            // CpuUsage.ADAPTER, and EventData drops its own.
            override fun redact(value: EventData): EventData = EventData(
                durationMs = value.durationMs,
                cpu_usage = value.cpuUsage.redactElements(CpuUsage.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
  }
}
