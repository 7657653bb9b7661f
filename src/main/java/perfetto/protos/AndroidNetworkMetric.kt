/*
 * Defines immutable proto2 message types for network measurements. Each type's companion ADAPTER
 * turns instances into wire bytes and back. Data flows through nested adapters: NetDevice holds a
 * name plus Rx and Tx, and those each hold a PacketStatistic total and a list of
 * CorePacketStatistic entries that pair an id with a PacketStatistic. NetRxAction, NetTxAction and
 * IpiAction wrap their own statistic types the same way. Encoding a parent calls each child
 * adapter's encodeWithTag, and decoding calls the child's decode for the matching tag. Every
 * message keeps tags it does not recognise in unknownFields and writes them back out, so they
 * survive a decode and re-encode, and instances are made only through constructors.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Only a namespace: it has no fields, members or companion of its own. Each nested class is a
 * complete message with its own adapter, and the nested classes refer to one another only through
 * their ADAPTER fields.
 */
class AndroidNetworkMetric {
    /**
     * Pairs an int id with one NetRxActionStatistic; NetRxAction keeps a list of these under its
     * tag 2. Both properties are nullable because proto2 fields may be absent. Null means the
     * field was not on the wire, or was never passed to the constructor.
     */
    class CoreNetRxActionStatistic(
        val id: Int?,
        val netRxActionStatistic: NetRxActionStatistic?,
        unknownFields: ByteString
    ) : Message<CoreNetRxActionStatistic, Nothing>(ADAPTER, unknownFields) {
        /**
         * Always throws, so a changed copy has to be made by calling the constructor again with
         * every field, unknownFields included.
         */
        override fun newBuilder(): Nothing {
            throw AssertionError(
                "Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin"
            )
        }

        /**
         * Equality covers unknownFields as well as the declared fields, so two decodes that differ
         * only in unrecognised tags are not equal. The nested statistic compares through its own
         * equals, field by field.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is CoreNetRxActionStatistic) return false
            return unknownFields == other.unknownFields && id == other.id && netRxActionStatistic == other.netRxActionStatistic
        }

        /**
         * Caches the hash in the hashCode field inherited from Message, with 0 meaning not yet
         * computed. A message whose hash really comes out as 0 is recomputed on every call, which
         * is still correct because the properties are read-only. Example: with unknown-field hash
         * U, id = 5 and no statistic, the result is (U * 37 + 5) * 37, wrapping silently on Int
         * overflow.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (id?.hashCode() ?: 0)
                result = result * 37 + (netRxActionStatistic?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Lists only the fields that are set, in tag order and under their proto field names. A
         * message with nothing set prints as CoreNetRxActionStatistic{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (id != null) result += "id=$id"
            if (netRxActionStatistic != null) result += "net_rx_action_statistic=$netRxActionStatistic"
            return result.joinToString(prefix = "CoreNetRxActionStatistic{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<CoreNetRxActionStatistic> = object : ProtoAdapter<CoreNetRxActionStatistic>(
                FieldEncoding.LENGTH_DELIMITED, CoreNetRxActionStatistic::class, null, Syntax.PROTO_2, null
            ) {
                // Returns the input unchanged, so redacting a CoreNetRxActionStatistic leaves both
                // its id and its nested statistic in place.
                override fun redact(value: CoreNetRxActionStatistic): CoreNetRxActionStatistic = value
                // The size must equal exactly what encode writes, because a parent uses it as the
                // length prefix when this message is nested. Null fields add 0. The id uses zigzag
                // sint32, so id = -1 becomes varint 1 and costs 1 tag byte plus 1 value byte, 2
                // bytes in all, the same as id = 1, which becomes varint 2.
                override fun encodedSize(value: CoreNetRxActionStatistic): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.SINT32.encodedSizeWithTag(1, value.id)
                    size += NetRxActionStatistic.ADAPTER.encodedSizeWithTag(2, value.netRxActionStatistic)
                    return size
                }

                // Writes fields in ascending tag order and skips nulls, then appends the preserved
                // unknown bytes as they were read.
                override fun encode(writer: ProtoWriter, value: CoreNetRxActionStatistic) {
                    ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.id)
                    NetRxActionStatistic.ADAPTER.encodeWithTag(writer, 2, value.netRxActionStatistic)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its output from the end toward the start, so fields are
                // emitted last-first here, and the finished bytes come out in the same order as
                // the forward encode above. When a field is added, keep the two methods mirrored.
                override fun encode(writer: ReverseProtoWriter, value: CoreNetRxActionStatistic) {
                    writer.writeBytes(value.unknownFields)
                    NetRxActionStatistic.ADAPTER.encodeWithTag(writer, 2, value.netRxActionStatistic)
                    ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.id)
                }

                // Starts every field at null, then loops over tags until this message ends. A
                // repeated tag 1 keeps the last id read, and a second tag 2 replaces the earlier
                // statistic with the newer one. Any other tag number goes to readUnknownField,
                // whose bytes come back in the result's unknownFields.
                override fun decode(reader: ProtoReader): CoreNetRxActionStatistic {
                    var id: Int? = null
                    var netRxActionStatistic: NetRxActionStatistic? = null
                    val unknownFields = reader.beginMessage() // begins the message, token for its unknown fields
                    while (true) {
                        when (val tag = reader.nextTag()) { // next field tag, -1 at the end
                            -1 -> break
                            1 -> id = ProtoAdapter.SINT32.decode(reader)
                            2 -> netRxActionStatistic = NetRxActionStatistic.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The token from beginMessage is handed back here, after the loop, to close
                    // this message in the reader and collect the unknown bytes it gathered.
                    return CoreNetRxActionStatistic(
                        id = id,
                        netRxActionStatistic = netRxActionStatistic,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }
            }
        }
    }

    /**
     * Same shape as CoreNetRxActionStatistic but carries a NetTxActionStatistic; NetTxAction lists
     * these under its tag 2. The id is again written with zigzag sint32.
     */
    class CoreNetTxActionStatistic(
        val id: Int?,
        val netTxActionStatistic: NetTxActionStatistic?,
        unknownFields: ByteString
    ) : Message<CoreNetTxActionStatistic, Nothing>(ADAPTER, unknownFields) {
        /**
         * Throws on every call; build a new instance through the constructor instead.
         */
        override fun newBuilder(): Nothing {
            throw AssertionError(
                "Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin"
            )
        }

        /**
         * The reference check is a shortcut. The type check rejects a CoreNetRxActionStatistic
         * even when its field values are identical, because the two classes are unrelated.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is CoreNetTxActionStatistic) return false
            return unknownFields == other.unknownFields && id == other.id && netTxActionStatistic == other.netTxActionStatistic
        }

        /**
         * Adds each field in declaration order with multiplier 37, and null contributes 0. So id =
         * 0 and id = null hash the same, while equals still tells them apart.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (id?.hashCode() ?: 0)
                result = result * 37 + (netTxActionStatistic?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * An id of 0 is still printed, because the test is for null and not for a default value.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (id != null) result += "id=$id"
            if (netTxActionStatistic != null) result += "net_tx_action_statistic=$netTxActionStatistic"
            return result.joinToString(prefix = "CoreNetTxActionStatistic{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<CoreNetTxActionStatistic> = object : ProtoAdapter<CoreNetTxActionStatistic>(
                FieldEncoding.LENGTH_DELIMITED, CoreNetTxActionStatistic::class, null, Syntax.PROTO_2, null
            ) {
                // Identity redaction, as in every adapter in this namespace.
                override fun redact(value: CoreNetTxActionStatistic): CoreNetTxActionStatistic = value
                // Example with id = 300 and no statistic: zigzag turns 300 into 600, a two-byte
                // varint, and with one tag byte that makes 3 bytes before unknownFields.size is
                // added.
                override fun encodedSize(value: CoreNetTxActionStatistic): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.SINT32.encodedSizeWithTag(1, value.id)
                    // A present statistic costs its tag byte, a varint length prefix and its own
                    // encodedSize as computed by NetTxActionStatistic.ADAPTER.
                    size += NetTxActionStatistic.ADAPTER.encodedSizeWithTag(2, value.netTxActionStatistic)
                    return size
                }

                // The tag order here, the reversed order in the next method and the tag numbers in
                // decode must all agree. Renumbering one without the others makes existing bytes
                // decode into the wrong properties.
                override fun encode(writer: ProtoWriter, value: CoreNetTxActionStatistic) {
                    ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.id)
                    NetTxActionStatistic.ADAPTER.encodeWithTag(writer, 2, value.netTxActionStatistic)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: CoreNetTxActionStatistic) {
                    writer.writeBytes(value.unknownFields)
                    NetTxActionStatistic.ADAPTER.encodeWithTag(writer, 2, value.netTxActionStatistic)
                    ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.id)
                }

                // Tags this adapter does not know are kept even when both known fields are
                // missing, so they survive a re-encode.
                override fun decode(reader: ProtoReader): CoreNetTxActionStatistic {
                    var id: Int? = null
                    var netTxActionStatistic: NetTxActionStatistic? = null
                    val unknownFields = reader.beginMessage() // begins the message, token for its unknown fields
                    while (true) {
                        when (val tag = reader.nextTag()) { // next field tag, -1 at the end
                            -1 -> break
                            1 -> id = ProtoAdapter.SINT32.decode(reader)
                            2 -> netTxActionStatistic = NetTxActionStatistic.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return CoreNetTxActionStatistic(
                        id = id,
                        netTxActionStatistic = netTxActionStatistic,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }
            }
        }
    }

    /**
     * Per-entry record for Rx and Tx: an id plus one PacketStatistic. Both Rx.core and Tx.core are
     * lists of this type.
     */
    class CorePacketStatistic(
        val id: Int?,
        val packetStatistic: PacketStatistic?,
        unknownFields: ByteString
    ) : Message<CorePacketStatistic, Nothing>(ADAPTER, unknownFields) {
        /**
         * Unsupported; construct directly.
         */
        override fun newBuilder(): Nothing {
            throw AssertionError(
                "Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin"
            )
        }

        /**
         * The nested PacketStatistic is compared through its own equals, which checks all six of
         * its fields and its unknown bytes.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is CorePacketStatistic) return false
            return unknownFields == other.unknownFields && id == other.id && packetStatistic == other.packetStatistic
        }

        /**
         * Computed once and cached after the first non-zero result; since the properties are
         * read-only, the cache never goes stale.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (id?.hashCode() ?: 0)
                result = result * 37 + (packetStatistic?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (id != null) result += "id=$id"
            if (packetStatistic != null) result += "packet_statistic=$packetStatistic"
            return result.joinToString(prefix = "CorePacketStatistic{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<CorePacketStatistic> = object : ProtoAdapter<CorePacketStatistic>(
                FieldEncoding.LENGTH_DELIMITED, CorePacketStatistic::class, null, Syntax.PROTO_2, null
            ) {
                override fun redact(value: CorePacketStatistic): CorePacketStatistic = value
                // Example: id = -3 zigzags to 5, so the id costs 2 bytes, and an absent
                // packetStatistic adds nothing.
                override fun encodedSize(value: CorePacketStatistic): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.SINT32.encodedSizeWithTag(1, value.id)
                    size += PacketStatistic.ADAPTER.encodedSizeWithTag(2, value.packetStatistic)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: CorePacketStatistic) {
                    ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.id)
                    PacketStatistic.ADAPTER.encodeWithTag(writer, 2, value.packetStatistic)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: CorePacketStatistic) {
                    writer.writeBytes(value.unknownFields)
                    PacketStatistic.ADAPTER.encodeWithTag(writer, 2, value.packetStatistic)
                    ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.id)
                }

                // Tag 1 must be read as SINT32 and not INT32: read as a plain int, the zigzag
                // varint 5 would give 5 instead of -3.
                override fun decode(reader: ProtoReader): CorePacketStatistic {
                    var id: Int? = null
                    var packetStatistic: PacketStatistic? = null
                    val unknownFields = reader.beginMessage() // begins the message, token for its unknown fields
                    while (true) {
                        when (val tag = reader.nextTag()) { // next field tag, -1 at the end
                            -1 -> break
                            1 -> id = ProtoAdapter.SINT32.decode(reader)
                            2 -> packetStatistic = PacketStatistic.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return CorePacketStatistic(
                        id = id,
                        packetStatistic = packetStatistic,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }
            }
        }
    }

    /**
     * Holds a single IpiActionStatistic under tag 1. Unlike NetRxAction and NetTxAction, it has no
     * list of per-id entries.
     */
    class IpiAction(
        val total: IpiActionStatistic?,
        unknownFields: ByteString
    ) : Message<IpiAction, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing {
            throw AssertionError(
                "Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin"
            )
        }

        /**
         * Two IpiAction values with equal totals still differ if only one of them carries unknown
         * tags.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is IpiAction) return false
            return unknownFields == other.unknownFields && total == other.total
        }

        /**
         * With no total set, the hash is unknownFields.hashCode() * 37.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (total?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * With no total set, this prints IpiAction{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (total != null) result += "total=$total"
            return result.joinToString(prefix = "IpiAction{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<IpiAction> = object : ProtoAdapter<IpiAction>(
                FieldEncoding.LENGTH_DELIMITED, IpiAction::class, null, Syntax.PROTO_2, null
            ) {
                override fun redact(value: IpiAction): IpiAction = value
                // There is only one field, so the size is the unknown bytes plus, when total is
                // set, 1 tag byte, a length varint and the statistic's own encodedSize.
                override fun encodedSize(value: IpiAction): Int {
                    var size = value.unknownFields.size
                    size += IpiActionStatistic.ADAPTER.encodedSizeWithTag(1, value.total)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: IpiAction) {
                    IpiActionStatistic.ADAPTER.encodeWithTag(writer, 1, value.total)
                    writer.writeBytes(value.unknownFields)
                }

                // The unknown bytes go in first here, so they land last in the output, as in the
                // forward encoder.
                override fun encode(writer: ReverseProtoWriter, value: IpiAction) {
                    writer.writeBytes(value.unknownFields)
                    IpiActionStatistic.ADAPTER.encodeWithTag(writer, 1, value.total)
                }

                // If tag 1 appears twice, only the second IpiActionStatistic is kept.
                override fun decode(reader: ProtoReader): IpiAction {
                    var total: IpiActionStatistic? = null
                    val unknownFields = reader.beginMessage() // begins the message, token for its unknown fields
                    while (true) {
                        when (val tag = reader.nextTag()) { // next field tag, -1 at the end
                            -1 -> break
                            1 -> total = IpiActionStatistic.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return IpiAction(
                        total = total,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }
            }
        }
    }

    /**
     * Three optional numbers: a count stored as int64 and two doubles. No member derives
     * avgRuntimeMs from runtimeMs and count, so each is stored as given.
     */
    class IpiActionStatistic(
        val count: Long?,
        val runtimeMs: Double?,
        val avgRuntimeMs: Double?,
        unknownFields: ByteString
    ) : Message<IpiActionStatistic, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing {
            throw AssertionError(
                "Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin"
            )
        }

        /**
         * The fields are nullable, so == goes through equals: a NaN runtime equals another NaN,
         * and 0.0 differs from -0.0.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is IpiActionStatistic) return false
            return unknownFields == other.unknownFields && count == other.count && runtimeMs == other.runtimeMs && avgRuntimeMs == other.avgRuntimeMs
        }

        /**
         * Long and Double hashCode fold their 64 bits into an Int before the multiply-and-add
         * chain.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (count?.hashCode() ?: 0)
                result = result * 37 + (runtimeMs?.hashCode() ?: 0)
                result = result * 37 + (avgRuntimeMs?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Doubles print with Kotlin's default formatting, for example runtime_ms=1.5.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (count != null) result += "count=$count"
            if (runtimeMs != null) result += "runtime_ms=$runtimeMs"
            if (avgRuntimeMs != null) result += "avg_runtime_ms=$avgRuntimeMs"
            return result.joinToString(prefix = "IpiActionStatistic{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<IpiActionStatistic> = object : ProtoAdapter<IpiActionStatistic>(
                FieldEncoding.LENGTH_DELIMITED, IpiActionStatistic::class, null, Syntax.PROTO_2, null
            ) {
                override fun redact(value: IpiActionStatistic): IpiActionStatistic = value
                // Worked size: count = 3 costs 1 tag byte + 1 varint byte = 2, and runtimeMs = 1.5
                // costs 1 tag byte + 8 fixed bytes = 9. With avgRuntimeMs null adding 0, the total
                // is 11 plus unknownFields.size. A negative count costs 1 + 10 bytes, since int64
                // is not zigzag encoded.
                override fun encodedSize(value: IpiActionStatistic): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.count)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.runtimeMs)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.avgRuntimeMs)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: IpiActionStatistic) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.count)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.runtimeMs)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avgRuntimeMs)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirror of the forward order: writing 3, 2, 1 back to front yields 1, 2, 3 in the
                // output.
                override fun encode(writer: ReverseProtoWriter, value: IpiActionStatistic) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avgRuntimeMs)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.runtimeMs)
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.count)
                }

                // Each field decodes with the same adapter type that encoded it. Reading tag 2
                // with INT64 instead of DOUBLE would misread its 8 fixed bytes.
                override fun decode(reader: ProtoReader): IpiActionStatistic {
                    var count: Long? = null
                    var runtimeMs: Double? = null
                    var avgRuntimeMs: Double? = null
                    val unknownFields = reader.beginMessage() // begins the message, token for its unknown fields
                    while (true) {
                        when (val tag = reader.nextTag()) { // next field tag, -1 at the end
                            -1 -> break
                            1 -> count = ProtoAdapter.INT64.decode(reader)
                            2 -> runtimeMs = ProtoAdapter.DOUBLE.decode(reader)
                            3 -> avgRuntimeMs = ProtoAdapter.DOUBLE.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return IpiActionStatistic(
                        count = count,
                        runtimeMs = runtimeMs,
                        avgRuntimeMs = avgRuntimeMs,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }
            }
        }
    }

    /**
     * Top of the device tree: a name string plus Rx and Tx sections, each of which nests a
     * PacketStatistic total and a list of CorePacketStatistic entries.
     */
    class NetDevice(
        val name: String?,
        val rx: Rx?,
        val tx: Tx?,
        unknownFields: ByteString
    ) : Message<NetDevice, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing {
            throw AssertionError(
                "Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin"
            )
        }

        /**
         * Compares name first, then rx and tx, which recursively compare their totals and core
         * lists.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is NetDevice) return false
            return unknownFields == other.unknownFields && name == other.name && rx == other.rx && tx == other.tx
        }

        /**
         * The string hash of name feeds in first, then rx and tx add their own cached hashes, so
         * each node in a deep tree is hashed only once.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (name?.hashCode() ?: 0)
                result = result * 37 + (rx?.hashCode() ?: 0)
                result = result * 37 + (tx?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * The name goes through sanitize before it is embedded, while rx and tx print through
         * their own toString.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (name != null) result += "name=${sanitize(name)}"
            if (rx != null) result += "rx=$rx"
            if (tx != null) result += "tx=$tx"
            return result.joinToString(prefix = "NetDevice{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<NetDevice> = object : ProtoAdapter<NetDevice>(
                FieldEncoding.LENGTH_DELIMITED, NetDevice::class, null, Syntax.PROTO_2, null
            ) {
                override fun redact(value: NetDevice): NetDevice = value
                // Example: name = "eth0" costs 1 tag byte + 1 length byte + 4 UTF-8 bytes = 6, and
                // absent rx and tx add 0.
                override fun encodedSize(value: NetDevice): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    size += Rx.ADAPTER.encodedSizeWithTag(2, value.rx)
                    size += Tx.ADAPTER.encodedSizeWithTag(3, value.tx)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: NetDevice) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    Rx.ADAPTER.encodeWithTag(writer, 2, value.rx)
                    Tx.ADAPTER.encodeWithTag(writer, 3, value.tx)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: NetDevice) {
                    writer.writeBytes(value.unknownFields)
                    Tx.ADAPTER.encodeWithTag(writer, 3, value.tx)
                    Rx.ADAPTER.encodeWithTag(writer, 2, value.rx)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                // Tags 2 and 3 each hand the reader to the nested adapter, which reads the whole
                // length-delimited Rx or Tx before control returns to this loop.
                override fun decode(reader: ProtoReader): NetDevice {
                    var name: String? = null
                    var rx: Rx? = null
                    var tx: Tx? = null
                    val unknownFields = reader.beginMessage() // begins the message, token for its unknown fields
                    while (true) {
                        when (val tag = reader.nextTag()) { // next field tag, -1 at the end
                            -1 -> break
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            2 -> rx = Rx.ADAPTER.decode(reader)
                            3 -> tx = Tx.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return NetDevice(
                        name = name,
                        rx = rx,
                        tx = tx,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }
            }
        }
    }

    /**
     * Action summary holding an overall NetRxActionStatistic, a list of CoreNetRxActionStatistic
     * entries, and a double latency average under tag 3.
     */
    class NetRxAction(
        val total: NetRxActionStatistic?,
        core: List<CoreNetRxActionStatistic>,
        val avgInterstackLatencyMs: Double?,
        unknownFields: ByteString
    ) : Message<NetRxAction, Nothing>(ADAPTER, unknownFields) {
        /**
         * The constructor parameter is not kept itself. This property holds what immutableCopyOf
         * returns under the label "core", and every other member reads this property.
         */
        val core: List<CoreNetRxActionStatistic> = immutableCopyOf("core", core)

        override fun newBuilder(): Nothing {
            throw AssertionError(
                "Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin"
            )
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is NetRxAction) return false
            // List equality is element-wise and ordered, so the same entries in a different order
            // make the messages unequal.
            return unknownFields == other.unknownFields && total == other.total && core == other.core && avgInterstackLatencyMs == other.avgInterstackLatencyMs
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (total?.hashCode() ?: 0)
                // An empty core list still contributes to the hash: under the List contract, an
                // empty list hashes to 1, whereas null scalars contribute 0.
                result = result * 37 + core.hashCode()
                result = result * 37 + (avgInterstackLatencyMs?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (total != null) result += "total=$total"
            // An empty core list is left out of the text, just as null scalars are.
            if (core.isNotEmpty()) result += "core=$core"
            if (avgInterstackLatencyMs != null) result += "avg_interstack_latency_ms=$avgInterstackLatencyMs"
            return result.joinToString(prefix = "NetRxAction{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<NetRxAction> = object : ProtoAdapter<NetRxAction>(
                FieldEncoding.LENGTH_DELIMITED, NetRxAction::class, null, Syntax.PROTO_2, null
            ) {
                override fun redact(value: NetRxAction): NetRxAction = value
                override fun encodedSize(value: NetRxAction): Int {
                    var size = value.unknownFields.size
                    size += NetRxActionStatistic.ADAPTER.encodedSizeWithTag(1, value.total)
                    // asRepeated emits one tag-2 record per element, never a packed block, because
                    // message elements cannot be packed. Two entries whose bodies are 4 bytes each
                    // cost 2 × (1 + 1 + 4) = 12 bytes.
                    size += CoreNetRxActionStatistic.ADAPTER.asRepeated().encodedSizeWithTag(2, value.core)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.avgInterstackLatencyMs)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: NetRxAction) {
                    NetRxActionStatistic.ADAPTER.encodeWithTag(writer, 1, value.total)
                    CoreNetRxActionStatistic.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.core)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avgInterstackLatencyMs)
                    writer.writeBytes(value.unknownFields)
                }

                // The latency is written first so that it ends up last, after the total and the
                // core entries.
                override fun encode(writer: ReverseProtoWriter, value: NetRxAction) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avgInterstackLatencyMs)
                    CoreNetRxActionStatistic.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.core)
                    NetRxActionStatistic.ADAPTER.encodeWithTag(writer, 1, value.total)
                }

                // core starts as an empty list, not null. Each tag 2 appends one decoded entry, so
                // entries keep their wire order, and bytes with no tag 2 yield an empty list.
                override fun decode(reader: ProtoReader): NetRxAction {
                    var total: NetRxActionStatistic? = null
                    val core = mutableListOf<CoreNetRxActionStatistic>()
                    var avgInterstackLatencyMs: Double? = null
                    val unknownFields = reader.beginMessage() // begins the message, token for its unknown fields
                    while (true) {
                        when (val tag = reader.nextTag()) { // next field tag, -1 at the end
                            -1 -> break
                            1 -> total = NetRxActionStatistic.ADAPTER.decode(reader)
                            2 -> core.add(CoreNetRxActionStatistic.ADAPTER.decode(reader))
                            3 -> avgInterstackLatencyMs = ProtoAdapter.DOUBLE.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return NetRxAction(
                        total = total,
                        core = core,
                        avgInterstackLatencyMs = avgInterstackLatencyMs,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }
            }
        }
    }

    /**
     * Five optional numbers: count, mcycles and avgFreqKhz as int64, plus two runtime doubles.
     * NetRxAction uses it as its total, and CoreNetRxActionStatistic wraps one per entry.
     */
    class NetRxActionStatistic(
        val count: Long?,
        val runtimeMs: Double?,
        val avgRuntimeMs: Double?,
        val mcycles: Long?,
        val avgFreqKhz: Long?,
        unknownFields: ByteString
    ) : Message<NetRxActionStatistic, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing {
            throw AssertionError(
                "Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin"
            )
        }

        /**
         * All five numeric fields plus unknownFields must match, and a field set to 0 is not equal
         * to one left null.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is NetRxActionStatistic) return false
            return unknownFields == other.unknownFields && count == other.count && runtimeMs == other.runtimeMs && avgRuntimeMs == other.avgRuntimeMs && mcycles == other.mcycles && avgFreqKhz == other.avgFreqKhz
        }

        /**
         * Five fields chain into the hash, each multiplied by 37 once more the earlier it appears,
         * so moving a value between fields normally changes the result.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (count?.hashCode() ?: 0)
                result = result * 37 + (runtimeMs?.hashCode() ?: 0)
                result = result * 37 + (avgRuntimeMs?.hashCode() ?: 0)
                result = result * 37 + (mcycles?.hashCode() ?: 0)
                result = result * 37 + (avgFreqKhz?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Prints only the fields that are set, in tag order; a statistic with nothing set prints
         * as NetRxActionStatistic{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (count != null) result += "count=$count"
            if (runtimeMs != null) result += "runtime_ms=$runtimeMs"
            if (avgRuntimeMs != null) result += "avg_runtime_ms=$avgRuntimeMs"
            if (mcycles != null) result += "mcycles=$mcycles"
            if (avgFreqKhz != null) result += "avg_freq_khz=$avgFreqKhz"
            return result.joinToString(prefix = "NetRxActionStatistic{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<NetRxActionStatistic> = object : ProtoAdapter<NetRxActionStatistic>(
                FieldEncoding.LENGTH_DELIMITED, NetRxActionStatistic::class, null, Syntax.PROTO_2, null
            ) {
                override fun redact(value: NetRxActionStatistic): NetRxActionStatistic = value
                // Example with count = 10, runtimeMs = 2.0, mcycles = 150 and the rest null: 2 + 9
                // + (1 + 2) = 14 bytes, since 150 is above 127 and needs two varint bytes.
                override fun encodedSize(value: NetRxActionStatistic): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.count)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.runtimeMs)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.avgRuntimeMs)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.mcycles)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.avgFreqKhz)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: NetRxActionStatistic) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.count)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.runtimeMs)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avgRuntimeMs)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.mcycles)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.avgFreqKhz)
                    writer.writeBytes(value.unknownFields)
                }

                // Written from tag 5 down to tag 1 so that the finished message reads from 1 up to
                // 5.
                override fun encode(writer: ReverseProtoWriter, value: NetRxActionStatistic) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.avgFreqKhz)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.mcycles)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avgRuntimeMs)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.runtimeMs)
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.count)
                }

                // Tags 4 and 5 are both int64 varints, so swapping them in the when would silently
                // exchange mcycles and avgFreqKhz rather than fail.
                override fun decode(reader: ProtoReader): NetRxActionStatistic {
                    var count: Long? = null
                    var runtimeMs: Double? = null
                    var avgRuntimeMs: Double? = null
                    var mcycles: Long? = null
                    var avgFreqKhz: Long? = null
                    val unknownFields = reader.beginMessage() // begins the message, token for its unknown fields
                    while (true) {
                        when (val tag = reader.nextTag()) { // next field tag, -1 at the end
                            -1 -> break
                            1 -> count = ProtoAdapter.INT64.decode(reader)
                            2 -> runtimeMs = ProtoAdapter.DOUBLE.decode(reader)
                            3 -> avgRuntimeMs = ProtoAdapter.DOUBLE.decode(reader)
                            4 -> mcycles = ProtoAdapter.INT64.decode(reader)
                            5 -> avgFreqKhz = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return NetRxActionStatistic(
                        count = count,
                        runtimeMs = runtimeMs,
                        avgRuntimeMs = avgRuntimeMs,
                        mcycles = mcycles,
                        avgFreqKhz = avgFreqKhz,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }
            }
        }
    }

    /**
     * Like NetRxAction without the latency field: a NetTxActionStatistic total under tag 1 and
     * CoreNetTxActionStatistic entries under tag 2.
     */
    class NetTxAction(
        val total: NetTxActionStatistic?,
        core: List<CoreNetTxActionStatistic>,
        unknownFields: ByteString
    ) : Message<NetTxAction, Nothing>(ADAPTER, unknownFields) {
        /**
         * The constructor argument passes through immutableCopyOf with the label "core". decode
         * hands in its own mutable list, and members read only this property.
         */
        val core: List<CoreNetTxActionStatistic> = immutableCopyOf("core", core)

        override fun newBuilder(): Nothing {
            throw AssertionError(
                "Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin"
            )
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is NetTxAction) return false
            // Equal only when the totals, the core lists compared in order, and the unknown bytes
            // all match.
            return unknownFields == other.unknownFields && total == other.total && core == other.core
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (total?.hashCode() ?: 0)
                // Example: with no total and an empty core list, the result is (U * 37 + 0) * 37 +
                // 1, where U is the unknown-field hash and the 1 is the empty list's hash.
                result = result * 37 + core.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (total != null) result += "total=$total"
            // The core list appears in the text only when it has at least one entry.
            if (core.isNotEmpty()) result += "core=$core"
            return result.joinToString(prefix = "NetTxAction{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<NetTxAction> = object : ProtoAdapter<NetTxAction>(
                FieldEncoding.LENGTH_DELIMITED, NetTxAction::class, null, Syntax.PROTO_2, null
            ) {
                override fun redact(value: NetTxAction): NetTxAction = value
                override fun encodedSize(value: NetTxAction): Int {
                    var size = value.unknownFields.size
                    size += NetTxActionStatistic.ADAPTER.encodedSizeWithTag(1, value.total)
                    // An empty core list adds 0 bytes; with three entries, the size grows by three
                    // separate tag-plus-length headers plus their bodies.
                    size += CoreNetTxActionStatistic.ADAPTER.asRepeated().encodedSizeWithTag(2, value.core)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: NetTxAction) {
                    NetTxActionStatistic.ADAPTER.encodeWithTag(writer, 1, value.total)
                    CoreNetTxActionStatistic.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.core)
                    writer.writeBytes(value.unknownFields)
                }

                // Writing unknown bytes, then core, then total back to front gives total, core and
                // unknown bytes in the final output.
                override fun encode(writer: ReverseProtoWriter, value: NetTxAction) {
                    writer.writeBytes(value.unknownFields)
                    CoreNetTxActionStatistic.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.core)
                    NetTxActionStatistic.ADAPTER.encodeWithTag(writer, 1, value.total)
                }

                // A repeated tag 1 keeps only the last total, while each tag 2 grows the list.
                override fun decode(reader: ProtoReader): NetTxAction {
                    var total: NetTxActionStatistic? = null
                    val core = mutableListOf<CoreNetTxActionStatistic>()
                    val unknownFields = reader.beginMessage() // begins the message, token for its unknown fields
                    while (true) {
                        when (val tag = reader.nextTag()) { // next field tag, -1 at the end
                            -1 -> break
                            1 -> total = NetTxActionStatistic.ADAPTER.decode(reader)
                            2 -> core.add(CoreNetTxActionStatistic.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return NetTxAction(
                        total = total,
                        core = core,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }
            }
        }
    }

    /**
     * Has the same fields and tags as NetRxActionStatistic but is a separate type, so NetTxAction
     * can hold only this kind.
     */
    class NetTxActionStatistic(
        val count: Long?,
        val runtimeMs: Double?,
        val avgRuntimeMs: Double?,
        val mcycles: Long?,
        val avgFreqKhz: Long?,
        unknownFields: ByteString
    ) : Message<NetTxActionStatistic, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing {
            throw AssertionError(
                "Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin"
            )
        }

        /**
         * Because of the is-check, a NetRxActionStatistic with identical numbers is never equal to
         * this one.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is NetTxActionStatistic) return false
            return unknownFields == other.unknownFields && count == other.count && runtimeMs == other.runtimeMs && avgRuntimeMs == other.avgRuntimeMs && mcycles == other.mcycles && avgFreqKhz == other.avgFreqKhz
        }

        /**
         * The same chained hash as the Rx statistic, cached in the inherited field after the first
         * non-zero result.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (count?.hashCode() ?: 0)
                result = result * 37 + (runtimeMs?.hashCode() ?: 0)
                result = result * 37 + (avgRuntimeMs?.hashCode() ?: 0)
                result = result * 37 + (mcycles?.hashCode() ?: 0)
                result = result * 37 + (avgFreqKhz?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (count != null) result += "count=$count"
            if (runtimeMs != null) result += "runtime_ms=$runtimeMs"
            if (avgRuntimeMs != null) result += "avg_runtime_ms=$avgRuntimeMs"
            if (mcycles != null) result += "mcycles=$mcycles"
            if (avgFreqKhz != null) result += "avg_freq_khz=$avgFreqKhz"
            return result.joinToString(prefix = "NetTxActionStatistic{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<NetTxActionStatistic> = object : ProtoAdapter<NetTxActionStatistic>(
                FieldEncoding.LENGTH_DELIMITED, NetTxActionStatistic::class, null, Syntax.PROTO_2, null
            ) {
                override fun redact(value: NetTxActionStatistic): NetTxActionStatistic = value
                // Example: avgFreqKhz = 1_800_000 lies above 2^14 and below 2^21, so it needs a
                // three-byte varint, and with its tag the field costs 4 bytes.
                override fun encodedSize(value: NetTxActionStatistic): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.count)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.runtimeMs)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.avgRuntimeMs)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.mcycles)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.avgFreqKhz)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: NetTxActionStatistic) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.count)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.runtimeMs)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avgRuntimeMs)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.mcycles)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.avgFreqKhz)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: NetTxActionStatistic) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.avgFreqKhz)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.mcycles)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avgRuntimeMs)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.runtimeMs)
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.count)
                }

                // A field absent from the bytes stays null in the result, which lets callers tell
                // a value that was never written from a written zero.
                override fun decode(reader: ProtoReader): NetTxActionStatistic {
                    var count: Long? = null
                    var runtimeMs: Double? = null
                    var avgRuntimeMs: Double? = null
                    var mcycles: Long? = null
                    var avgFreqKhz: Long? = null
                    val unknownFields = reader.beginMessage() // begins the message, token for its unknown fields
                    while (true) {
                        when (val tag = reader.nextTag()) { // next field tag, -1 at the end
                            -1 -> break
                            1 -> count = ProtoAdapter.INT64.decode(reader)
                            2 -> runtimeMs = ProtoAdapter.DOUBLE.decode(reader)
                            3 -> avgRuntimeMs = ProtoAdapter.DOUBLE.decode(reader)
                            4 -> mcycles = ProtoAdapter.INT64.decode(reader)
                            5 -> avgFreqKhz = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return NetTxActionStatistic(
                        count = count,
                        runtimeMs = runtimeMs,
                        avgRuntimeMs = avgRuntimeMs,
                        mcycles = mcycles,
                        avgFreqKhz = avgFreqKhz,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }
            }
        }
    }

    /**
     * Six optional values, five int64 and one double dataRateKbps; this leaf message is reached
     * from Rx, Tx and CorePacketStatistic. No member derives dataRateKbps from bytes and
     * intervalNs; it is stored as given.
     */
    class PacketStatistic(
        val packets: Long?,
        val bytes: Long?,
        val firstPacketTimestampNs: Long?,
        val lastPacketTimestampNs: Long?,
        val intervalNs: Long?,
        val dataRateKbps: Double?,
        unknownFields: ByteString
    ) : Message<PacketStatistic, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing {
            throw AssertionError(
                "Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin"
            )
        }

        /**
         * The nullable doubles compare through equals, so two NaN rates are equal, and a rate of
         * 0.0 is not equal to -0.0.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PacketStatistic) return false
            return unknownFields == other.unknownFields && packets == other.packets && bytes == other.bytes && firstPacketTimestampNs == other.firstPacketTimestampNs && lastPacketTimestampNs == other.lastPacketTimestampNs && intervalNs == other.intervalNs && dataRateKbps == other.dataRateKbps
        }

        /**
         * Six chained steps. With unknown-field hash U and only packets = 2 set, the result is (U
         * * 37 + 2) * 37^5, because each later null multiplies by 37 and adds 0.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (packets?.hashCode() ?: 0)
                result = result * 37 + (bytes?.hashCode() ?: 0)
                result = result * 37 + (firstPacketTimestampNs?.hashCode() ?: 0)
                result = result * 37 + (lastPacketTimestampNs?.hashCode() ?: 0)
                result = result * 37 + (intervalNs?.hashCode() ?: 0)
                result = result * 37 + (dataRateKbps?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (packets != null) result += "packets=$packets"
            if (bytes != null) result += "bytes=$bytes"
            if (firstPacketTimestampNs != null) result += "first_packet_timestamp_ns=$firstPacketTimestampNs"
            if (lastPacketTimestampNs != null) result += "last_packet_timestamp_ns=$lastPacketTimestampNs"
            if (intervalNs != null) result += "interval_ns=$intervalNs"
            if (dataRateKbps != null) result += "data_rate_kbps=$dataRateKbps"
            return result.joinToString(prefix = "PacketStatistic{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<PacketStatistic> = object : ProtoAdapter<PacketStatistic>(
                FieldEncoding.LENGTH_DELIMITED, PacketStatistic::class, null, Syntax.PROTO_2, null
            ) {
                override fun redact(value: PacketStatistic): PacketStatistic = value
                // Example: a timestamp of 10^12 lies between 2^35 and 2^42, so it needs a six-byte
                // varint, and with its tag byte the field costs 7 bytes. dataRateKbps, when set,
                // always costs 9 bytes.
                override fun encodedSize(value: PacketStatistic): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.packets)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.bytes)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.firstPacketTimestampNs)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.lastPacketTimestampNs)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.intervalNs)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.dataRateKbps)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: PacketStatistic) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.packets)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.bytes)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.firstPacketTimestampNs)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.lastPacketTimestampNs)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.intervalNs)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.dataRateKbps)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: PacketStatistic) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.dataRateKbps)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.intervalNs)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.lastPacketTimestampNs)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.firstPacketTimestampNs)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.bytes)
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.packets)
                }

                // Tags 1 to 5 are all read as INT64, so only the tag numbers in this when keep
                // each value in the right property.
                override fun decode(reader: ProtoReader): PacketStatistic {
                    var packets: Long? = null
                    var bytes: Long? = null
                    var firstPacketTimestampNs: Long? = null
                    var lastPacketTimestampNs: Long? = null
                    var intervalNs: Long? = null
                    var dataRateKbps: Double? = null
                    val unknownFields = reader.beginMessage() // begins the message, token for its unknown fields
                    while (true) {
                        when (val tag = reader.nextTag()) { // next field tag, -1 at the end
                            -1 -> break
                            1 -> packets = ProtoAdapter.INT64.decode(reader)
                            2 -> bytes = ProtoAdapter.INT64.decode(reader)
                            3 -> firstPacketTimestampNs = ProtoAdapter.INT64.decode(reader)
                            4 -> lastPacketTimestampNs = ProtoAdapter.INT64.decode(reader)
                            5 -> intervalNs = ProtoAdapter.INT64.decode(reader)
                            6 -> dataRateKbps = ProtoAdapter.DOUBLE.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PacketStatistic(
                        packets = packets,
                        bytes = bytes,
                        firstPacketTimestampNs = firstPacketTimestampNs,
                        lastPacketTimestampNs = lastPacketTimestampNs,
                        intervalNs = intervalNs,
                        dataRateKbps = dataRateKbps,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }
            }
        }
    }

    /**
     * The section NetDevice stores under tag 2: a PacketStatistic total, a list of
     * CorePacketStatistic entries, and groAggregationRatio, which is kept as a string rather than
     * a number.
     */
    class Rx(
        val total: PacketStatistic?,
        core: List<CorePacketStatistic>,
        val groAggregationRatio: String?,
        unknownFields: ByteString
    ) : Message<Rx, Nothing>(ADAPTER, unknownFields) {
        /**
         * Members read this property, not the constructor argument; decode supplies its own list
         * through the constructor.
         */
        val core: List<CorePacketStatistic> = immutableCopyOf("core", core)

        override fun newBuilder(): Nothing {
            throw AssertionError(
                "Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin"
            )
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Rx) return false
            // Equal when the total, the ordered core list, the ratio string and the unknown bytes
            // all match.
            return unknownFields == other.unknownFields && total == other.total && core == other.core && groAggregationRatio == other.groAggregationRatio
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (total?.hashCode() ?: 0)
                // The list hash folds in each entry's hash in order, and each entry caches its
                // own.
                result = result * 37 + core.hashCode()
                result = result * 37 + (groAggregationRatio?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (total != null) result += "total=$total"
            if (core.isNotEmpty()) result += "core=$core"
            // Only the string goes through sanitize; total and the core entries print with their
            // own toString.
            if (groAggregationRatio != null) result += "gro_aggregation_ratio=${sanitize(groAggregationRatio)}"
            return result.joinToString(prefix = "Rx{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Rx> = object : ProtoAdapter<Rx>(
                FieldEncoding.LENGTH_DELIMITED, Rx::class, null, Syntax.PROTO_2, null
            ) {
                override fun redact(value: Rx): Rx = value
                override fun encodedSize(value: Rx): Int {
                    var size = value.unknownFields.size
                    size += PacketStatistic.ADAPTER.encodedSizeWithTag(1, value.total)
                    size += CorePacketStatistic.ADAPTER.asRepeated().encodedSizeWithTag(2, value.core)
                    // The ratio string is measured in UTF-8 bytes, so "1.5" costs 1 tag byte + 1
                    // length byte + 3 bytes = 5 bytes.
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.groAggregationRatio)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: Rx) {
                    PacketStatistic.ADAPTER.encodeWithTag(writer, 1, value.total)
                    CorePacketStatistic.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.core)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.groAggregationRatio)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: Rx) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.groAggregationRatio)
                    CorePacketStatistic.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.core)
                    PacketStatistic.ADAPTER.encodeWithTag(writer, 1, value.total)
                }

                // The order in which the locals are declared has no effect: the when maps each tag
                // to its property whichever arrives first, and the constructor call names every
                // argument.
                override fun decode(reader: ProtoReader): Rx {
                    var total: PacketStatistic? = null
                    var groAggregationRatio: String? = null
                    val core = mutableListOf<CorePacketStatistic>()
                    val unknownFields = reader.beginMessage() // begins the message, token for its unknown fields
                    while (true) {
                        when (val tag = reader.nextTag()) { // next field tag, -1 at the end
                            -1 -> break
                            1 -> total = PacketStatistic.ADAPTER.decode(reader)
                            2 -> core.add(CorePacketStatistic.ADAPTER.decode(reader))
                            3 -> groAggregationRatio = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Rx(
                        total = total,
                        core = core,
                        groAggregationRatio = groAggregationRatio,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }
            }
        }
    }

    /**
     * The section NetDevice stores under tag 3, the same as Rx but without the ratio string; both
     * reuse PacketStatistic and CorePacketStatistic.
     */
    class Tx(
        val total: PacketStatistic?,
        core: List<CorePacketStatistic>,
        unknownFields: ByteString
    ) : Message<Tx, Nothing>(ADAPTER, unknownFields) {
        /**
         * As in Rx, members read this property, filled from the constructor argument through
         * immutableCopyOf.
         */
        val core: List<CorePacketStatistic> = immutableCopyOf("core", core)

        override fun newBuilder(): Nothing {
            throw AssertionError(
                "Builders are deprecated and only available in a javaInterop build; " +
                        "see https://square.github.io/wire/wire_compiler/#kotlin"
            )
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Tx) return false
            // An Rx and a Tx holding the same total and entries are never equal, because of the
            // type check.
            return unknownFields == other.unknownFields && total == other.total && core == other.core
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (total?.hashCode() ?: 0)
                result = result * 37 + core.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (total != null) result += "total=$total"
            if (core.isNotEmpty()) result += "core=$core"
            return result.joinToString(prefix = "Tx{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Tx> = object : ProtoAdapter<Tx>(
                FieldEncoding.LENGTH_DELIMITED, Tx::class, null, Syntax.PROTO_2, null
            ) {
                override fun redact(value: Tx): Tx = value
                // Example: with no total and one CorePacketStatistic whose body is 6 bytes, the
                // size is 1 + 1 + 6 = 8 bytes plus unknownFields.size.
                override fun encodedSize(value: Tx): Int {
                    var size = value.unknownFields.size
                    size += PacketStatistic.ADAPTER.encodedSizeWithTag(1, value.total)
                    size += CorePacketStatistic.ADAPTER.asRepeated().encodedSizeWithTag(2, value.core)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: Tx) {
                    PacketStatistic.ADAPTER.encodeWithTag(writer, 1, value.total)
                    CorePacketStatistic.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.core)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: Tx) {
                    writer.writeBytes(value.unknownFields)
                    CorePacketStatistic.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.core)
                    PacketStatistic.ADAPTER.encodeWithTag(writer, 1, value.total)
                }

                // A zero-length Tx decodes to a null total, an empty core list and unknownFields
                // with no bytes.
                override fun decode(reader: ProtoReader): Tx {
                    var total: PacketStatistic? = null
                    val core = mutableListOf<CorePacketStatistic>()
                    val unknownFields = reader.beginMessage() // begins the message, token for its unknown fields
                    while (true) {
                        when (val tag = reader.nextTag()) { // next field tag, -1 at the end
                            -1 -> break
                            1 -> total = PacketStatistic.ADAPTER.decode(reader)
                            2 -> core.add(CorePacketStatistic.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Tx(
                        total = total,
                        core = core,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }
            }
        }
    }
}
