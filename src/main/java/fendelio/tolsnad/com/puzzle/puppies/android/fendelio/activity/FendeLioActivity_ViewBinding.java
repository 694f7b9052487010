/*
 * Connects FendeLioActivity's fields to the views of a layout and routes clicks on the level,
 * control and help buttons to onLevelClick, onControlClick and onHelpClick. The constructor fills
 * the fields and keeps each clicked view, and unbind later clears both. unbind may run only once
 * per binding.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.activity;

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

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.view.FendeLioView;
import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.view.ProgressView;

/**
 * Binds the views and click handlers of FendeLioActivity's layout. Each required view must
 * exist with the expected type, or Butter Knife throws naming the field.
 */
public class FendeLioActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FendeLioActivity target;

  /**
   * These three views are kept only so that unbind can remove the listeners set on them.
   */
  private View levelView;

  private View controlView;

  private View helpView;

  @UiThread
  public FendeLioActivity_ViewBinding(final FendeLioActivity target, View source) {
    this.target = target;

    View view;
    target.ppv = Utils.findRequiredViewAsType(source, R.id.ppv, "field 'ppv'", FendeLioView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressView.class);
    // Looked up once as a plain View so the same view serves as both the bound field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.but_level, "field 'but_level' and method 'onLevelClick'");
    target.but_level = Utils.castView(view, R.id.but_level, "field 'but_level'", TextView.class);
    levelView = view;
    // DebouncingOnClickListener from Butter Knife drops repeated clicks that arrive in quick
    // succession before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLevelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.but_control, "field 'but_control' and method 'onControlClick'");
    target.but_control = Utils.castView(view, R.id.but_control, "field 'but_control'", Button.class);
    controlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onControlClick();
      }
    });
    target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", FrameLayout.class);
    // The help button has no field in the activity, only a click handler, so only the listener
    // view is kept.
    view = Utils.findRequiredView(source, R.id.but_help, "method 'onHelpClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FendeLioActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ppv = null;
    target.progress = null;
    target.but_level = null;
    target.but_control = null;
    target.ad_container = null;

    // Removing the listeners keeps the views from calling into the activity after it is released.
    levelView.setOnClickListener(null);
    levelView = null;
    controlView.setOnClickListener(null);
    controlView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
