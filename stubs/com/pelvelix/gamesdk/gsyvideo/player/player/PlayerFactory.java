// Stand-in for the video player library: the chosen player engine. The stand-in player plays with none of them.
package com.pelvelix.gamesdk.gsyvideo.player.player;

public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }

    public static Class<?> getPlayManager() {
        return playManager;
    }
}
