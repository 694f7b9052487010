/*
 * Connects ResultActivity's button, result text and ad container to a layout, sends the button's
 * clicks to finish, and copies the success and failure strings from the resources of the source
 * view's context. unbind releases the views and the click listener once; a second call throws.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.puzzle.pokemon.android.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  private View resultView;

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup throw, with a message naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.but_result, "field 'butResult' and method 'finish'");
    target.butResult = Utils.castView(view, R.id.but_result, "field 'butResult'", Button.class);
    resultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", FrameLayout.class);
    // The strings are read once at bind time from the source view's context, so they follow that
    // context's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.success = res.getString(R.string.puzzle_success);
    target.fail = res.getString(R.string.puzzle_fail);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The two string fields stay set; only the views and the listener are released.
    target.butResult = null;
    target.tvResult = null;
    target.ad_container = null;

    resultView.setOnClickListener(null);
    resultView = null;
  }
}
