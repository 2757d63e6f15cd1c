// Stand-in for androidx.lifecycle.ViewModelProvider's factories: the factory type and the no-argument factory.
package androidx.lifecycle;

import creationextras.CreationExtras;

public class ViewModelProvider {
    /** Makes models; the extras-taking create defaults to the one-argument create. */
    public interface Factory {
        ViewModel create(Class<?> modelClass);

        default ViewModel create(Class<?> modelClass, CreationExtras extras) {
            return create(modelClass);
        }
    }

    /** Makes a model with its no-argument constructor. */
    public static class NewInstanceFactory implements Factory {
        /** The creation extras key of the model's key. */
        public static final Object VIEW_MODEL_KEY = new Object();

        @Override
        public ViewModel create(Class<?> modelClass) {
            try {
                return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // The failure is wrapped with no message, where androidx adds "Cannot create an
                // instance of" and the class.
                throw new RuntimeException(e);
            }
        }
    }
}
