package com.syvovio.tvos.atv;

import com.syvovio.tvos.impl.PlayerImpl;
import com.syvovio.tvos.service.ITVService;

/**
 * Hands out the shared PlayerImpl as an IATVPlayer.
 */
public final class ATVPlayerImplProxy {
    public IATVPlayer getPlayerImplInstance(ITVService service) {
        return PlayerImpl.getInstance(this, service);
    }
}
