/*
 * Reads values from an UpgradeInfo, its nested version and file info and one extras entry into
 * constructor locals. Nothing is kept in fields or returned, so constructing one has no effect
 * beyond those reads.
 */
package app.beta.upgrade.core;

import app.beta.upgrade.common.UpgradeFileInfo;
import app.beta.upgrade.common.UpgradeInfo;
import app.beta.upgrade.common.UpgradeVersionInfo;

public class UpgradeInfoLogger
{
    public UpgradeInfoLogger(final UpgradeInfo upgradeInfo) {
        // A null argument skips every read. A non-null one must have non-null versionInfo,
        // fileInfo and extras, or the dereference throws a NullPointerException out of the
        // constructor.
        if (upgradeInfo != null) {
            final String ownerPackageName = upgradeInfo.packageName;
            final String title = upgradeInfo.downloadUrl;
            final String newFeature = upgradeInfo.title;
            final long publishTime = upgradeInfo.timestamp;
            final int id = upgradeInfo.status;
            final byte upgradeType = upgradeInfo.type;
            final int popInterval = upgradeInfo.fileSize;
            final long versionInfo = upgradeInfo.updateTime;
            final UpgradeVersionInfo versionCode = upgradeInfo.versionInfo;
            final int versionName = versionCode.versionCode;
            final String installType = versionCode.versionName;
            final String versionDesc = versionCode.versionDesc;
            final UpgradeFileInfo downloadUrl = upgradeInfo.fileInfo;
            final String imagePopup = downloadUrl.path;
            final long fileLength = downloadUrl.fileLength;
            final String md5 = upgradeInfo.extras.get("IMG_title");
            final int strategyVersion = upgradeInfo.channel;
        }
    }
}
