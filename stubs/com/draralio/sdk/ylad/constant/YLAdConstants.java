// Stand-in for the short-video content SDK (com.draralio.sdk): the names of its ad slots.
package com.draralio.sdk.ylad.constant;

public class YLAdConstants {
    public enum AdName {
        COLL("coll"), BANNER("banner"), EXPRESS_BANNER("express_banner"), PLAYER_INTERSTITIAL("player_interstitial"),
        PRE_PLAYER("pre_player"), POST_PLAYER("post_player"), PAUSE_PLAYER("pause_player"), RELATE("relate");

        public final String value;

        AdName(String value) {
            this.value = value;
        }
    }
}
