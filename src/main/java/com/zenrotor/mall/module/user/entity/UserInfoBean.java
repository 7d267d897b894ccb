/*
 * Serializable holder for user values, where every field has a matching getter and setter that
 * reads or writes it directly, with no validation or derived state. Boolean accessors follow the
 * is/set pattern. The two fields whose names already begin with is (isAgent, isBlack) get the
 * accessors isAgent()/setAgent and isBlack()/setBlack. Dates and times are kept as strings and
 * balance as a double, and every primitive field reads 0 or false until it is set.
 */
package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    private String id;
    /**
     * The flag booleans in this class read false when absent, so an unset flag and an explicit
     * false cannot be told apart.
     */
    private boolean inviteTaskFlag;
    private String mobile;
    private boolean oneTeamFlag;
    private boolean superTeamFlag;
    /**
     * levelShowCount is an int kept apart from the levelShowFlag boolean, and nothing here keeps
     * the two consistent.
     */
    private int levelShowCount;
    private boolean styleCompleteFlag;
    private boolean agentServiceFlag;
    /**
     * agentType is an int held separately from the isAgent boolean, and this class does not derive
     * one from the other.
     */
    private int agentType;
    private boolean pointsFlag;
    /**
     * toReceivePoints and points are independent ints; no accessor adds them, caps them or checks
     * them for negatives.
     */
    private int toReceivePoints;
    private int levelType;
    /**
     * levelUrl, level, levelTime, levelType and levelGradle are each set on their own, so a caller
     * may see them out of step with one another.
     */
    private String levelUrl;
    private boolean complete;
    private String avatarUrl;
    /**
     * birthDay, levelTime and registTime are strings that this class never parses, so their format
     * comes only from whoever sets them.
     */
    private String birthDay;
    private String nickName;
    private String sex;
    private String levelTime;
    /**
     * balance is a double, which reads 0.0 when unset and is subject to binary floating-point
     * rounding.
     */
    private double balance;
    private int points;
    /**
     * JavaBeans introspection reports this property as agent, not isAgent, because the getter is
     * isAgent() and the setter is setAgent.
     */
    private boolean isAgent;
    private String staffId;
    private int levelGradle;
    /**
     * level is a String here, while MineTeamBean.RowsBean keeps level as an int.
     */
    private String level;
    /**
     * applyAgent and applyAgentFlag are two separate booleans, each with its own accessors, and
     * nothing here ties them together.
     */
    private boolean applyAgent;
    private String wxUnionId;
    private String location;
    private String registTime;
    /**
     * msgCount, focusCount, staffApplyCount and couponCount are plain ints that read 0 when unset
     * and have no bounds checks.
     */
    private int msgCount;
    private String job;
    /**
     * Follows the same pattern as isAgent: the accessors are isBlack()/setBlack, so the property
     * name is black.
     */
    private boolean isBlack;
    private int focusCount;
    private int staffApplyCount;

    private int couponCount;
    private boolean commissionFlag;
    private boolean levelShowFlag;
    private boolean applyAgentFlag;
    public boolean isInviteTaskFlag() {
        return inviteTaskFlag;
    }

    public void setInviteTaskFlag(boolean inviteTaskFlag) {
        this.inviteTaskFlag = inviteTaskFlag;
    }

    public boolean isOneTeamFlag() {
        return oneTeamFlag;
    }

    public void setOneTeamFlag(boolean oneTeamFlag) {
        this.oneTeamFlag = oneTeamFlag;
    }

    public boolean isSuperTeamFlag() {
        return superTeamFlag;
    }

    public void setSuperTeamFlag(boolean superTeamFlag) {
        this.superTeamFlag = superTeamFlag;
    }

    public boolean isStyleCompleteFlag() {
        return styleCompleteFlag;
    }

    public void setStyleCompleteFlag(boolean styleCompleteFlag) {
        this.styleCompleteFlag = styleCompleteFlag;
    }

    public int getAgentType() {
        return agentType;
    }

    public void setAgentType(int agentType) {
        this.agentType = agentType;
    }

    public boolean isPointsFlag() {
        return pointsFlag;
    }

    public void setPointsFlag(boolean pointsFlag) {
        this.pointsFlag = pointsFlag;
    }

    public int getToReceivePoints() {
        return toReceivePoints;
    }

    public void setToReceivePoints(int toReceivePoints) {
        this.toReceivePoints = toReceivePoints;
    }

    public int getLevelType() {
        return levelType;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public int getLevelGradle() {
        return levelGradle;
    }

    public void setLevelGradle(int levelGradle) {
        this.levelGradle = levelGradle;
    }

    public int getLevelShowCount() {
        return levelShowCount;
    }

    public void setLevelShowCount(int levelShowCount) {
        this.levelShowCount = levelShowCount;
    }

    public boolean isLevelShowFlag() {
        return levelShowFlag;
    }

    public void setLevelShowFlag(boolean levelShowFlag) {
        this.levelShowFlag = levelShowFlag;
    }

    public boolean isApplyAgent() {
        return applyAgent;
    }

    public void setApplyAgent(boolean applyAgent) {
        this.applyAgent = applyAgent;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLevelTime() {
        return levelTime;
    }

    public void setLevelTime(String levelTime) {
        this.levelTime = levelTime;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public boolean isAgent() {
        return isAgent;
    }

    /**
     * The parameter is named agent, so the plain assignment below writes the field isAgent without
     * needing a this. prefix.
     */
    public void setAgent(boolean agent) {
        isAgent = agent;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getWxUnionId() {
        return wxUnionId;
    }

    public void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRegistTime() {
        return registTime;
    }

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public boolean isBlack() {
        return isBlack;
    }

    /**
     * As with setAgent, the parameter name black differs from the field isBlack, so no this.
     * prefix is needed.
     */
    public void setBlack(boolean black) {
        isBlack = black;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public int getStaffApplyCount() {
        return staffApplyCount;
    }

    public void setStaffApplyCount(int staffApplyCount) {
        this.staffApplyCount = staffApplyCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public boolean isCommissionFlag() {
        return commissionFlag;
    }

    public void setCommissionFlag(boolean commissionFlag) {
        this.commissionFlag = commissionFlag;
    }

    public boolean isApplyAgentFlag() {
        return applyAgentFlag;
    }

    public void setApplyAgentFlag(boolean applyAgentFlag) {
        this.applyAgentFlag = applyAgentFlag;
    }

    public boolean isAgentServiceFlag() {
        return agentServiceFlag;
    }

    public void setAgentServiceFlag(boolean agentServiceFlag) {
        this.agentServiceFlag = agentServiceFlag;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }
}
