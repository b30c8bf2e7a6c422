// Minecraft stand-in.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList extends ArrayList<ServerPlayer> {
    public List<ServerPlayer> m_11314_() { return this; }
}
