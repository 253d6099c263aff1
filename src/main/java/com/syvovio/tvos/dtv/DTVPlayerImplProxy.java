package com.syvovio.tvos.dtv;

import com.syvovio.tvos.impl.PlayerImpl;
import com.syvovio.tvos.service.ITVService;

/**
 * Hands out the shared PlayerImpl as an IDTVPlayer.
 */
public final class DTVPlayerImplProxy {
    public IDTVPlayer getPlayerImplInstance(ITVService service) {
        return PlayerImpl.getInstance(this, service);
    }
}
