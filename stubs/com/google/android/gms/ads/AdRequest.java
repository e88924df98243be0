/* Stand-in for the ads SDK's AdRequest and its builder (a_2): keeps the extras given per adapter. */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    /** Extras by adapter class name. */
    public final Bundle extras;

    public AdRequest(a_2 builder) {
        extras = new Bundle(builder.extras);
    }

    /** Extras given for the adapter, or null. */
    public Bundle a(Class<?> adapter) {
        return extras.getBundle(adapter.getName());
    }

    public static class a_2 {
        public final Bundle extras = new Bundle();

        public a_2 a(Class<?> adapter, Bundle adapterExtras) {
            extras.putBundle(adapter.getName(), adapterExtras);
            return this;
        }
    }
}
