// Minecraft stand-in.
package net.minecraft.client.renderer.culling;

/**
 * Empty here; Minecraft's Frustum holds the camera's view volume.
 */
public class Frustum {
}
