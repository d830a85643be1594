/*
 * Version code, name and description carried inside UpgradeInfo tags 8 to 10.
 */
package app.beta.upgrade.common;

public class UpgradeVersionInfo {
    public int versionCode;
    public String versionName = "";
    public String versionDesc = "";
}
