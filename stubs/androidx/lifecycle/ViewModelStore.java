// Stand-in for androidx.lifecycle.ViewModelStore: the models of an owner.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {
    /**
     * A bare public map, with no put, get or clear as androidx's store has.
     */
    public final Map<String, ViewModel> map = new HashMap<>();
}
