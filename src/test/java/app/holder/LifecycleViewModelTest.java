package app.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.k_2;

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
    public static class Scores extends ViewModel {
        boolean cleared;

        @Override
        protected void onCleared() {
            cleared = true;
        }
    }

    @Test
    public void postAtFrontDispatchesEachEventOnceInOrder() {
        DataHolder holder = new DataHolder(new LifecycleOwner() { });
        LifecycleRegistry registry = (LifecycleRegistry) holder.first;
        List<Object> seen = new ArrayList<>();
        new Handler(Looper.getMainLooper()).post(() -> seen.add(registry.state));

        holder.postAtFront(k_2.ON_CREATE);
        assertEquals(k_2.State.INITIALIZED, registry.state);
        holder.postAtFront(k_2.ON_START);
        assertEquals(k_2.State.CREATED, registry.state);
        // Queued: ON_START, the ON_CREATE runnable that already ran, then the plain post.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(k_2.State.STARTED), seen);
    }

    @Test
    public void createsThroughFactoryWithKeyInExtrasAndReuses() {
        ViewModelStore store = new ViewModelStore();
        MutableCreationExtras defaults = new MutableCreationExtras(EmptyCreationExtras.INSTANCE);
        defaults.map.put("origin", "main");
        List<Map<Object, Object>> extras = new ArrayList<>();
        i0_2 factory = new i0_2() {
            @Override
            public ViewModel i(Class<?> modelClass, CreationExtras given) {
                extras.add(given.map);
                return super.i(modelClass, given);
            }
        };
        class Owner implements ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            public ViewModelStore d() {
                return store;
            }

            public CreationExtras c() {
                return defaults;
            }
        }

        ViewModel model = new DataHolder(new Owner(), factory).getOrCreateViewModel(Scores.class, "s");
        assertSame(model, store.a.get("s"));
        assertSame(model, new DataHolder(new Owner(), factory).getOrCreateViewModel(ViewModel.class, "s"));
        ViewModelStoreOwner plain = () -> store;
        new DataHolder(plain, factory).getOrCreateViewModel(Scores.class, "t");
        assertEquals(List.of(Map.of("origin", "main", i0_2.r, "s"), Map.of(i0_2.r, "t")), extras);
    }

    @Test
    public void modelOfAnotherClassIsReplacedByOneArgFactoryAndCleared() {
        ViewModelStore store = new ViewModelStore();
        Scores old = new Scores();
        store.a.put("k", old);
        ViewModel made = new ViewModel() { };
        DataHolder holder = new DataHolder(store, modelClass -> made, EmptyCreationExtras.INSTANCE);

        assertSame(made, holder.getOrCreateViewModel(made.getClass(), "k"));
        assertSame(made, store.a.get("k"));
        assertTrue(old.cleared);
    }
}
