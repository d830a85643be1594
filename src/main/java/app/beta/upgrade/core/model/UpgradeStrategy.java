/*
 * Wraps an UpgradeInfo with its save time so UpgradeUtils can store it as a Parcel. The info goes
 * in as one tagged byte array, followed by the time.
 */
package app.beta.upgrade.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.beta.upgrade.common.UpgradeInfo;
import crashreport.log.TaggedInputStream;
import crashreport.log.TaggedOutputStream;

/* A received strategy as the SDK stores it ("app.upgrade.strategy.bch"): the info and when it was saved. */
public class UpgradeStrategy implements Parcelable {
    public UpgradeInfo info;
    public long saveTime;

    public static final Parcelable.Creator<UpgradeStrategy> CREATOR = new Parcelable.Creator<UpgradeStrategy>() {
        @Override
        public UpgradeStrategy createFromParcel(Parcel in) {
            // Fields are read in the order writeToParcel wrote them: the byte array first, then
            // the long.
            UpgradeInfo info = new UpgradeInfo();
            info.readFrom(new TaggedInputStream(in.createByteArray()));
            return new UpgradeStrategy(info, in.readLong());
        }

        @Override
        public UpgradeStrategy[] newArray(int size) {
            return new UpgradeStrategy[size];
        }
    };

    public UpgradeStrategy(UpgradeInfo info, long saveTime) {
        this.info = info;
        this.saveTime = saveTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // info must be non-null here; its tagged bytes are written as a single array, so the
        // parcel holds a self-contained copy.
        TaggedOutputStream out = new TaggedOutputStream();
        info.writeTo(out);
        dest.writeByteArray(out.toByteArray());
        dest.writeLong(saveTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
