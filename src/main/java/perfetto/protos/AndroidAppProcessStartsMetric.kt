/*
 * Holds a metric made of three lists of process-start records and converts it to and from the
 * proto2 wire format through Wire ProtoAdapters. Each record carries a process name, intent and
 * reason, plus four optional durations. The outer adapter hands every list element to
 * ProcessStart.ADAPTER. Lists use tags 1 to 3 and record fields use tags 1 to 7. Field numbers the
 * adapters do not recognise are kept as raw bytes in unknownFields and written back on encode, so
 * a decode-then-encode round trip keeps them. Instances are built only through the constructors,
 * because newBuilder always throws.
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
 * Each constructor list is passed through immutableCopyOf under its field name before it is
 * stored, and unknownFields goes to the Message base class together with ADAPTER.
 */
class AndroidAppProcessStartsMetric(
   all_apps: List<ProcessStart>,
   started_by_broadcast: List<ProcessStart>,
   started_by_service: List<ProcessStart>,
   unknownFields: ByteString
) : Message<AndroidAppProcessStartsMetric, Nothing>(ADAPTER, unknownFields) {

   val all_apps: List<ProcessStart> = immutableCopyOf("all_apps", all_apps)

   val started_by_broadcast: List<ProcessStart> = immutableCopyOf("started_by_broadcast", started_by_broadcast)

   val started_by_service: List<ProcessStart> = immutableCopyOf("started_by_service", started_by_service)

   /**
    * Always throws AssertionError, so callers that need a changed message must call the
    * constructor with new values.
    */
   override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
   }

   /**
    * Retained unknown bytes take part in equality, so two messages with identical lists but
    * different unread fields are unequal. Lists compare element by element in order, so the same
    * records in a different order also differ.
    */
   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AndroidAppProcessStartsMetric) return false
      return unknownFields == other.unknownFields
            && all_apps == other.all_apps
            && started_by_broadcast == other.started_by_broadcast
            && started_by_service == other.started_by_service
   }

   /**
    * The inherited hashCode field serves as a cache, with 0 meaning "not yet computed". If the
    * combined value really is 0, it is recomputed on every call but always gives the same result.
    * Each step multiplies the running value by 37 before adding the next list's hash, in the same
    * field order that equals uses.
    */
   override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
         result = unknownFields.hashCode()
         result = result * 37 + all_apps.hashCode()
         result = result * 37 + started_by_broadcast.hashCode()
         result = result * 37 + started_by_service.hashCode()
         hashCode = result
      }
      return result
   }

   /**
    * Empty lists are left out. With only all_apps filled the result is
    * "AndroidAppProcessStartsMetric{all_apps=[...]}", and with all three empty it is
    * "AndroidAppProcessStartsMetric{}".
    */
   override fun toString(): String {
      val result = mutableListOf<String>()
      if (all_apps.isNotEmpty()) result += """all_apps=$all_apps"""
      if (started_by_broadcast.isNotEmpty()) result += """started_by_broadcast=$started_by_broadcast"""
      if (started_by_service.isNotEmpty()) result += """started_by_service=$started_by_service"""
      return result.joinToString(prefix = "AndroidAppProcessStartsMetric{", separator = ", ", postfix = "}")
   }

   /**
    * Every declared field is nullable, and null means the field is absent. Null fields are skipped
    * on encode, and a field missing from the input decodes to null.
    */
   class ProcessStart(
      val process_name: String?,
      val intent: String?,
      val reason: String?,
      val proc_start_dur: Long?,
      val bind_app_dur: Long?,
      val intent_dur: Long?,
      val total_dur: Long?,
      unknownFields: ByteString
   ) : Message<AndroidAppProcessStartsMetric.ProcessStart, Nothing>(ADAPTER, unknownFields) {

      override fun newBuilder(): Nothing {
         throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
      }

      /**
       * Nullable fields compare with Kotlin ==, so null equals only null, and unknownFields must
       * also match.
       */
      override fun equals(other: Any?): Boolean {
         if (other === this) return true
          if (other !is ProcessStart) return false
          return unknownFields == other.unknownFields
                && process_name == other.process_name
                && intent == other.intent
                && reason == other.reason
                && proc_start_dur == other.proc_start_dur
                && bind_app_dur == other.bind_app_dur
                && intent_dur == other.intent_dur
                && total_dur == other.total_dur
      }

      /**
       * A null field adds 0, the same as a present value whose hash is 0. equals still tells those
       * two cases apart.
       */
      override fun hashCode(): Int {
         var result = hashCode
         if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (process_name?.hashCode() ?: 0)
            result = result * 37 + (intent?.hashCode() ?: 0)
            result = result * 37 + (reason?.hashCode() ?: 0)
            result = result * 37 + (proc_start_dur?.hashCode() ?: 0)
            result = result * 37 + (bind_app_dur?.hashCode() ?: 0)
            result = result * 37 + (intent_dur?.hashCode() ?: 0)
            result = result * 37 + (total_dur?.hashCode() ?: 0)
            hashCode = result
         }
         return result
      }

      /**
       * The three string fields go through sanitize before they are printed, while the durations
       * are printed as plain numbers. Null fields are omitted, so a record with no fields prints
       * "ProcessStart{}".
       */
      override fun toString(): String {
         val result = mutableListOf<String>()
         if (process_name != null) result += """process_name=${sanitize(process_name)}"""
         if (intent != null) result += """intent=${sanitize(intent)}"""
         if (reason != null) result += """reason=${sanitize(reason)}"""
         if (proc_start_dur != null) result += """proc_start_dur=$proc_start_dur"""
         if (bind_app_dur != null) result += """bind_app_dur=$bind_app_dur"""
         if (intent_dur != null) result += """intent_dur=$intent_dur"""
         if (total_dur != null) result += """total_dur=$total_dur"""
         return result.joinToString(prefix = "ProcessStart{", separator = ", ", postfix = "}")
      }

      companion object {
         @JvmField
         val ADAPTER: ProtoAdapter<ProcessStart> = object : ProtoAdapter<ProcessStart>(
                  FieldEncoding.LENGTH_DELIMITED,
                  ProcessStart::class,
                  null, Syntax.PROTO_2,
                  null
                ) {
            // Must agree byte for byte with both encode methods, because the size is used to frame
            // the record when it sits inside a parent list. For example, process_name "ab" costs 1
            // key byte, 1 length byte and 2 content bytes, so 4 in total. A null field adds
            // nothing.
            override fun encodedSize(value: ProcessStart): Int {
               var size = value.unknownFields.size
               size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.process_name)
               size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.intent)
               size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.reason)
               size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.proc_start_dur)
               size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.bind_app_dur)
               size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.intent_dur)
               size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.total_dur)
               return size
            }

            // Writes the fields in ascending tag order and appends the retained unknown bytes
            // last.
            override fun encode(writer: ProtoWriter, value: ProcessStart) {
               ProtoAdapter.STRING.encodeWithTag(writer, 1, value.process_name)
               ProtoAdapter.STRING.encodeWithTag(writer, 2, value.intent)
               ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason)
               ProtoAdapter.INT64.encodeWithTag(writer, 4, value.proc_start_dur)
               ProtoAdapter.INT64.encodeWithTag(writer, 5, value.bind_app_dur)
               ProtoAdapter.INT64.encodeWithTag(writer, 6, value.intent_dur)
               ProtoAdapter.INT64.encodeWithTag(writer, 7, value.total_dur)
               writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order: unknown bytes first, then tags 7 down to 1. This yields the same byte layout
            // as the forward encode. Changing the order here without mirroring it there would make
            // the two outputs differ.
            override fun encode(writer: ReverseProtoWriter, value: ProcessStart) {
               writer.writeBytes(value.unknownFields)
               ProtoAdapter.INT64.encodeWithTag(writer, 7, value.total_dur)
               ProtoAdapter.INT64.encodeWithTag(writer, 6, value.intent_dur)
               ProtoAdapter.INT64.encodeWithTag(writer, 5, value.bind_app_dur)
               ProtoAdapter.INT64.encodeWithTag(writer, 4, value.proc_start_dur)
               ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason)
               ProtoAdapter.STRING.encodeWithTag(writer, 2, value.intent)
               ProtoAdapter.STRING.encodeWithTag(writer, 1, value.process_name)
            }

            // Locals start as null, so a field that never appears stays absent. If a tag appears
            // more than once, the later assignment overwrites the earlier one.
            override fun decode(reader: ProtoReader): ProcessStart {
               var process_name: String? = null
               var intent: String? = null
               var reason: String? = null
               var proc_start_dur: Long? = null
               var bind_app_dur: Long? = null
               var intent_dur: Long? = null
               var total_dur: Long? = null
               // forEachTag runs the block once per field on the wire and returns the bytes
               // gathered by readUnknownField. Those bytes become the new record's unknownFields.
               val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                     1 -> process_name = ProtoAdapter.STRING.decode(reader)
                     2 -> intent = ProtoAdapter.STRING.decode(reader)
                     3 -> reason = ProtoAdapter.STRING.decode(reader)
                     4 -> proc_start_dur = ProtoAdapter.INT64.decode(reader)
                     5 -> bind_app_dur = ProtoAdapter.INT64.decode(reader)
                     6 -> intent_dur = ProtoAdapter.INT64.decode(reader)
                     7 -> total_dur = ProtoAdapter.INT64.decode(reader)
                     else -> reader.readUnknownField(tag)
                  }
               }
               return ProcessStart(
                  process_name = process_name,
                  intent = intent,
                  reason = reason,
                  proc_start_dur = proc_start_dur,
                  bind_app_dur = bind_app_dur,
                  intent_dur = intent_dur,
                  total_dur = total_dur,
                  unknownFields = unknownFields
               )
            }

            // Copies every declared field unchanged and clears only the retained unknown bytes.
            override fun redact(value: ProcessStart): ProcessStart = ProcessStart(
               process_name = value.process_name,
               intent = value.intent,
               reason = value.reason,
               proc_start_dur = value.proc_start_dur,
               bind_app_dur = value.bind_app_dur,
               intent_dur = value.intent_dur,
               total_dur = value.total_dur,
               unknownFields = ByteString.EMPTY
            )
         }
      }
   }

   companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AndroidAppProcessStartsMetric> = object : ProtoAdapter<AndroidAppProcessStartsMetric>(
               FieldEncoding.LENGTH_DELIMITED,
               AndroidAppProcessStartsMetric::class, 
               null, Syntax.PROTO_2,
               null
             ) {
         // Each list element is counted as its own tagged, length-delimited entry under the list's
         // tag. An empty list adds 0, so an empty metric with no unknown bytes has size 0.
         override fun encodedSize(value: AndroidAppProcessStartsMetric): Int {
            var size = value.unknownFields.size
            size += ProcessStart.ADAPTER.asRepeated().encodedSizeWithTag(1, value.all_apps)
            size += ProcessStart.ADAPTER.asRepeated().encodedSizeWithTag(2, value.started_by_broadcast)
            size += ProcessStart.ADAPTER.asRepeated().encodedSizeWithTag(3, value.started_by_service)
            return size
         }

         // Writes all_apps, then started_by_broadcast, then started_by_service, each in list
         // order, followed by the unknown bytes.
         override fun encode(writer: ProtoWriter, value: AndroidAppProcessStartsMetric) {
            ProcessStart.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.all_apps)
            ProcessStart.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.started_by_broadcast)
            ProcessStart.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.started_by_service)
            writer.writeBytes(value.unknownFields)
         }

         // Mirrors the forward encode in reverse, as the reverse writer requires, so the final
         // bytes come out the same.
         override fun encode(writer: ReverseProtoWriter, value: AndroidAppProcessStartsMetric) {
            writer.writeBytes(value.unknownFields)
            ProcessStart.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.started_by_service)
            ProcessStart.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.started_by_broadcast)
            ProcessStart.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.all_apps)
         }

         // Every occurrence of tags 1 to 3 decodes one record and appends it. Records therefore
         // keep their wire order within each list, and records under different tags may be
         // interleaved on the wire.
         override fun decode(reader: ProtoReader): AndroidAppProcessStartsMetric {
            val all_apps = mutableListOf<ProcessStart>()
            val started_by_broadcast = mutableListOf<ProcessStart>()
            val started_by_service = mutableListOf<ProcessStart>()
            // Any tag other than 1 to 3 is kept as unknown bytes rather than dropped, so it
            // survives a later encode.
            val unknownFields = reader.forEachTag { tag ->
               when (tag) {
                  1 -> all_apps.add(ProcessStart.ADAPTER.decode(reader))
                  2 -> started_by_broadcast.add(ProcessStart.ADAPTER.decode(reader))
                  3 -> started_by_service.add(ProcessStart.ADAPTER.decode(reader))
                  else -> reader.readUnknownField(tag)
               }
            }
            return AndroidAppProcessStartsMetric(
               all_apps = all_apps,
               started_by_broadcast = started_by_broadcast,
               started_by_service = started_by_service,
               unknownFields = unknownFields
            )
         }

         // Redacts each record through ProcessStart.ADAPTER, which clears that record's unknown
         // bytes, and clears the outer unknown bytes too. The declared values and list order stay
         // as they were.
         override fun redact(value: AndroidAppProcessStartsMetric): AndroidAppProcessStartsMetric = AndroidAppProcessStartsMetric(
            all_apps = value.all_apps.redactElements(ProcessStart.ADAPTER),
            started_by_broadcast = value.started_by_broadcast.redactElements(ProcessStart.ADAPTER),
            started_by_service = value.started_by_service.redactElements(ProcessStart.ADAPTER),
            unknownFields = ByteString.EMPTY
         )
      }
   }
}
