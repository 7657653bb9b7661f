/*
 * Holds a set of optional trace metric results as one immutable protocol buffer message and
 * converts it to and from the proto2 wire format using the Wire runtime. Each property is a nested
 * message that may be null. The companion ADAPTER gives each property a fixed field number and
 * hands its sizing, writing, reading and redaction to that nested type's own ADAPTER. The two
 * encode paths and encodedSize must agree byte for byte, because an enclosing message's length
 * prefix comes from encodedSize. Fields that decode does not recognize are kept in unknownFields
 * and written back on encode, but redact drops them.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class TraceMetrics(
  @JvmField
  public val android_startup: AndroidStartupMetric? = null,
  @JvmField
  public val java_heap_class_stats: JavaHeapClassStats? = null,
  @JvmField
  public val android_blocking_calls_cuj_metric: AndroidBlockingCallsCujMetric? = null,
  @JvmField
  public val android_monitor_contention: AndroidMonitorContentionMetric? = null,
  @JvmField
  public val android_sysui_notifications_blocking_calls_metric:
      AndroidSysUINotificationsBlockingCallsMetric? = null,
  @JvmField
  public val codec_metrics: AndroidCodecMetrics? = null,
  @JvmField
  public val android_io: AndroidIo? = null,
  @JvmField
  public val android_io_unagg: AndroidIoUnaggregated? = null,
  @JvmField
  public val android_anr: AndroidAnrMetric? = null,
  @JvmField
  public val android_monitor_contention_agg: AndroidMonitorContentionAggMetric? = null,
  @JvmField
  public val android_boot: AndroidBootMetric? = null,
  @JvmField
  public val ad_services_metric: AdServicesMetric? = null,
  @JvmField
  public val sysui_notif_shade_list_builder_metric: SysuiNotifShadeListBuilderMetric? = null,
  @JvmField
  public val sysui_update_notif_on_ui_mode_changed_metric:
      SysuiUpdateNotifOnUiModeChangedMetric? = null,
  @JvmField
  public val android_app_process_starts: AndroidAppProcessStartsMetric? = null,
  @JvmField
  public val android_boot_unagg: AndroidBootUnagg? = null,
  @JvmField
  public val android_garbage_collection_unagg: AndroidGarbageCollectionUnaggMetric? = null,
  @JvmField
  public val android_auto_multiuser: AndroidAutoMultiuserMetric? = null,
  @JvmField
  public val android_blocking_calls_unagg: AndroidBlockingCallsUnagg? = null,
  @JvmField
  public val android_oom_adjuster: AndroidOomAdjusterMetric? = null,
  @JvmField
  public val android_broadcasts: AndroidBroadcastsMetric? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TraceMetrics, Nothing>(ADAPTER, unknownFields) {
  // Instances are built only through the constructor with named arguments. Asking for a builder
  // always throws, so any code that calls newBuilder on this type fails at run time.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages are equal only when their unknown field bytes and all twenty-one metric
  // properties are equal. Each property is compared with its own equals, so nested messages
  // compare by content, and two nulls count as equal.
  public override fun equals(other: Any?): Boolean {
    // The identity check skips the field-by-field comparison when both references point to the
    // same object.
    if (other === this) return true
    if (other !is TraceMetrics) return false
    // Unknown bytes are compared first, so two messages that differ only in fields this type does
    // not name are still unequal.
    if (unknownFields != other.unknownFields) return false
    // A property added to the constructor needs a check here, a term in hashCode, an entry in
    // toString and a case in every adapter method; otherwise each method that lacks it silently
    // ignores that property.
    if (android_startup != other.android_startup) return false
    if (java_heap_class_stats != other.java_heap_class_stats) return false
    if (android_blocking_calls_cuj_metric != other.android_blocking_calls_cuj_metric) return false
    if (android_monitor_contention != other.android_monitor_contention) return false
    if (android_sysui_notifications_blocking_calls_metric !=
        other.android_sysui_notifications_blocking_calls_metric) return false
    if (codec_metrics != other.codec_metrics) return false
    if (android_io != other.android_io) return false
    if (android_io_unagg != other.android_io_unagg) return false
    if (android_anr != other.android_anr) return false
    if (android_monitor_contention_agg != other.android_monitor_contention_agg) return false
    if (android_boot != other.android_boot) return false
    if (ad_services_metric != other.ad_services_metric) return false
    if (sysui_notif_shade_list_builder_metric !=
        other.sysui_notif_shade_list_builder_metric) return false
    if (sysui_update_notif_on_ui_mode_changed_metric !=
        other.sysui_update_notif_on_ui_mode_changed_metric) return false
    if (android_app_process_starts != other.android_app_process_starts) return false
    if (android_boot_unagg != other.android_boot_unagg) return false
    if (android_garbage_collection_unagg != other.android_garbage_collection_unagg) return false
    if (android_auto_multiuser != other.android_auto_multiuser) return false
    if (android_blocking_calls_unagg != other.android_blocking_calls_unagg) return false
    if (android_oom_adjuster != other.android_oom_adjuster) return false
    if (android_broadcasts != other.android_broadcasts) return false
    // Reached only when none of the comparisons above found a difference.
    return true
  }

  // The hash is computed once and cached in the inherited hashCode field. The cache can be reused
  // because every property is a val and cannot change after construction.
  public override fun hashCode(): Int {
    var result = hashCode
    // Zero means the hash has not been computed yet. A message whose hash really comes out as zero
    // is recomputed on each call, which gives the same answer every time.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next property's hash, and a null
      // property adds 0 through Kotlin's nullable hashCode. For example, a running value of 2 and
      // an android_startup hash of 5 give 2*37+5 = 79, and a null java_heap_class_stats then gives
      // 79*37 = 2923. Int arithmetic wraps on overflow, which only changes the resulting value.
      result = result * 37 + android_startup.hashCode()
      result = result * 37 + java_heap_class_stats.hashCode()
      result = result * 37 + android_blocking_calls_cuj_metric.hashCode()
      result = result * 37 + android_monitor_contention.hashCode()
      result = result * 37 + android_sysui_notifications_blocking_calls_metric.hashCode()
      result = result * 37 + codec_metrics.hashCode()
      result = result * 37 + android_io.hashCode()
      result = result * 37 + android_io_unagg.hashCode()
      result = result * 37 + android_anr.hashCode()
      result = result * 37 + android_monitor_contention_agg.hashCode()
      result = result * 37 + android_boot.hashCode()
      result = result * 37 + ad_services_metric.hashCode()
      result = result * 37 + sysui_notif_shade_list_builder_metric.hashCode()
      result = result * 37 + sysui_update_notif_on_ui_mode_changed_metric.hashCode()
      result = result * 37 + android_app_process_starts.hashCode()
      result = result * 37 + android_boot_unagg.hashCode()
      result = result * 37 + android_garbage_collection_unagg.hashCode()
      result = result * 37 + android_auto_multiuser.hashCode()
      result = result * 37 + android_blocking_calls_unagg.hashCode()
      result = result * 37 + android_oom_adjuster.hashCode()
      result = result * 37 + android_broadcasts.hashCode()
      // Stored so that later calls return at once without walking the properties again.
      hashCode = result
    }
    return result
  }

  // Lists only the non-null properties, in declaration order, each as name=value using the nested
  // message's own toString. A message with every property null prints as TraceMetrics{}, and
  // unknown fields are never shown.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (android_startup != null) result += """android_startup=$android_startup"""
    if (java_heap_class_stats != null) result +=
        """java_heap_class_stats=$java_heap_class_stats"""
    if (android_blocking_calls_cuj_metric != null) result +=
        """android_blocking_calls_cuj_metric=$android_blocking_calls_cuj_metric"""
    if (android_monitor_contention != null) result +=
        """android_monitor_contention=$android_monitor_contention"""
    if (android_sysui_notifications_blocking_calls_metric != null) result +=
        """android_sysui_notifications_blocking_calls_metric=$android_sysui_notifications_blocking_calls_metric"""
    if (codec_metrics != null) result += """codec_metrics=$codec_metrics"""
    if (android_io != null) result += """android_io=$android_io"""
    if (android_io_unagg != null) result += """android_io_unagg=$android_io_unagg"""
    if (android_anr != null) result += """android_anr=$android_anr"""
    if (android_monitor_contention_agg != null) result +=
        """android_monitor_contention_agg=$android_monitor_contention_agg"""
    if (android_boot != null) result += """android_boot=$android_boot"""
    if (ad_services_metric != null) result += """ad_services_metric=$ad_services_metric"""
    if (sysui_notif_shade_list_builder_metric != null) result +=
        """sysui_notif_shade_list_builder_metric=$sysui_notif_shade_list_builder_metric"""
    if (sysui_update_notif_on_ui_mode_changed_metric != null) result +=
        """sysui_update_notif_on_ui_mode_changed_metric=$sysui_update_notif_on_ui_mode_changed_metric"""
    if (android_app_process_starts != null) result +=
        """android_app_process_starts=$android_app_process_starts"""
    if (android_boot_unagg != null) result += """android_boot_unagg=$android_boot_unagg"""
    if (android_garbage_collection_unagg != null) result +=
        """android_garbage_collection_unagg=$android_garbage_collection_unagg"""
    if (android_auto_multiuser != null) result +=
        """android_auto_multiuser=$android_auto_multiuser"""
    if (android_blocking_calls_unagg != null) result +=
        """android_blocking_calls_unagg=$android_blocking_calls_unagg"""
    if (android_oom_adjuster != null) result += """android_oom_adjuster=$android_oom_adjuster"""
    if (android_broadcasts != null) result += """android_broadcasts=$android_broadcasts"""
    // With two properties set, the result reads like TraceMetrics{android_startup=...,
    // android_io=...}, with entries joined by a comma and a space.
    return result.joinToString(prefix = "TraceMetrics{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * This single shared adapter is used by the Message base class and by any enclosing message
     * that embeds TraceMetrics. It is declared LENGTH_DELIMITED because a nested message is
     * written as a length prefix followed by its bytes, and PROTO_2 sets the syntax rules it
     * follows.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TraceMetrics> = object :
        ProtoAdapter<TraceMetrics>(
      FieldEncoding.LENGTH_DELIMITED, 
      TraceMetrics::class, 
      null, 
      Syntax.PROTO_2, 
      null
    ) {
      // Returns the exact number of bytes encode will produce: the raw unknown bytes plus, for
      // each non-null property, its key, length prefix and body, while null properties add
      // nothing. A key is the field number shifted left three bits and ORed with wire type 2,
      // written as a varint. So field 2 gives 18 and takes one byte, but field 49 gives 394 and
      // field 68 gives 546, and both of those need two bytes.
      public override fun encodedSize(`value`: TraceMetrics): Int {
        // Starting from the size of the unknown bytes mirrors encode, which writes them unchanged.
        var size = value.unknownFields.size
        // The field numbers here must match those in both encode methods and in decode. A mismatch
        // would make the computed size disagree with the written bytes, or send a property to the
        // wrong slot when read back.
        size += AndroidStartupMetric.ADAPTER.encodedSizeWithTag(2, value.android_startup)
        size += JavaHeapClassStats.ADAPTER.encodedSizeWithTag(67, value.java_heap_class_stats)
        size +=
            AndroidBlockingCallsCujMetric.ADAPTER.encodedSizeWithTag(49,
                value.android_blocking_calls_cuj_metric)
        size += AndroidMonitorContentionMetric.ADAPTER.encodedSizeWithTag(50,
            value.android_monitor_contention)
        size +=
            AndroidSysUINotificationsBlockingCallsMetric.ADAPTER.encodedSizeWithTag(51,
                value.android_sysui_notifications_blocking_calls_metric)
        size += AndroidCodecMetrics.ADAPTER.encodedSizeWithTag(52, value.codec_metrics)
        size += AndroidIo.ADAPTER.encodedSizeWithTag(53, value.android_io)
        size += AndroidIoUnaggregated.ADAPTER.encodedSizeWithTag(54, value.android_io_unagg)
        size += AndroidAnrMetric.ADAPTER.encodedSizeWithTag(55, value.android_anr)
        size +=
            AndroidMonitorContentionAggMetric.ADAPTER.encodedSizeWithTag(56,
                value.android_monitor_contention_agg)
        size += AndroidBootMetric.ADAPTER.encodedSizeWithTag(57, value.android_boot)
        size += AdServicesMetric.ADAPTER.encodedSizeWithTag(58, value.ad_services_metric)
        size +=
            SysuiNotifShadeListBuilderMetric.ADAPTER.encodedSizeWithTag(59,
                value.sysui_notif_shade_list_builder_metric)
        size +=
            SysuiUpdateNotifOnUiModeChangedMetric.ADAPTER.encodedSizeWithTag(60,
                value.sysui_update_notif_on_ui_mode_changed_metric)
        size +=
            AndroidAppProcessStartsMetric.ADAPTER.encodedSizeWithTag(61,
                value.android_app_process_starts)
        size += AndroidBootUnagg.ADAPTER.encodedSizeWithTag(62, value.android_boot_unagg)
        size +=
            AndroidGarbageCollectionUnaggMetric.ADAPTER.encodedSizeWithTag(63,
                value.android_garbage_collection_unagg)
        size += AndroidAutoMultiuserMetric.ADAPTER.encodedSizeWithTag(64,
            value.android_auto_multiuser)
        size +=
            AndroidBlockingCallsUnagg.ADAPTER.encodedSizeWithTag(65,
                value.android_blocking_calls_unagg)
        size += AndroidOomAdjusterMetric.ADAPTER.encodedSizeWithTag(66, value.android_oom_adjuster)
        // Field 68 is sized last, matching its last place among the named fields in the forward
        // encode.
        size += AndroidBroadcastsMetric.ADAPTER.encodedSizeWithTag(68, value.android_broadcasts)
        return size
      }

      // Forward encoding writes the properties in declaration order, so field 67 comes out second,
      // between 2 and 49, rather than in numeric order. Protobuf readers accept fields in any
      // order, and so does decode below. encodeWithTag writes nothing for a null value, which is
      // how unset metrics stay out of the output.
      public override fun encode(writer: ProtoWriter, `value`: TraceMetrics) {
        AndroidStartupMetric.ADAPTER.encodeWithTag(writer, 2, value.android_startup)
        JavaHeapClassStats.ADAPTER.encodeWithTag(writer, 67, value.java_heap_class_stats)
        AndroidBlockingCallsCujMetric.ADAPTER.encodeWithTag(writer, 49,
            value.android_blocking_calls_cuj_metric)
        AndroidMonitorContentionMetric.ADAPTER.encodeWithTag(writer, 50,
            value.android_monitor_contention)
        AndroidSysUINotificationsBlockingCallsMetric.ADAPTER.encodeWithTag(writer, 51,
            value.android_sysui_notifications_blocking_calls_metric)
        AndroidCodecMetrics.ADAPTER.encodeWithTag(writer, 52, value.codec_metrics)
        AndroidIo.ADAPTER.encodeWithTag(writer, 53, value.android_io)
        AndroidIoUnaggregated.ADAPTER.encodeWithTag(writer, 54, value.android_io_unagg)
        AndroidAnrMetric.ADAPTER.encodeWithTag(writer, 55, value.android_anr)
        AndroidMonitorContentionAggMetric.ADAPTER.encodeWithTag(writer, 56,
            value.android_monitor_contention_agg)
        AndroidBootMetric.ADAPTER.encodeWithTag(writer, 57, value.android_boot)
        AdServicesMetric.ADAPTER.encodeWithTag(writer, 58, value.ad_services_metric)
        SysuiNotifShadeListBuilderMetric.ADAPTER.encodeWithTag(writer, 59,
            value.sysui_notif_shade_list_builder_metric)
        SysuiUpdateNotifOnUiModeChangedMetric.ADAPTER.encodeWithTag(writer, 60,
            value.sysui_update_notif_on_ui_mode_changed_metric)
        AndroidAppProcessStartsMetric.ADAPTER.encodeWithTag(writer, 61,
            value.android_app_process_starts)
        AndroidBootUnagg.ADAPTER.encodeWithTag(writer, 62, value.android_boot_unagg)
        AndroidGarbageCollectionUnaggMetric.ADAPTER.encodeWithTag(writer, 63,
            value.android_garbage_collection_unagg)
        AndroidAutoMultiuserMetric.ADAPTER.encodeWithTag(writer, 64, value.android_auto_multiuser)
        AndroidBlockingCallsUnagg.ADAPTER.encodeWithTag(writer, 65,
            value.android_blocking_calls_unagg)
        AndroidOomAdjusterMetric.ADAPTER.encodeWithTag(writer, 66, value.android_oom_adjuster)
        AndroidBroadcastsMetric.ADAPTER.encodeWithTag(writer, 68, value.android_broadcasts)
        // Unknown fields are written last, after every named field, so a decoded message
        // re-encodes with its unrecognized data still present.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end toward the start, so these steps run in
      // the exact opposite order of the forward encode. The finished bytes therefore match the
      // forward output, with field 2 at the head and unknown fields at the tail.
      public override fun encode(writer: ReverseProtoWriter, `value`: TraceMetrics) {
        // Written first here because these bytes must end up last in the output.
        writer.writeBytes(value.unknownFields)
        AndroidBroadcastsMetric.ADAPTER.encodeWithTag(writer, 68, value.android_broadcasts)
        AndroidOomAdjusterMetric.ADAPTER.encodeWithTag(writer, 66, value.android_oom_adjuster)
        AndroidBlockingCallsUnagg.ADAPTER.encodeWithTag(writer, 65,
            value.android_blocking_calls_unagg)
        AndroidAutoMultiuserMetric.ADAPTER.encodeWithTag(writer, 64, value.android_auto_multiuser)
        AndroidGarbageCollectionUnaggMetric.ADAPTER.encodeWithTag(writer, 63,
            value.android_garbage_collection_unagg)
        AndroidBootUnagg.ADAPTER.encodeWithTag(writer, 62, value.android_boot_unagg)
        AndroidAppProcessStartsMetric.ADAPTER.encodeWithTag(writer, 61,
            value.android_app_process_starts)
        SysuiUpdateNotifOnUiModeChangedMetric.ADAPTER.encodeWithTag(writer, 60,
            value.sysui_update_notif_on_ui_mode_changed_metric)
        SysuiNotifShadeListBuilderMetric.ADAPTER.encodeWithTag(writer, 59,
            value.sysui_notif_shade_list_builder_metric)
        AdServicesMetric.ADAPTER.encodeWithTag(writer, 58, value.ad_services_metric)
        AndroidBootMetric.ADAPTER.encodeWithTag(writer, 57, value.android_boot)
        AndroidMonitorContentionAggMetric.ADAPTER.encodeWithTag(writer, 56,
            value.android_monitor_contention_agg)
        AndroidAnrMetric.ADAPTER.encodeWithTag(writer, 55, value.android_anr)
        AndroidIoUnaggregated.ADAPTER.encodeWithTag(writer, 54, value.android_io_unagg)
        AndroidIo.ADAPTER.encodeWithTag(writer, 53, value.android_io)
        AndroidCodecMetrics.ADAPTER.encodeWithTag(writer, 52, value.codec_metrics)
        AndroidSysUINotificationsBlockingCallsMetric.ADAPTER.encodeWithTag(writer, 51,
            value.android_sysui_notifications_blocking_calls_metric)
        AndroidMonitorContentionMetric.ADAPTER.encodeWithTag(writer, 50,
            value.android_monitor_contention)
        AndroidBlockingCallsCujMetric.ADAPTER.encodeWithTag(writer, 49,
            value.android_blocking_calls_cuj_metric)
        // Field 67 comes just before field 2 here so that it lands second in the output, mirroring
        // its place in the forward order.
        JavaHeapClassStats.ADAPTER.encodeWithTag(writer, 67, value.java_heap_class_stats)
        AndroidStartupMetric.ADAPTER.encodeWithTag(writer, 2, value.android_startup)
      }

      // Starts every property at null and fills only those whose tag appears in the input, so a
      // missing field decodes to null rather than to an empty nested message.
      public override fun decode(reader: ProtoReader): TraceMetrics {
        var android_startup: AndroidStartupMetric? = null
        var java_heap_class_stats: JavaHeapClassStats? = null
        var android_blocking_calls_cuj_metric: AndroidBlockingCallsCujMetric? = null
        var android_monitor_contention: AndroidMonitorContentionMetric? = null
        var android_sysui_notifications_blocking_calls_metric:
            AndroidSysUINotificationsBlockingCallsMetric? = null
        var codec_metrics: AndroidCodecMetrics? = null
        var android_io: AndroidIo? = null
        var android_io_unagg: AndroidIoUnaggregated? = null
        var android_anr: AndroidAnrMetric? = null
        var android_monitor_contention_agg: AndroidMonitorContentionAggMetric? = null
        var android_boot: AndroidBootMetric? = null
        var ad_services_metric: AdServicesMetric? = null
        var sysui_notif_shade_list_builder_metric: SysuiNotifShadeListBuilderMetric? = null
        var sysui_update_notif_on_ui_mode_changed_metric:
            SysuiUpdateNotifOnUiModeChangedMetric? = null
        var android_app_process_starts: AndroidAppProcessStartsMetric? = null
        var android_boot_unagg: AndroidBootUnagg? = null
        var android_garbage_collection_unagg: AndroidGarbageCollectionUnaggMetric? = null
        var android_auto_multiuser: AndroidAutoMultiuserMetric? = null
        var android_blocking_calls_unagg: AndroidBlockingCallsUnagg? = null
        var android_oom_adjuster: AndroidOomAdjusterMetric? = null
        var android_broadcasts: AndroidBroadcastsMetric? = null
        // forEachTag loops over every field in the current message and returns the bytes gathered
        // by readUnknownField, which become the result's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each nested decode consumes that field's length-delimited bytes. If a tag occurs
            // more than once, the later value replaces the earlier one, because each case is a
            // plain assignment.
            2 -> android_startup = AndroidStartupMetric.ADAPTER.decode(reader)
            // The order of cases in this when has no effect on the result, since each tag matches
            // at most one branch.
            67 -> java_heap_class_stats = JavaHeapClassStats.ADAPTER.decode(reader)
            49 -> android_blocking_calls_cuj_metric =
                AndroidBlockingCallsCujMetric.ADAPTER.decode(reader)
            50 -> android_monitor_contention = AndroidMonitorContentionMetric.ADAPTER.decode(reader)
            51 -> android_sysui_notifications_blocking_calls_metric =
                AndroidSysUINotificationsBlockingCallsMetric.ADAPTER.decode(reader)
            52 -> codec_metrics = AndroidCodecMetrics.ADAPTER.decode(reader)
            53 -> android_io = AndroidIo.ADAPTER.decode(reader)
            54 -> android_io_unagg = AndroidIoUnaggregated.ADAPTER.decode(reader)
            55 -> android_anr = AndroidAnrMetric.ADAPTER.decode(reader)
            56 -> android_monitor_contention_agg =
                AndroidMonitorContentionAggMetric.ADAPTER.decode(reader)
            57 -> android_boot = AndroidBootMetric.ADAPTER.decode(reader)
            58 -> ad_services_metric = AdServicesMetric.ADAPTER.decode(reader)
            59 -> sysui_notif_shade_list_builder_metric =
                SysuiNotifShadeListBuilderMetric.ADAPTER.decode(reader)
            60 -> sysui_update_notif_on_ui_mode_changed_metric =
                SysuiUpdateNotifOnUiModeChangedMetric.ADAPTER.decode(reader)
            61 -> android_app_process_starts =
                AndroidAppProcessStartsMetric.ADAPTER.decode(reader)
            62 -> android_boot_unagg = AndroidBootUnagg.ADAPTER.decode(reader)
            63 -> android_garbage_collection_unagg =
                AndroidGarbageCollectionUnaggMetric.ADAPTER.decode(reader)
            64 -> android_auto_multiuser = AndroidAutoMultiuserMetric.ADAPTER.decode(reader)
            65 -> android_blocking_calls_unagg =
                AndroidBlockingCallsUnagg.ADAPTER.decode(reader)
            66 -> android_oom_adjuster = AndroidOomAdjusterMetric.ADAPTER.decode(reader)
            // A tag that matches no case falls to the else branch, whose bytes are kept rather
            // than dropped, so encoding after decoding still carries them.
            68 -> android_broadcasts = AndroidBroadcastsMetric.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor receives every local by name, so this argument order does not need to
        // match the parameter order. unknownFields passes on what forEachTag collected.
        return TraceMetrics(
          android_startup = android_startup,
          java_heap_class_stats = java_heap_class_stats,
          android_blocking_calls_cuj_metric = android_blocking_calls_cuj_metric,
          android_monitor_contention = android_monitor_contention,
          android_sysui_notifications_blocking_calls_metric =
              android_sysui_notifications_blocking_calls_metric,
          codec_metrics = codec_metrics,
          android_io = android_io,
          android_io_unagg = android_io_unagg,
          android_anr = android_anr,
          android_monitor_contention_agg = android_monitor_contention_agg,
          android_boot = android_boot,
          ad_services_metric = ad_services_metric,
          sysui_notif_shade_list_builder_metric = sysui_notif_shade_list_builder_metric,
          sysui_update_notif_on_ui_mode_changed_metric =
              sysui_update_notif_on_ui_mode_changed_metric,
          android_app_process_starts = android_app_process_starts,
          android_boot_unagg = android_boot_unagg,
          android_garbage_collection_unagg = android_garbage_collection_unagg,
          android_auto_multiuser = android_auto_multiuser,
          android_blocking_calls_unagg = android_blocking_calls_unagg,
          android_oom_adjuster = android_oom_adjuster,
          android_broadcasts = android_broadcasts,
          unknownFields = unknownFields,
        )
      }

      // Builds a copy in which each non-null property is replaced by its own adapter's redacted
      // form and null properties stay null. unknownFields is set to empty, so any unrecognized
      // data in value does not appear in the result.
      public override fun redact(`value`: TraceMetrics): TraceMetrics = TraceMetrics(
        android_startup = value.android_startup?.let(AndroidStartupMetric.ADAPTER::redact),
        java_heap_class_stats =
            value.java_heap_class_stats?.let(JavaHeapClassStats.ADAPTER::redact),
        android_blocking_calls_cuj_metric =
            value.android_blocking_calls_cuj_metric?.let(AndroidBlockingCallsCujMetric.ADAPTER::redact),
        android_monitor_contention =
            value.android_monitor_contention?.let(AndroidMonitorContentionMetric.ADAPTER::redact),
        android_sysui_notifications_blocking_calls_metric =
            value.android_sysui_notifications_blocking_calls_metric?.let(AndroidSysUINotificationsBlockingCallsMetric.ADAPTER::redact),
        codec_metrics = value.codec_metrics?.let(AndroidCodecMetrics.ADAPTER::redact),
        android_io = value.android_io?.let(AndroidIo.ADAPTER::redact),
        android_io_unagg = value.android_io_unagg?.let(AndroidIoUnaggregated.ADAPTER::redact),
        android_anr = value.android_anr?.let(AndroidAnrMetric.ADAPTER::redact),
        android_monitor_contention_agg =
            value.android_monitor_contention_agg?.let(AndroidMonitorContentionAggMetric.ADAPTER::redact),
        android_boot = value.android_boot?.let(AndroidBootMetric.ADAPTER::redact),
        ad_services_metric = value.ad_services_metric?.let(AdServicesMetric.ADAPTER::redact),
        sysui_notif_shade_list_builder_metric =
            value.sysui_notif_shade_list_builder_metric?.let(SysuiNotifShadeListBuilderMetric.ADAPTER::redact),
        sysui_update_notif_on_ui_mode_changed_metric =
            value.sysui_update_notif_on_ui_mode_changed_metric?.let(SysuiUpdateNotifOnUiModeChangedMetric.ADAPTER::redact),
        android_app_process_starts =
            value.android_app_process_starts?.let(AndroidAppProcessStartsMetric.ADAPTER::redact),
        android_boot_unagg = value.android_boot_unagg?.let(AndroidBootUnagg.ADAPTER::redact),
        android_garbage_collection_unagg =
            value.android_garbage_collection_unagg?.let(AndroidGarbageCollectionUnaggMetric.ADAPTER::redact),
        android_auto_multiuser =
            value.android_auto_multiuser?.let(AndroidAutoMultiuserMetric.ADAPTER::redact),
        android_blocking_calls_unagg =
            value.android_blocking_calls_unagg?.let(AndroidBlockingCallsUnagg.ADAPTER::redact),
        android_oom_adjuster =
            value.android_oom_adjuster?.let(AndroidOomAdjusterMetric.ADAPTER::redact),
        android_broadcasts = value.android_broadcasts?.let(AndroidBroadcastsMetric.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
