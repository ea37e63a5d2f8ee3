// Stand-in for the publisher LG SDK's init config, which no registry serves: it keeps the values.
package com.ss.union.gamecommon;

import com.ss.union.gamecommon.model.PrivacyTime;

public class LGConfig {
    public String appID;
    public int loginMode;
    public String channel;
    public boolean showFailToast;
    public String appName;
    public String companyName;
    public PrivacyTime privacyStart;
    public PrivacyTime privacyUpdate;
    public String companyAddress;
    public String abTestVersion;

    public static class Builder {
        private final LGConfig config = new LGConfig();

        public Builder appID(String appID) {
            config.appID = appID;
            return this;
        }

        public Builder loginMode(int loginMode) {
            config.loginMode = loginMode;
            return this;
        }

        public Builder mChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder showFailToast(boolean showFailToast) {
            config.showFailToast = showFailToast;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder appCompanyName(String companyName) {
            config.companyName = companyName;
            return this;
        }

        public Builder appPrivacyTime(PrivacyTime start, PrivacyTime update) {
            config.privacyStart = start;
            config.privacyUpdate = update;
            return this;
        }

        public Builder appCompanyRegisterAddress(String companyAddress) {
            config.companyAddress = companyAddress;
            return this;
        }

        public Builder abTestVersion(String abTestVersion) {
            config.abTestVersion = abTestVersion;
            return this;
        }

        public LGConfig build() {
            return config;
        }
    }
}
