// Stand-in for the streaming engine: the client identity a stream is paired with. The stand-in stream pairs with no
// host, so it only carries the client's unique id.
package com.pelvelix.gamesdk.moonlight.nvstream.http;

public class CryptoProvider {
    private final String clientId;

    public CryptoProvider(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }
}
