/*
 * Serializable holder for one batch of team data: paging fields (total, hasNextPage), four
 * headline counts, and a list of per-member rows. The four counts carry the same names and order
 * as the parameters of MineTeamView.bindMineTeamDataToUI. The RowsBean type is what
 * MineTeamFragmentView and TeamProxySearchView receive and what ProxyInfoView hands back after a
 * remark setting. Every accessor reads or writes its field directly, with no validation, copying
 * or derived values.
 */
package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;
import java.util.List;

public class MineTeamBean implements Serializable {

    /**
     * total is stored apart from rows, so nothing here makes it equal rows.size(); it reads 0 when
     * unset.
     */
    private int total;
    /**
     * These four ints default to 0 when absent, so a zero count and a missing count look the same
     * to callers.
     */
    private int firstAgentCount;
    private int firstMemberCount;
    private int secondAgentCount;
    private int secondMemberCount;
    /**
     * Null until setRows is called; getRows returns this same list, so changes a caller makes to
     * it show through this object.
     */
    private List<RowsBean> rows;
    /**
     * The accessors are isHasNextPage/setHasNextPage, so the JavaBeans property name is
     * hasNextPage; the field reads false when unset.
     */
    private boolean hasNextPage;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getFirstAgentCount() {
        return firstAgentCount;
    }

    public void setFirstAgentCount(int firstAgentCount) {
        this.firstAgentCount = firstAgentCount;
    }

    public int getFirstMemberCount() {
        return firstMemberCount;
    }

    public void setFirstMemberCount(int firstMemberCount) {
        this.firstMemberCount = firstMemberCount;
    }

    public int getSecondAgentCount() {
        return secondAgentCount;
    }

    public void setSecondAgentCount(int secondAgentCount) {
        this.secondAgentCount = secondAgentCount;
    }

    public int getSecondMemberCount() {
        return secondMemberCount;
    }

    public void setSecondMemberCount(int secondMemberCount) {
        this.secondMemberCount = secondMemberCount;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One entry of the rows list, declared static so it can be created and serialized without an
     * enclosing MineTeamBean. Its field names are all lowercase, and each accessor simply
     * capitalises the first letter, for example getLastthreemonthordertotal.
     */
    public static class RowsBean implements Serializable {

        private String addresslocation;
        private String registerinvitecodetype;
        private String agentinvitecode;
        /**
         * This amount, commission and ordertotal are doubles, so they read 0.0 when unset and
         * carry binary floating-point rounding.
         */
        private double lastthreemonthordertotal;
        /**
         * Held as a String, while joindate and agenttime are longs; this class converts none of
         * them.
         */
        private String lastactiveon;
        private String headimage;
        private String mid;
        private String nickname;
        /**
         * joindate and agenttime read 0 when unset, and this class fixes no unit or epoch for
         * them.
         */
        private long joindate;
        private double commission;
        private int membernum;
        private long agenttime;
        private String agentid;
        /**
         * remarkname, remarkmobile, remarkaddress, remarklabel and remarkinfo are plain strings,
         * null until set, with no length or format checks here.
         */
        private String remarkname;
        private String remarkmobile;
        private String remarkaddress;
        private int ordernum;
        private double ordertotal;
        /**
         * The accessors are isAgent/setAgent, which gives the JavaBeans property name agent; the
         * field reads false when unset.
         */
        private boolean agent;
        /**
         * An int here, while UserInfoBean keeps level as a String, so the two cannot be assigned
         * to each other directly.
         */
        private int level;
        private String remarklabel;
        private String remarkinfo;

        public String getAddresslocation() {
            return addresslocation;
        }

        public void setAddresslocation(String addresslocation) {
            this.addresslocation = addresslocation;
        }

        public String getRegisterinvitecodetype() {
            return registerinvitecodetype;
        }

        public void setRegisterinvitecodetype(String registerinvitecodetype) {
            this.registerinvitecodetype = registerinvitecodetype;
        }

        public String getAgentinvitecode() {
            return agentinvitecode;
        }

        public void setAgentinvitecode(String agentinvitecode) {
            this.agentinvitecode = agentinvitecode;
        }

        public double getLastthreemonthordertotal() {
            return lastthreemonthordertotal;
        }

        public void setLastthreemonthordertotal(double lastthreemonthordertotal) {
            this.lastthreemonthordertotal = lastthreemonthordertotal;
        }

        public String getLastactiveon() {
            return lastactiveon;
        }

        public void setLastactiveon(String lastactiveon) {
            this.lastactiveon = lastactiveon;
        }

        public String getHeadimage() {
            return headimage;
        }

        public void setHeadimage(String headimage) {
            this.headimage = headimage;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getJoindate() {
            return joindate;
        }

        public void setJoindate(long joindate) {
            this.joindate = joindate;
        }

        public double getCommission() {
            return commission;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public int getMembernum() {
            return membernum;
        }

        public void setMembernum(int membernum) {
            this.membernum = membernum;
        }

        public long getAgenttime() {
            return agenttime;
        }

        public void setAgenttime(long agenttime) {
            this.agenttime = agenttime;
        }

        public int getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(int ordernum) {
            this.ordernum = ordernum;
        }

        public double getOrdertotal() {
            return ordertotal;
        }

        public void setOrdertotal(double ordertotal) {
            this.ordertotal = ordertotal;
        }

        public boolean isAgent() {
            return agent;
        }

        public void setAgent(boolean agent) {
            this.agent = agent;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getAgentid() {
            return agentid;
        }

        public void setAgentid(String agentid) {
            this.agentid = agentid;
        }

        public String getRemarkname() {
            return remarkname;
        }

        public void setRemarkname(String remarkname) {
            this.remarkname = remarkname;
        }

        public String getRemarklabel() {
            return remarklabel;
        }

        public void setRemarklabel(String remarklabel) {
            this.remarklabel = remarklabel;
        }

        public String getRemarkmobile() {
            return remarkmobile;
        }

        public void setRemarkmobile(String remarkmobile) {
            this.remarkmobile = remarkmobile;
        }

        public String getRemarkaddress() {
            return remarkaddress;
        }

        public void setRemarkaddress(String remarkaddress) {
            this.remarkaddress = remarkaddress;
        }

        public String getRemarkinfo() {
            return remarkinfo;
        }

        public void setRemarkinfo(String remarkinfo) {
            this.remarkinfo = remarkinfo;
        }
    }
}
