package om.im.happayandroid;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
