package perfetto

import org.junit.Assert.assertEquals
import org.junit.Test
import perfetto.protos.AndroidStartupMetric
import perfetto.protos.AndroidStartupMetric.Activity
import perfetto.protos.AndroidStartupMetric.Slice
import perfetto.protos.AndroidStartupMetric.Startup
import perfetto.protos.AndroidStartupMetric.ToFirstFrame

// TraceConfig's message class is not in the tree, so a nested startup metric goes through its ADAPTER.
class TraceConfigRoundTripTest {
  @Test fun nestedMessageRoundTrips() {
    val metric = AndroidStartupMetric(startup = listOf(Startup(
        startupId = 7, packageName = "com.example", activities = listOf(Activity(name = "Main")),
        toFirstFrame = ToFirstFrame(durNs = 1500L, timeActivityManager = Slice(durNs = 20L, durMs = 0.02)),
        dlopenFile = listOf("a.so", "b.so"))))
    val bytes = AndroidStartupMetric.ADAPTER.encode(metric)
    assertEquals(metric, AndroidStartupMetric.ADAPTER.decode(bytes))
  }
}
