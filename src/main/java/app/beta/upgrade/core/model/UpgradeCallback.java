package app.beta.upgrade.core.model;

/* The app's listener for the upgrade check (set UpgradeController.callback); without one the SDK shows toasts. */
public interface UpgradeCallback {

    /**
     * Called for UpgradeMessage 18 states -1, 0, 1 and 2, in this order.
     */
    void onUpgradeFailed(boolean manual);

    void onUpgradeSuccess(boolean manual);

    void onUpgradeNoVersion(boolean manual);

    void onUpgrading(boolean manual);
}
