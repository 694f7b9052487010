/*
 * Butter Knife binder for MainActivity. It stores ad_container in the activity and makes a
 * debounced click on but_start call startPuzzle. The start button is kept only in view2, so that
 * unbind can detach its listener after clearing the field.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.puzzle.pokemon.android.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", FrameLayout.class);
        View view;
        // A layout without but_start makes this throw, so the screen cannot bind without its start
        // button.
        view = Utils.findRequiredView(source, R.id.but_start, "method 'startPuzzle'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.startPuzzle();
            }
        });
    }

    private View view2;

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ad_container = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
