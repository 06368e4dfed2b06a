/*
 * Shows the privacy policy once, then hands off to MainActivity. onCreate reads a boolean from
 * private SharedPreferences. If it is already set, the activity opens MainActivity at once and
 * finishes. Otherwise it inflates the layout, sizes the scrolling content around the buttons, and
 * colours marked substrings. The OK button stores the flag and moves on. Cancel ends the process.
 */
package com.lorrotix.s2bstore

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.lorrotix.s2bstore.common.Constant
import com.lorrotix.s2bstore.databinding.ActivityPrivacyPolicyBinding

class PrivacyPolicyActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Assigned by isPrivacyPolicyAccepted, which onCreate calls first, so onClick sees it already
     * set.
     */
    var sp: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isPrivacyPolicyAccepted()) {
            startNextView()
        } else {
            initView()
        }
    }

    private fun startNextView() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Removing this activity keeps Back in MainActivity from returning to the policy screen.
        finish()
    }

    private fun isPrivacyPolicyAccepted(): Boolean {
        sp = getSharedPreferences("mySharedPreferences", MODE_PRIVATE)
        return sp!!.getBoolean(Constant.PRIVACY_POLICY, false)
    }

    private fun initView() {
        val binding = ActivityPrivacyPolicyBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))
        initContentLayoutHeight(binding.contentLayout, binding.bottomLayout)
        val text1 = SpannableString(getString(R.string.privacy_policy_content_one))
        // Each span starts at the found index and ends at start plus the matched text's length (4
        // here). The text must be present: a missing string gives -1 and setSpan throws.
        var txtIndex = getString(R.string.privacy_policy_content_one).indexOf("示例商城", 0, false)
        text1.setSpan(ForegroundColorSpan(getColor(R.color.privacy_policy_content_txt)), txtIndex, txtIndex + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        txtIndex = getString(R.string.privacy_policy_content_one).indexOf("演示虚构数码软件开发股份集团", 0, false)
        text1.setSpan(ForegroundColorSpan(getColor(R.color.privacy_policy_content_txt)), txtIndex, txtIndex + 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE)


        val text2 = SpannableString(getString(R.string.privacy_policy_content_two))
        txtIndex = getString(R.string.privacy_policy_content_two).indexOf("七、", 0, false)
        val txtEndIndex = getString(R.string.privacy_policy_content_two).indexOf("index.html", 0, false)
        // This colours everything from the section marker through the end of "index.html" (its
        // index + 10 characters).
        text2.setSpan(ForegroundColorSpan(getColor(R.color.privacy_policy_content_txt)), txtIndex, txtEndIndex + 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        txtIndex = getString(R.string.privacy_policy_content_two).indexOf("400", 0, false)
        text2.setSpan(ForegroundColorSpan(getColor(R.color.privacy_policy_content_txt)), txtIndex, txtIndex + 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        txtIndex = getString(R.string.privacy_policy_content_two).indexOf("demoshop", 0, false)
        text2.setSpan(ForegroundColorSpan(getColor(R.color.privacy_policy_content_txt)), txtIndex, txtIndex + 26, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        txtIndex = getString(R.string.privacy_policy_content_two).lastIndexOf("400", ignoreCase = false)
        text2.setSpan(ForegroundColorSpan(getColor(R.color.privacy_policy_content_txt)), txtIndex, txtIndex + 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        txtIndex = getString(R.string.privacy_policy_content_two).lastIndexOf("demoshop", ignoreCase = false)
        text2.setSpan(ForegroundColorSpan(getColor(R.color.privacy_policy_content_txt)), txtIndex, txtIndex + 26, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        binding.contentOneTxt.text = text1
        binding.contentTwoTxt.text = text2

        binding.okBtn.setOnClickListener(this)
        binding.cancelBtn.setOnClickListener(this)
    }

    //思路： 设置内容的大小 = 屏幕的高度 - 底部按钮布局的高度 - 状态栏的高度
    private fun initContentLayoutHeight(contentLayout: LinearLayout, bottomLayout: LinearLayout) {
        val screenHeight = windowManager.defaultDisplay.height
        val layoutParams = contentLayout.layoutParams
        //设置内容高度
        bottomLayout.measure(0, 0)
        // Example: screen 1920 px, buttons 150 px, density 3 gives a status bar of ceil(75) = 75,
        // so the content height is 1920 − 150 − 75 = 1695.
        layoutParams.height = screenHeight - bottomLayout.measuredHeight - getStatusBarHeight().toInt()
        Log.d("PrivacyPolicyActivity", "===> ${layoutParams.height}")
        contentLayout.layoutParams = layoutParams
    }

    private fun getStatusBarHeight(): Double {
        val metrics = resources.displayMetrics
        // A fixed 25 dp estimate converted to pixels and rounded up, not a measured inset.
        return Math.ceil((25 * metrics.density).toDouble())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ok_btn -> {
                // commit writes synchronously before the hand-off. If sp were null, the chain does
                // nothing.
                sp?.edit()?.putBoolean(Constant.PRIVACY_POLICY, true)?.commit()
                startNextView()
            }
            // Kills the whole app process rather than only finishing this activity.
            R.id.cancel_btn -> android.os.Process.killProcess(android.os.Process.myPid())
            else -> {
                // Do nothing
            }
        }
    }
}
