/*
 * Asks the user to confirm leaving an activity in a cancelable dialog, using one lazily created
 * shared instance. Both buttons first call the activity's showFull. Cancel then dismisses the
 * dialog, while confirming passes a callback that finishes the activity, so the activity finishes
 * only when showFull runs that callback.
 */
package fendelio.tolsnad.com.puzzle.puppies.android.fendelio.view;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.puzzle.pokemon.android.R;

import fendelio.tolsnad.com.puzzle.puppies.android.fendelio.base.BaseActivity;

public class ExitDialogHelper {
    public static ExitDialogHelper getInstance() {
        return Holder.instance;
    }

    /**
     * The nested holder class is initialised only when getInstance first reads its field, which
     * creates the single instance lazily without explicit locking.
     */
    static class Holder {
        static ExitDialogHelper instance = new ExitDialogHelper();
    }

    public  void show(BaseActivity activity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.exist_content));
        builder.setCancelable(true);
        builder.setPositiveButton(activity.getString(com.tapjoy.android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                activity.showFull();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(activity.getString(R.string.exist), (DialogInterface dialog, int which) -> onExitConfirmed(activity, dialog, which));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    private static void onExitConfirmed(BaseActivity activity, DialogInterface dialog, int which) {
        // The dialog is not dismissed here; finish runs only through the callback handed to
        // showFull.
        activity.showFull(() -> finishActivity(activity));
    }

    private static void finishActivity(BaseActivity activity) {
        activity.finish();
    }

}
