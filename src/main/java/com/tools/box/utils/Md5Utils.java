package com.tools.box.utils;

import android.content.Context;

import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class Md5Utils {

  /** Lower-case hex MD5 of the UTF-8 bytes of {@code text}. */
  public static String md5(String text) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) {
        // & 0xff drops the byte's sign and %02x pads to two digits: byte -1 becomes "ff" and 10
        // becomes "0a". The 16 bytes give 32 characters.
        hex.append(String.format("%02x", b & 0xff));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform must provide MD5, so this is not expected to be reached.
      throw new IllegalStateException(e);
    }
  }

  /** Carrier name (Chinese) of a national number in the given country, from libphonenumber's carrier data. */
  public static String getCarrier(Context context, String phone, int countryCode) {
    Phonenumber.PhoneNumber number = new Phonenumber.PhoneNumber();
    number.setCountryCode(countryCode);
    // phone must be digits only, without the country code. Anything else throws
    // NumberFormatException.
    number.setNationalNumber(Long.parseLong(phone));
    return PhoneNumberToCarrierMapper.getInstance().getNameForNumber(number, Locale.CHINESE);
  }
}
