package com.syvovio.tvos.model;

/**
 * The scene a player serves; the chip reports the current one by ordinal.
 */
public enum ENUMPlayerScenes {
    EN_PLAYER_SCENES_ATV, EN_PLAYER_SCENES_DTV, EN_PLAYER_SCENES_MMP, EN_PLAYER_SCENES_NET, EN_PLAYER_SCENES_OTHER
}
