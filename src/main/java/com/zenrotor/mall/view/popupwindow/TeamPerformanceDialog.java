/*
 * Shows a centered popup that tells an agent their level for the month, with wording picked from
 * the grade value and level type passed in at construction. The popup framework inflates the
 * layout named by getImplLayoutId and then calls onCreate, which binds the annotated views and
 * fills their text; tapping the container closes it.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrotor.mall.R;
import com.lxj.xpopup.core.CenterPopupView;

public class TeamPerformanceDialog extends CenterPopupView {
    @BindView(R.id.tv_agent_user_name)
    TextView tvAgentUserName;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.tv_level_desc)
    TextView tvLevelDesc;
    @BindView(R.id.tv_level_sub_desc)
    TextView tvLevelSubDesc;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    private String userName;
    /**
     * Selects the message branch in initView: 1, 0 and -1 each have wording, and any other value
     * leaves only the level name set with the other texts at their layout defaults.
     */
    private int levelGradle;
    private String level;
    /**
     * Only read when levelGradle is 0, where the values 0 and 1 pick between two wordings.
     */
    private int levelType;

    public TeamPerformanceDialog(Context context, String userName,String level, int levelGradle,int levelType) {
        super(context);
        this.userName = userName;
        this.levelGradle = levelGradle;
        this.level=level;
        this.levelType=levelType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, since the view fields stay null until ButterKnife
        // fills them from the inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvLevelName.setText(level);
        // The checks are separate ifs, but their conditions never overlap, so at most one branch
        // writes the texts; each puts a greeting line, a newline, then the user name.
        if (levelGradle==1) {
            tvAgentUserName.setText("恭喜您!\n" + userName);
            tvLevelDesc.setText("根据您上月的团队整体业绩");
            tvLevelSubDesc.setText("本月您的等级是"+level+"级别,升级级别延续两个自然月");
        }
        if (levelGradle==0 && levelType==0) {
            tvAgentUserName.setText("加油!\n" + userName);
            tvLevelDesc.setText("根据业绩延续");
            tvLevelSubDesc.setText("本月您的等级依然是"+level+"级别");
        }

        if (levelGradle==0 && levelType==1) {
            tvAgentUserName.setText("加油!\n" + userName);
            tvLevelDesc.setText("根据您上月的团队整体业绩");
            tvLevelSubDesc.setText("本月您的等级是"+level+"级别");
        }

        // Uses the same texts as the levelGradle 0, levelType 1 case.
        if (levelGradle==-1){
            tvAgentUserName.setText("加油!\n" + userName);
            tvLevelDesc.setText("根据您上月的团队整体业绩");
            tvLevelSubDesc.setText("本月您的等级是"+level+"级别");
        }
        // Tapping the container view is the only way this code closes the dialog.
        rlContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_team_performance;
    }


}
