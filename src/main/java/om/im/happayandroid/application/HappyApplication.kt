/*
 * Sets up process-wide services once per app start. The companion's static initializer installs
 * default SmartRefreshLayout factories, so refresh layouts get a classic header and footer.
 * onCreate stores the application context for appContext, initializes MMKV and puts CrashHandler
 * in front of the previous uncaught-exception handler. It then loads a native library, starts
 * activity lifecycle tracking and subscribes ActivityMessageNotifier to IMChatManager messages.
 */
package om.im.happayandroid.application

import android.app.Application
import android.content.Context
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.mmkv.MMKV
import om.im.happayandroid.bug.CrashHandler
import om.im.happayandroid.im.helper.ActivityMessageNotifier
import om.im.happayandroid.im.helper.IMChatManager
import om.im.happayandroid.utils.ActivityLifecycleManager

open class HappyApplication : Application() {
    companion object {
        private const val TAG = "HappyApplication"
        /**
         * Null until onCreate runs; appContext returns this field, so it yields null before then.
         */
        private var context: Context? = null

        /**
         * Runs once, when the class loads together with the application instance, so the defaults
         * exist before any activity builds a refresh layout.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
                initRefreshLayout(context, layout)
            }

            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                createHeader(context, layout)
            }

            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                createFooter(context, layout)
            }
        }

        @JvmStatic
        fun createFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            return ClassicsFooter(context)
        }


        /**
         * Empty, so apart from the header and footer, layouts keep the library's own defaults.
         */
        @JvmStatic
        fun initRefreshLayout(context: Context, layout: RefreshLayout) {
        }


        @JvmStatic
        fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            return ClassicsHeader(context)
        }

        @JvmStatic
        val appContext: Context?
            get() {
                return context
            }


    }

    private fun loadUnityLibraries() {
        // A load failure is caught so app startup continues without the native library.
        try {
            System.loadLibrary("unity")
        } catch (e: UnsatisfiedLinkError) {
            e.toString()
        } catch (e: java.lang.Exception) {
            e.toString()
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext


        MMKV.initialize(this)
        // The !! throws if getExternalFilesDir returns null, as it can when shared storage is
        // unavailable.
        val externalFilesDir = getExternalFilesDir(null)!!.absolutePath
        val baseLogPath = "$externalFilesDir/crash/"
        val exceptionHandler = CrashHandler.instance
        exceptionHandler.context = context
        exceptionHandler.logDirPath = baseLogPath
        // The previous handler is stored on CrashHandler before this one replaces it, so the
        // earlier handler stays reachable.
        exceptionHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler)

        loadUnityLibraries()


        ActivityLifecycleManager.init(this)

        ActivityMessageNotifier.context = applicationContext
        IMChatManager.addMessageListener(ActivityMessageNotifier)

    }


}
