/*
 * One shared instance, created with its inherited map empty; the private constructor stops further
 * instances.
 */
package creationextras;

/**
 * Creation extras without values.
 */
public final class EmptyCreationExtras extends CreationExtras {
    public static final EmptyCreationExtras INSTANCE = new EmptyCreationExtras();

    private EmptyCreationExtras() {
    }
}
