// Stand-in of Minecraft's FriendlyByteBuf: the buffer a payload's codec writes and reads; no payload of the mod carries data.
package net.minecraft.network;

public class FriendlyByteBuf {
}
