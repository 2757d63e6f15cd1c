// Stand-in for androidx.lifecycle.HasDefaultViewModelProviderFactory: an owner with default creation extras.
package androidx.lifecycle;

import creationextras.CreationExtras;

public interface HasDefaultViewModelProviderFactory {
    CreationExtras getDefaultViewModelCreationExtras();
}
