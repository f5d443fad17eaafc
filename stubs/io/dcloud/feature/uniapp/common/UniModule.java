// Stand-in for the uni-app runtime's module base class: the host sets mWXSDKInstance to the page
// the module serves.
package io.dcloud.feature.uniapp.common;

import android.content.Context;

public abstract class UniModule {
    public Instance mWXSDKInstance;

    /** The page a module is attached to. */
    public static class Instance {
        private final Context context;

        public Instance(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }
}
