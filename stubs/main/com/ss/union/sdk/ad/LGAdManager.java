// Stand-in for the publisher LG SDK's ad manager, which no registry serves; the code only keeps it.
package com.ss.union.sdk.ad;

public class LGAdManager {
}
