package fendelio.tolsnad.com.puzzle.puppies.mylibrary;

/**
 * Contract of a screen: its layout and the setup that runs once its views are bound. The counters
 * have default bodies; a screen that keeps them overrides the pairs it uses.
 */
public interface ActivityContract {

    interface Page {

        int getLayoutRes();

        void initData();

        default int getMoveCount() {
            return 0;
        }

        default void setMoveCount(int moveCount) {
        }

        default int getCount() {
            return 0;
        }

        default void setCount(int count) {
        }

        default int getLimit() {
            return 0;
        }

        default void setLimit(int limit) {
        }

        default int getSize() {
            return 0;
        }

        default void setSize(int size) {
        }

        default int getScore() {
            return 0;
        }

        default void setScore(int score) {
        }
    }
}
