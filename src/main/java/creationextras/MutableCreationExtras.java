/*
 * Copies the initial extras' entries at construction, so later puts go to this map alone and leave
 * the initial map unchanged.
 */
package creationextras;

/**
 * Creation extras that start as a copy of others and take more values.
 */
public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(CreationExtras initial) {
        map.putAll(initial.map);
    }
}
