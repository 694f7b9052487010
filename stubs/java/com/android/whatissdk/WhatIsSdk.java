// Stand-in for the ad SDK (com.android.whatissdk), which no registry serves: it fetches and shows no
// real ads. See the README.
package com.android.whatissdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.whatissdk.info.WhatIsConfig;

/**
 * Holds the application given to init and the daemon's config, and answers the loaders.
 */
public class WhatIsSdk {

    private static final WhatIsSdk instance = new WhatIsSdk();

    private Application application;
    private WhatIsConfig daemonConfig;

    public static WhatIsSdk getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * Takes up the config that was built last.
     */
    public void initDaemon(Context context) {
        daemonConfig = WhatIsConfig.current;
    }

    public WhatIsConfig getDaemonConfig() {
        return daemonConfig;
    }

    /**
     * Answers a load later on the main thread: loaded when init was given the context's
     * application, failed otherwise.
     */
    public void answer(Context context, Runnable loaded, Runnable failed) {
        boolean ready = application != null && application == context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(ready ? loaded : failed);
    }
}
