/* Stand-in for the JD Pay SDK's pay screen: no pay service is reached, so every order is unpaid. */
package com.jdpaysdk.author;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public class JDPayActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String result = "{\"orderId\":" + JSONObject.quote(getIntent().getStringExtra("orderId")) + ",\"paid\":false}";
    setResult(1024, new Intent().putExtra("jdpay_Result", result));
    finish();
  }
}
