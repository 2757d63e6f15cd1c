/*
 * Each instance owns its own map, and LinkedHashMap keeps entries in the order they were put.
 */
package creationextras;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra values handed to a factory that makes a model, by key.
 */
public abstract class CreationExtras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
