package com.syvovio.tvos.common;

import com.syvovio.tvos.impl.PlayerImpl;
import com.syvovio.tvos.service.ITVService;

/**
 * Hands out the shared PlayerImpl as an ISourceManager.
 */
public final class SourceManagerImplProxy {
    public ISourceManager getPlayerImplInstance(ITVService service) {
        return PlayerImpl.getInstance(this, service);
    }
}
