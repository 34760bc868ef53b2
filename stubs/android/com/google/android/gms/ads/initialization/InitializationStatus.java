// Stand-in for the Google Mobile Ads initialization status (no registry serves it here): it carries
// nothing, as no ad adapter is ever set up.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
