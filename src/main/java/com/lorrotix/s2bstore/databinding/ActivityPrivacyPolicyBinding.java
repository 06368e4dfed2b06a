/*
 * Looks up the views of the privacy policy layout once and holds them in public final fields, so
 * callers skip repeated findViewById calls. inflate builds the layout with no parent. The private
 * constructor then casts the root to RelativeLayout and resolves each child by id. getRoot hands
 * that root back for the caller to attach.
 */
package com.lorrotix.s2bstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrotix.s2bstore.R;

/** View binding for activity_privacy_policy, written by hand. */
public final class ActivityPrivacyPolicyBinding {

  private final RelativeLayout rootView;
  public final LinearLayout bottomLayout;
  public final Button cancelBtn;
  public final LinearLayout contentLayout;
  public final TextView contentOneTxt;
  public final TextView contentTwoTxt;
  public final Button okBtn;

  /**
   * Each lookup returns null if the layout has no view with that id, and nothing here checks for
   * that.
   */
  private ActivityPrivacyPolicyBinding(RelativeLayout rootView) {
    this.rootView = rootView;
    this.bottomLayout = rootView.findViewById(R.id.bottom_layout);
    this.cancelBtn = rootView.findViewById(R.id.cancel_btn);
    this.contentLayout = rootView.findViewById(R.id.content_layout);
    this.contentOneTxt = rootView.findViewById(R.id.content_one_txt);
    this.contentTwoTxt = rootView.findViewById(R.id.content_two_txt);
    this.okBtn = rootView.findViewById(R.id.ok_btn);
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout is not added to any container. The
    // cast throws ClassCastException if the layout's root is not a RelativeLayout.
    View root = inflater.inflate(R.layout.activity_privacy_policy, null, false);
    return new ActivityPrivacyPolicyBinding((RelativeLayout) root);
  }
}
