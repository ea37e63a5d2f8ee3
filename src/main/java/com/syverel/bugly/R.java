package com.syverel.bugly;

public final class R {
    private R() {
    }

    /**
     * string definitions
     */
    public static final class string {
        private string() {
        }

        public static final int app_name = 2131623979;
    }
}
