/*
 * Three hook types whose release, stop and reset methods do nothing. BaseActivity calls them on
 * registered instances.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.base;

public class Lifecycles {
    class Releasable {
        void release() {
        }
    }

    class Stoppable {
        void stop() {
        }
    }

    class Resettable {
        void reset() {
        }
    }
}
