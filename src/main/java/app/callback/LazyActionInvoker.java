package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import om.im.happayandroid.BuildConfig;

public final class LazyActionInvoker implements Function0 {
    public final int index;

    public LazyActionInvoker(int index) {
        this.index = index;
    }

    /**
     * The result type depends on the index: a Boolean for 0, Integer 0 for 2 and 3, and Unit
     * otherwise.
     */
    @Override
    public final Object invoke() {
        boolean flag = false;
        switch (index) {
            case 0:
                {
                    // Reads the BuildConfig flag reflectively; stays false if it cannot be read.
                    try {
                        flag = BuildConfig.class.getField("a").getBoolean(null);
                    } catch (Exception e) {}
                    return flag;
                }
            // Kills this process, then exits the VM with status 1; the return only matters if both
            // calls come back.
            case 2:
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                return 0;
            case 3:
                {
                    // Exits with status 0, unlike the status 1 used in case 2.
                    System.exit(0);
                    return 0;
                }
            default:
                return Unit.INSTANCE;
        }
    }
}
