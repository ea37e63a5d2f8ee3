package com.syverel.game.app;

/**
 * Holds the custom permission names declared for the app, each a string prefixed with the
 * application ID, for push messaging and its provider access. Code can refer to these constants
 * instead of repeating the literal names.
 */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.syverel.mergeseasons.android.ohayoo.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.syverel.mergeseasons.android.ohayoo.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.syverel.mergeseasons.android.ohayoo.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.syverel.mergeseasons.android.ohayoo.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.syverel.mergeseasons.android.ohayoo.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.syverel.mergeseasons.android.ohayoo.permission.PUSH_WRITE_PROVIDER";
  }
}
