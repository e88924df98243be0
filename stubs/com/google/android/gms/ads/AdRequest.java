/* Stand-in for the ads SDK's AdRequest and its Builder: keeps the extras given per adapter. */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    /** Extras by adapter class name. */
    public final Bundle extras;

    public AdRequest(Builder builder) {
        extras = new Bundle(builder.extras);
    }

    /** Extras given for the adapter, or null. */
    public Bundle getNetworkExtrasBundle(Class<?> adapter) {
        return extras.getBundle(adapter.getName());
    }

    public static class Builder {
        public final Bundle extras = new Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle adapterExtras) {
            extras.putBundle(adapter.getName(), adapterExtras);
            return this;
        }
    }
}
