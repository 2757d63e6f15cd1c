/*
 * Runs DataHolder under Robolectric in two roles: posting lifecycle events to the front of the
 * main looper, and getting or creating view models in a ViewModelStore. The event test checks that
 * each event is dispatched once, ahead of earlier plain posts. The model tests check that the
 * factory receives the owner's default extras plus the key, that a stored model of a fitting class
 * is reused, and that a model of another class is cleared and replaced.
 */
package app.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import creationextras.CreationExtras;
import creationextras.EmptyCreationExtras;
import creationextras.MutableCreationExtras;

@RunWith(RobolectricTestRunner.class)
public class LifecycleViewModelTest {
    /**
     * Records onCleared so the replacement test can see that the old model was cleared.
     */
    public static class Scores extends ViewModel {
        boolean cleared;

        @Override
        protected void onCleared() {
            cleared = true;
        }
    }

    @Test
    public void postAtFrontDispatchesEachEventOnceInOrder() {
        DataHolder holder = new DataHolder((LifecycleOwner) () -> null);
        LifecycleRegistry registry = (LifecycleRegistry) holder.first;
        List<Object> seen = new ArrayList<>();
        // This is queued before either event, so recording STARTED shows that both events were
        // handled ahead of it.
        new Handler(Looper.getMainLooper()).post(() -> seen.add(registry.state));

        holder.postAtFront(Lifecycle.Event.ON_CREATE);
        // Posting does not dispatch at once: the registry is still INITIALIZED.
        assertEquals(Lifecycle.State.INITIALIZED, registry.state);
        holder.postAtFront(Lifecycle.Event.ON_START);
        // CREATED here shows that the second call dispatched the pending ON_CREATE, while ON_START
        // still waits for the looper.
        assertEquals(Lifecycle.State.CREATED, registry.state);
        // Queued: ON_START, the ON_CREATE runnable that already ran, then the plain post.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Lifecycle.State.STARTED), seen);
    }

    @Test
    public void createsThroughFactoryWithKeyInExtrasAndReuses() {
        ViewModelStore store = new ViewModelStore();
        MutableCreationExtras defaults = new MutableCreationExtras(EmptyCreationExtras.INSTANCE);
        defaults.map.put("origin", "main");
        List<Map<Object, Object>> extras = new ArrayList<>();
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory() {
            @Override
            public ViewModel create(Class<?> modelClass, CreationExtras given) {
                // Captures the extras map handed to the factory so the key and defaults can be
                // compared at the end.
                extras.add(given.map);
                return super.create(modelClass, given);
            }
        };
        class Owner implements ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            public ViewModelStore getViewModelStore() {
                return store;
            }

            public CreationExtras getDefaultViewModelCreationExtras() {
                return defaults;
            }
        }

        ViewModel model = new DataHolder(new Owner(), factory).getOrCreateViewModel(Scores.class, "s");
        assertSame(model, store.map.get("s"));
        // A second holder asking for the base ViewModel class gets the stored Scores, because
        // Scores is an instance of that class.
        assertSame(model, new DataHolder(new Owner(), factory).getOrCreateViewModel(ViewModel.class, "s"));
        ViewModelStoreOwner plain = () -> store;
        // An owner without default extras gives the factory only the key.
        new DataHolder(plain, factory).getOrCreateViewModel(Scores.class, "t");
        Object key = ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY;
        // The expected maps are the defaults plus key s for the first owner and key t alone for
        // the plain one; the reuse call adds no entry.
        assertEquals(List.of(Map.of("origin", "main", key, "s"), Map.of(key, "t")), extras);
    }

    @Test
    public void modelOfAnotherClassIsReplacedByOneArgFactoryAndCleared() {
        ViewModelStore store = new ViewModelStore();
        Scores old = new Scores();
        store.map.put("k", old);
        ViewModel made = new ViewModel() { };
        // The lambda is a one-argument factory, called with the class only.
        DataHolder holder = new DataHolder(store, modelClass -> made, EmptyCreationExtras.INSTANCE);

        assertSame(made, holder.getOrCreateViewModel(made.getClass(), "k"));
        assertSame(made, store.map.get("k"));
        // The displaced model was cleared as it left the store.
        assertTrue(old.cleared);
    }
}
