/*
 * Binds the header holder of the agent search screen to its layout. The constructor looks up
 * eleven views by id under source, stores them in the holder's fields, and attaches debounced
 * click listeners to the invite-code copy text and the more-info icon, both forwarding to the
 * holder's onClick. unbind may run only once; afterwards the holder's view fields are null and
 * both listeners are removed.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchAgentActivity$HeaderViewHoder_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind; unbind sets it to null so that a second call can be
   * detected.
   */
  private SearchAgentActivity.HeaderViewHoder target;

  /**
   * Kept apart from the holder field because unbind still needs this view to clear its listener
   * after the holder's fields are nulled.
   */
  private View tvInviteCodeCopyView;

  private View imgAgentMoreInfoView;

  public SearchAgentActivity$HeaderViewHoder_ViewBinding(
      final SearchAgentActivity.HeaderViewHoder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent under source or the view has another type.
    target.imgAgentHeadPic = Utils.findRequiredViewAsType(source, R.id.img_agent_head_pic, "field 'imgAgentHeadPic'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    // Looked up untyped first because the same view also gets a listener, and the description
    // names both the field and the method so a failure message covers both uses.
    view = Utils.findRequiredView(source, R.id.tv_invite_code_copy, "field 'tvInviteCodeCopy' and method 'onClick'");
    target.tvInviteCodeCopy = Utils.castView(view, R.id.tv_invite_code_copy, "field 'tvInviteCodeCopy'", TextView.class);
    tvInviteCodeCopyView = view;
    // Debounced so that a quick double tap runs onClick once instead of copying twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHonorLevel = Utils.findRequiredViewAsType(source, R.id.tv_honor_level, "field 'tvHonorLevel'", TextView.class);
    target.imgHonorLevelOne = Utils.findRequiredViewAsType(source, R.id.img_honor_level_one, "field 'imgHonorLevelOne'", ImageView.class);
    target.imgHonorLevelTwo = Utils.findRequiredViewAsType(source, R.id.img_honor_level_two, "field 'imgHonorLevelTwo'", ImageView.class);
    target.imgHonorLevelThree = Utils.findRequiredViewAsType(source, R.id.img_honor_level_three, "field 'imgHonorLevelThree'", ImageView.class);
    target.imgHonorLevelFour = Utils.findRequiredViewAsType(source, R.id.img_honor_level_four, "field 'imgHonorLevelFour'", ImageView.class);
    target.imgHonorLevelFive = Utils.findRequiredViewAsType(source, R.id.img_honor_level_five, "field 'imgHonorLevelFive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_agent_more_info, "field 'imgAgentMoreInfo' and method 'onClick'");
    target.imgAgentMoreInfo = Utils.castView(view, R.id.img_agent_more_info, "field 'imgAgentMoreInfo'", ImageView.class);
    imgAgentMoreInfoView = view;
    // Same debounced forwarding for the more-info icon, so a double tap does not open two score
    // popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAgentActivity.HeaderViewHoder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAgentHeadPic = null;
    target.tvUserName = null;
    target.tvInviteCode = null;
    target.tvInviteCodeCopy = null;
    target.tvHonorLevel = null;
    target.imgHonorLevelOne = null;
    target.imgHonorLevelTwo = null;
    target.imgHonorLevelThree = null;
    target.imgHonorLevelFour = null;
    target.imgHonorLevelFive = null;
    target.imgAgentMoreInfo = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // holder reachable.
    tvInviteCodeCopyView.setOnClickListener(null);
    tvInviteCodeCopyView = null;
    imgAgentMoreInfoView.setOnClickListener(null);
    imgAgentMoreInfoView = null;
  }
}
