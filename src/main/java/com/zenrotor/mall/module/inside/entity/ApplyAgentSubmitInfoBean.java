/*
 * Plain mutable holder for the agent application. Every field starts null and is filled through
 * its own setter, one per input. applyId can be written but not read back here, so it only travels
 * outward.
 */
package com.zenrotor.mall.module.inside.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The agent application form: filled by the form, sent as form fields or as a JSON body, and read back
 * from the server to prefill the form.
 */
public class ApplyAgentSubmitInfoBean implements Serializable {

    /**
     * The ID card pictures as a list of strings, kept in the order the setter received them.
     */
    private List<String> idCardPic;
    private String applyId;
    private String gender;
    /** A Boolean, so a body built with only the apply id (cancel) carries no marry field. */
    private Boolean marry;
    private String education;
    private String job;
    /**
     * Location and the other text fields are stored exactly as given; this class does no trimming
     * or validation.
     */
    private String location;
    private String idCard;
    private String mobile;
    private String realName;

    public List<String> getIdCardPic() {
        return idCardPic;
    }

    public void setIdCardPic(List<String> idCardPic) {
        this.idCardPic = idCardPic;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMarry(Boolean marry) {
        this.marry = marry;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Returns the wrapper, so null means the marriage answer was never set. Unboxing that null
     * into a boolean would throw a NullPointerException.
     */
    public Boolean isMarry() {
        return marry;
    }
}
