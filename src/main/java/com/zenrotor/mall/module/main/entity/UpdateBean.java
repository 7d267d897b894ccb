/*
 * Wraps the version-check answer: a data object carrying the version name, whether to show a
 * popup, whether the update is forced, the message text and the download address.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

/**
 * Answer of the version check.
 */
public class UpdateBean implements Serializable {

    private DataBean data;

    /**
     * Returns null when the answer carried no data, so callers must check it before reading the
     * fields.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /** Version name, e.g. "1.9.7". */
        private String versions;
        private boolean popFlag;
        private boolean forceFlag;
        private String updateMessage;
        private String downUrl;

        public String getVersions() {
            return versions;
        }

        /**
         * Both flags default to false when they are absent, so a missing value reads as no popup
         * and no forced update.
         */
        public boolean getPopFlag() {
            return popFlag;
        }

        public boolean getForceFlag() {
            return forceFlag;
        }

        public String getUpdateMessage() {
            return updateMessage;
        }

        public String getDownUrl() {
            return downUrl;
        }
    }
}
