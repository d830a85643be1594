package app.beta.upgrade.core.util;

import android.widget.Toast;

import app.beta.upgrade.core.model.UpgradeCallback;

/* A message the SDK posts to the UI thread: 5 = toast args[0]; 18 = tell the callback args[0] the state args[1]
   (-1 failed, 0 new version, 1 no new version, 2 checking) of the check (args[2] = manual). */
public class UpgradeMessage implements Runnable {
    private final int what;
    private final Object[] args;

    /**
     * For 18, args must be the callback, an Integer state and a Boolean manual. Other types fail
     * with ClassCastException in run.
     */
    public UpgradeMessage(int what, Object... args) {
        this.what = what;
        this.args = args;
    }

    @Override
    public void run() {
        if (what == 5) {
            // Needs UpgradeConfig.instance to be set.
            Toast.makeText(UpgradeConfig.instance.appContext, (String) args[0], Toast.LENGTH_SHORT).show();
        } else if (what == 18) {
            UpgradeCallback callback = (UpgradeCallback) args[0];
            boolean manual = (Boolean) args[2];
            // Any other state is ignored.
            switch ((Integer) args[1]) {
                case -1:
                    callback.onUpgradeFailed(manual);
                    break;
                case 0:
                    callback.onUpgradeSuccess(manual);
                    break;
                case 1:
                    callback.onUpgradeNoVersion(manual);
                    break;
                case 2:
                    callback.onUpgrading(manual);
                    break;
            }
        }
    }
}
