/*
 * Butter Knife binder for HelpActivity. The constructor finds the picture view, back button and ad
 * container in source and stores them in the activity's fields. It also makes a debounced click on
 * the back button call finish. unbind undoes this by clearing the fields and the listener.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.puzzle.pokemon.android.R;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target, View source) {
        this.target = target;

        target.iv = Utils.findRequiredViewAsType(source, R.id.iv_puzzle, "field 'iv'", ImageView.class);
        View view;
        // Looked up as a plain View so that the one instance can be cast into butBack and also
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.but_back, "field 'butBack' and method 'finish'");
        target.butBack = Utils.castView(view, R.id.but_back, "field 'butBack'", Button.class);
        // Kept so unbind can detach the listener.
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
        target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", FrameLayout.class);
    }

    private View view2;

    @CallSuper
    @Override
    public void unbind() {
        HelpActivity target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv = null;
        target.butBack = null;
        target.ad_container = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
