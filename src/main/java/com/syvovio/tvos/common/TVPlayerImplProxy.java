package com.syvovio.tvos.common;

import com.syvovio.tvos.impl.PlayerImpl;
import com.syvovio.tvos.service.ITVService;

/**
 * Hands out the shared PlayerImpl as an ITVPlayer.
 */
public final class TVPlayerImplProxy {
    public ITVPlayer getPlayerImplInstance(ITVService service) {
        return PlayerImpl.getInstance(this, service);
    }
}
