/*
 * Stores each setter's argument in a public field; build returns this same object.
 */
package adinternal;

import android.os.RemoteException;

/**
 * Stand-in for the Mobile Ads SDK's internal native ad loader builder: it keeps what it is given.
 */
public class AdLoaderBuilderApi {
    public final String adUnitId;
    public UnifiedNativeAdListenerWrapper unifiedNativeAdListener;
    public NativeAdOptionsParcel nativeAdOptions;
    public AdListenerWrapper adListener;

    public AdLoaderBuilderApi(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setUnifiedNativeAdListener(UnifiedNativeAdListenerWrapper listener) throws RemoteException {
        unifiedNativeAdListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        nativeAdOptions = options;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public AdLoaderBuilderApi build() throws RemoteException {
        return this;
    }
}
