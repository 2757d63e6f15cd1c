// Stand-in for androidx.lifecycle.ViewModelProvider.Factory: makes models; i defaults to a.
package androidx.lifecycle;

import creationextras.CreationExtras;

public interface n0_2 {
    ViewModel a(Class<?> modelClass);

    default ViewModel i(Class<?> modelClass, CreationExtras extras) {
        return a(modelClass);
    }
}
