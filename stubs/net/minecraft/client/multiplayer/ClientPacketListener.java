// Stands in for the client's connection to the server, which is not rebuilt: each packet sent is printed.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.Packet;

public class ClientPacketListener {
    public void send(Packet packet) { System.out.println("[server] " + packet); }
}
