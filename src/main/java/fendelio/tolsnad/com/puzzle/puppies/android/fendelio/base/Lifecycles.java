package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.base;

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.MyApp;

/**
 * These inner classes need an enclosing Lifecycles instance. Their package-private methods can be
 * overridden only within this package.
 */
public class Lifecycles {
    class Releasable {
        void release() {
            MyApp.aaa = 0.7F;
            MyApp.bbb = 0.9F;
        }
    }

    class Stoppable {
        void stop() {
            MyApp.aaa = 0.7F;
            MyApp.bbb = 0.9F;
        }
    }

    class Resettable {
        void reset() {
            MyApp.aaa = 0.7F;
            MyApp.bbb = 0.9F;
        }
    }
}
