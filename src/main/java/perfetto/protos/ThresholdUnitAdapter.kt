/*
 * Maps wire integers 0 through 4 to the five ThresholdUnit constants for Wire's EnumAdapter, which
 * calls fromValue while decoding an enum field.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

internal class ThresholdUnitAdapter(kc: KClass<AndroidStartupMetric.ThresholdValue.ThresholdUnit>, syntax: Syntax, we: AndroidStartupMetric.ThresholdValue.ThresholdUnit?) : EnumAdapter<AndroidStartupMetric.ThresholdValue.ThresholdUnit>(kc, syntax, we) {
    /**
     * Any other integer, negatives included, returns null instead of throwing, so the caller can
     * see that the number matched no constant.
     */
    override fun fromValue(value: Int): AndroidStartupMetric.ThresholdValue.ThresholdUnit? {
        return when(value) {
            0 -> AndroidStartupMetric.ThresholdValue.ThresholdUnit.THRESHOLD_UNIT_UNSPECIFIED;
            1 -> AndroidStartupMetric.ThresholdValue.ThresholdUnit.NS;
            2 -> AndroidStartupMetric.ThresholdValue.ThresholdUnit.PERCENTAGE;
            3 -> AndroidStartupMetric.ThresholdValue.ThresholdUnit.TRUE_OR_FALSE;
            4 -> AndroidStartupMetric.ThresholdValue.ThresholdUnit.COUNT;
            else -> null;
        }
    }
}
