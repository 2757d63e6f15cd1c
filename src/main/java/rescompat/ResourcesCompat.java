package rescompat;

/** Holds the lock of font resource loading. */
public final class ResourcesCompat {
    public static final Object lock = new Object();
}
