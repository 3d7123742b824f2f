/*
 * Turns a numeric error code into a user-facing string from the app's string resources. getMessage
 * switches over twenty-three known codes in the 10xxx, 11xxx, 12xxx, 20001 and 30xxx groups, each
 * mapped to its own resource. Anything else falls back to a generic unknown-error string. The
 * class holds only constants and one static method and cannot be instantiated.
 */
package com.zenlevik.meow.common.errorcode;

import android.content.Context;

import com.zenlevik.meow.R;

public final class ErrorCode {

  private ErrorCode() {
  }

  /**
   * The constants are private, so callers pass raw ints; a value must equal one of these to get a
   * specific message.
   */
  private static final int ERROR_CODE_10001 = 10001;
  private static final int ERROR_CODE_10002 = 10002;
  private static final int ERROR_CODE_10003 = 10003;
  private static final int ERROR_CODE_10004 = 10004;
  private static final int ERROR_CODE_10005 = 10005;
  private static final int ERROR_CODE_10006 = 10006;
  private static final int ERROR_CODE_10007 = 10007;
  private static final int ERROR_CODE_10008 = 10008;
  private static final int ERROR_CODE_10009 = 10009;
  private static final int ERROR_CODE_10010 = 10010;

  private static final int ERROR_CODE_11001 = 11001;
  private static final int ERROR_CODE_11002 = 11002;
  private static final int ERROR_CODE_11003 = 11003;
  private static final int ERROR_CODE_11004 = 11004;
  private static final int ERROR_CODE_11005 = 11005;

  /**
   * This group starts at 12004, so 12001 to 12003 reach the default branch.
   */
  private static final int ERROR_CODE_12004 = 12004;
  private static final int ERROR_CODE_12005 = 12005;
  private static final int ERROR_CODE_12006 = 12006;
  private static final int ERROR_CODE_12007 = 12007;
  private static final int ERROR_CODE_12008 = 12008;

  private static final int ERROR_CODE_20001 = 20001;

  private static final int ERROR_CODE_30001 = 30001;

  /**
   * 30002 has no constant and so maps to the unknown-error message.
   */
  private static final int ERROR_CODE_30003 = 30003;

  /**
   * Needs a non-null Context because every branch, the default included, reads a resource through
   * it; the text comes from that context's resources for its current configuration.
   */
  public static String getMessage(Context context, int errorCode) {
    String message;
    // Example: 11003 hits its own case and returns error_code_11003, while 10011 matches nothing
    // and returns error_unknown.
    switch (errorCode) {
      case ERROR_CODE_10001:
        message = context.getString(R.string.error_code_10001);
        break;
      case ERROR_CODE_10002:
        message = context.getString(R.string.error_code_10002);
        break;
      case ERROR_CODE_10003:
        message = context.getString(R.string.error_code_10003);
        break;
      case ERROR_CODE_10004:
        message = context.getString(R.string.error_code_10004);
        break;
      case ERROR_CODE_10005:
        message = context.getString(R.string.error_code_10005);
        break;
      case ERROR_CODE_10006:
        message = context.getString(R.string.error_code_10006);
        break;
      case ERROR_CODE_10007:
        message = context.getString(R.string.error_code_10007);
        break;
      case ERROR_CODE_10008:
        message = context.getString(R.string.error_code_10008);
        break;
      case ERROR_CODE_10009:
        message = context.getString(R.string.error_code_10009);
        break;
      case ERROR_CODE_10010:
        message = context.getString(R.string.error_code_10010);
        break;
      case ERROR_CODE_11001:
        message = context.getString(R.string.error_code_11001);
        break;
      case ERROR_CODE_11002:
        message = context.getString(R.string.error_code_11002);
        break;
      case ERROR_CODE_11003:
        message = context.getString(R.string.error_code_11003);
        break;
      case ERROR_CODE_11004:
        message = context.getString(R.string.error_code_11004);
        break;
      case ERROR_CODE_11005:
        message = context.getString(R.string.error_code_11005);
        break;
      case ERROR_CODE_12004:
        message = context.getString(R.string.error_code_12004);
        break;
      case ERROR_CODE_12005:
        message = context.getString(R.string.error_code_12005);
        break;
      case ERROR_CODE_12006:
        message = context.getString(R.string.error_code_12006);
        break;
      case ERROR_CODE_12007:
        message = context.getString(R.string.error_code_12007);
        break;
      case ERROR_CODE_12008:
        message = context.getString(R.string.error_code_12008);
        break;
      case ERROR_CODE_20001:
        message = context.getString(R.string.error_code_20001);
        break;
      case ERROR_CODE_30001:
        message = context.getString(R.string.error_code_30001);
        break;
      case ERROR_CODE_30003:
        message = context.getString(R.string.error_code_30003);
        break;
      // Any unlisted value, including 0 and negatives, ends here, so every input gets some
      // message.
      default:
        message = context.getString(R.string.error_unknown);
        break;
    }
    return message;
  }

}
