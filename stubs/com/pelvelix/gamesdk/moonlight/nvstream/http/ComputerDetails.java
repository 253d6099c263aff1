// Stand-in for the streaming engine: a streaming host and its address.
package com.pelvelix.gamesdk.moonlight.nvstream.http;

import java.io.Serializable;

/**
 * Keeps only a name and the active address; the real host record holds more.
 */
public class ComputerDetails implements Serializable {
    public String name;
    public AddressTuple activeAddress;

    public static class AddressTuple implements Serializable {
        public final String address;
        public final int port;

        public AddressTuple(String address, int port) {
            if (address == null) {
                throw new IllegalArgumentException("Address cannot be null");
            }
            this.address = address;
            this.port = port;
        }

        @Override
        public String toString() {
            return address.contains(":") ? "[" + address + "]:" + port : address + ":" + port;
        }
    }
}
