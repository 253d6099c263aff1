package com.pelvelix.gamesdk;

import java.io.IOException;
import java.util.Properties;

import standin.game.GameServer;

/** The stand-in game server whose channel a test may set to paid (the stand-in itself always answers unpaid). */
public class TestGameServer extends GameServer {
    public volatile boolean paid;

    public TestGameServer() throws IOException {
        super();
    }

    public TestGameServer(Properties settings) throws IOException {
        super(settings);
    }

    @Override
    protected boolean isChannelPaid() {
        return paid;
    }
}
