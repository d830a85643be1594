/*
 * Holds one int resource id, assigned in a static initializer.
 */
package app.beta.upgrade.core;

public final class UpgradeResIds
{
    public static final int activity_beta_active_alert;
    
    static {
        activity_beta_active_alert = 2131427359;
    }
}
