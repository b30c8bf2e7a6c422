// Minecraft stand-in.
package net.minecraft.client.model;

public class PlayerModel<T> {
    /**
     * Both arguments are ignored here, whereas the game's model builds its parts from the root.
     */
    public PlayerModel(Object root, boolean slim) {
    }
}
