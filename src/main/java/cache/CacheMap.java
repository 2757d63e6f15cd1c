package cache;

import java.util.HashMap;

/**
 * A cache of values by name.
 */
public final class CacheMap extends HashMap<String, Object> {
}
