// Stand-in for the ad SDK (com.android.whatissdk), which no registry serves: it fetches and shows no
// real ads. See the README.
package com.android.whatissdk.info;

/**
 * The daemon's settings: notification and shortcut texts and icons. build() makes the config the
 * current one, which WhatIsSdk.initDaemon takes up.
 */
public class WhatIsConfig {

    public static WhatIsConfig current;

    public final String flurryKey;
    public final String notifyContent;
    public final String notifyTitle;
    public final int notifyIcon;
    public final Class<?> mainActivity;
    public final String shortCutName;
    public final int shortCutIcon;

    private WhatIsConfig(Builder builder) {
        flurryKey = builder.flurryKey;
        notifyContent = builder.notifyContent;
        notifyTitle = builder.notifyTitle;
        notifyIcon = builder.notifyIcon;
        mainActivity = builder.mainActivity;
        shortCutName = builder.shortCutName;
        shortCutIcon = builder.shortCutIcon;
    }

    public static class Builder {
        private String flurryKey;
        private String notifyContent;
        private String notifyTitle;
        private int notifyIcon;
        private Class<?> mainActivity;
        private String shortCutName;
        private int shortCutIcon;

        public Builder setFlurryKey(String flurryKey) {
            this.flurryKey = flurryKey;
            return this;
        }

        public Builder setNotifyContent(String notifyContent) {
            this.notifyContent = notifyContent;
            return this;
        }

        public Builder setNotifyTitle(String notifyTitle) {
            this.notifyTitle = notifyTitle;
            return this;
        }

        public Builder setNotifyIcon(int notifyIcon) {
            this.notifyIcon = notifyIcon;
            return this;
        }

        public Builder setMainActivity(Class<?> mainActivity) {
            this.mainActivity = mainActivity;
            return this;
        }

        public Builder setShortCutName(String shortCutName) {
            this.shortCutName = shortCutName;
            return this;
        }

        public Builder setShortCutIcon(int shortCutIcon) {
            this.shortCutIcon = shortCutIcon;
            return this;
        }

        public WhatIsConfig build() {
            current = new WhatIsConfig(this);
            return current;
        }
    }
}
