/*
 * Looks up a phone number under country code 86. The button handler reads the edit text and shows
 * two results: the region from libphonenumber's offline geocoder in the Chinese locale, and the
 * carrier returned by Md5Utils.getCarrier. The binding is inflated in onCreate, and every later
 * access goes through getBinding.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tools.box.binding.PhoneBinding;
import com.tools.box.dialog.BaseActivity;
import com.tools.box.utils.Md5Utils;

import java.util.Locale;
import java.util.Objects;

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;

public final class PhoneActivity extends BaseActivity {
  private PhoneBinding binding;

  /**
   * The input must be all digits and fit in a long, or Long.parseLong throws
   * NumberFormatException; for example "13800000000" becomes national number 13800000000 under
   * code 86.
   */
  private final String getAttribution(String phone) {
    PhoneNumberOfflineGeocoder geoCoder = PhoneNumberOfflineGeocoder.getInstance();
    long pn = Long.parseLong(phone); // phone number
    PhoneNumber p = new PhoneNumber();
    p.setCountryCode(86);
    p.setNationalNumber(pn);
    String str = geoCoder.getDescriptionForNumber(p, Locale.CHINESE); // 归属地
    return str;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    binding = PhoneBinding.inflate(getLayoutInflater());
    setContentView(getBinding().getRoot());
    getBinding()
        .titleBar.backImage.setOnClickListener(
            view -> {
              finish();
            });
    getBinding().titleBar.titleText.setText("手机号码查询");
    getBinding()
        .button.setOnClickListener(
            view -> {
              // An empty field only raises a toast and leaves both result lines unchanged.
              if (TextUtils.isEmpty(getBinding().editText.getText())) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
              } else {
                getBinding()
                    .cardType
                    .setText(
                        "归属地："
                            + getAttribution(getBinding().editText.getText().toString()));
                getBinding()
                    .yunyingshang
                    .setText(
                        "运营商："
                            + Md5Utils.getCarrier(
                                this, getBinding().editText.getText().toString(), 86));
              }
            });
  }

  /**
   * Throws NullPointerException if called before onCreate assigns the binding.
   */
  public final PhoneBinding getBinding() {
    PhoneBinding binding = this.binding;
    Objects.requireNonNull(binding);
    return binding;
  }
}
