// Stand-in for the Google Mobile Ads initialization listener (no registry serves it here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus status);
}
