/*
 * Holds a process-wide static list of UpgradeBase entries, created empty when the class loads, and
 * a static inProgress flag.
 */
package app.beta.upgrade;

import java.util.ArrayList;
import java.util.List;

public class UpgradeManager {
    public static boolean inProgress;
    public static List<UpgradeBase> upgradeList;

    static {
        UpgradeManager.upgradeList = new ArrayList<UpgradeBase>();
    }

    public UpgradeManager() {
        super();
    }
}
