/*
 * Binds the header holder's fields to views found in a given header layout, sends clicks on the
 * copy-code label to the holder's onClick, and undoes all of it on unbind. The constructor runs
 * once per holder, through ButterKnife.bind in the holder's constructor. unbind clears the stored
 * target first, so a second call throws instead of touching fields that are already null. The
 * copy-code view gets its own field because it is the only view carrying a listener that must be
 * removed.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zenrotor.mall.old.MyUtils.RatingBars;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineEvaluateActivity$HeaderViewHoder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private MineEvaluateActivity.HeaderViewHoder target;

  /**
   * Copy-code view, kept so unbind can still remove its click listener after the holder's field
   * has been nulled.
   */
  private View tvInviteCodeCopyView;

  public MineEvaluateActivity$HeaderViewHoder_ViewBinding(final MineEvaluateActivity.HeaderViewHoder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and throws an exception naming the field if the view is
    // missing or is not of the requested class. A header layout that drops any of these ids
    // therefore fails at bind time, not later.
    target.imgHeadPic = Utils.findRequiredViewAsType(source, R.id.img_head_pic, "field 'imgHeadPic'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    View view;
    // Looked up and cast in two steps because the same view is both stored in a field and given a
    // listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_invite_code_copy, "field 'tvInviteCodeCopy' and method 'onClick'");
    target.tvInviteCodeCopy = Utils.castView(view, R.id.tv_invite_code_copy, "field 'tvInviteCodeCopy'", TextView.class);
    tvInviteCodeCopyView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a fast double
    // tap runs the copy handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rbStartUpdateSpeed = Utils.findRequiredViewAsType(source, R.id.rb_start_update_speed, "field 'rbStartUpdateSpeed'", RatingBars.class);
    target.tvUpdateSpeed = Utils.findRequiredViewAsType(source, R.id.tv_update_speed, "field 'tvUpdateSpeed'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rbDealWithQuestion = Utils.findRequiredViewAsType(source, R.id.rb_deal_with_question, "field 'rbDealWithQuestion'", RatingBars.class);
    target.tvDealWithQuestion = Utils.findRequiredViewAsType(source, R.id.tv_deal_with_question, "field 'tvDealWithQuestion'", TextView.class);
    target.tvAvg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'tvAvg'", TextView.class);
    target.rbDealWithAttitude = Utils.findRequiredViewAsType(source, R.id.rb_deal_with_attitude, "field 'rbDealWithAttitude'", RatingBars.class);
    target.tvDealWithAttitude = Utils.findRequiredViewAsType(source, R.id.tv_deal_with_attitude, "field 'tvDealWithAttitude'", TextView.class);
    target.imgHonorLevelOne = Utils.findRequiredViewAsType(source, R.id.img_honor_level_one, "field 'imgHonorLevelOne'", ImageView.class);
    target.imgHonorLevelTwo = Utils.findRequiredViewAsType(source, R.id.img_honor_level_two, "field 'imgHonorLevelTwo'", ImageView.class);
    target.imgHonorLevelThree = Utils.findRequiredViewAsType(source, R.id.img_honor_level_three, "field 'imgHonorLevelThree'", ImageView.class);
    target.imgHonorLevelFour = Utils.findRequiredViewAsType(source, R.id.img_honor_level_four, "field 'imgHonorLevelFour'", ImageView.class);
    target.imgHonorLevelFive = Utils.findRequiredViewAsType(source, R.id.img_honor_level_five, "field 'imgHonorLevelFive'", ImageView.class);
    target.rbReturnVisit = Utils.findRequiredViewAsType(source, R.id.rb_return_visit, "field 'rbReturnVisit'", RatingBars.class);
    target.tvReturnVisit = Utils.findRequiredViewAsType(source, R.id.tv_return_visit, "field 'tvReturnVisit'", TextView.class);
  }

  @Override
  public void unbind() {
    MineEvaluateActivity.HeaderViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadPic = null;
    target.tvNickName = null;
    target.tvInviteCode = null;
    target.tvInviteCodeCopy = null;
    target.rbStartUpdateSpeed = null;
    target.tvUpdateSpeed = null;
    target.tvTotal = null;
    target.rbDealWithQuestion = null;
    target.tvDealWithQuestion = null;
    target.tvAvg = null;
    target.rbDealWithAttitude = null;
    target.tvDealWithAttitude = null;
    target.imgHonorLevelOne = null;
    target.imgHonorLevelTwo = null;
    target.imgHonorLevelThree = null;
    target.imgHonorLevelFour = null;
    target.imgHonorLevelFive = null;
    target.rbReturnVisit = null;
    target.tvReturnVisit = null;

    // Removing the listener drops the anonymous class's reference to the holder, which would
    // otherwise stay reachable from the view.
    tvInviteCodeCopyView.setOnClickListener(null);
    tvInviteCodeCopyView = null;
  }
}
