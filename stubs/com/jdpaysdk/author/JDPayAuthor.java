/* Stand-in for the JD Pay SDK, which no registry serves: author opens the stand-in pay screen. */
package com.jdpaysdk.author;

import android.app.Activity;
import android.content.Intent;

public class JDPayAuthor {

  public void author(Activity activity, String orderId, String merchant, String appId, String signData, String extraInfo) {
    activity.startActivityForResult(new Intent(activity, JDPayActivity.class)
        .putExtra("orderId", orderId)
        .putExtra("merchant", merchant)
        .putExtra("appId", appId)
        .putExtra("signData", signData), 1024);
  }
}
