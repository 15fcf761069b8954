// Stand-in for the ads SDK (not served by any registry here): Main reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
