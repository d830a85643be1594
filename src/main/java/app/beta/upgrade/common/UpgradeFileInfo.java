/*
 * Path, length and MD5 of the upgrade file, filled by UpgradeInfo.readFrom.
 */
package app.beta.upgrade.common;

public class UpgradeFileInfo {
    public String path = "";
    public long fileLength;
    public String md5 = "";
}
