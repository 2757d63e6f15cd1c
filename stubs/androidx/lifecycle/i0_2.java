// Stand-in for androidx.lifecycle.ViewModelProvider.NewInstanceFactory (no-arg constructor) and two keys.
package androidx.lifecycle;

public class i0_2 implements n0_2 {
    /** The creation extras key of the model's key. */
    public static final Object r = new Object();
    /** The execution context key of an exception handler. */
    public static final Object s_3 = new Object();

    @Override
    public ViewModel a(Class<?> modelClass) {
        try {
            return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
