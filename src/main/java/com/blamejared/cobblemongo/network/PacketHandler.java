/*
 * Opens the cobblemongo:main channel and gives the egg sync message id 0. A peer is accepted only
 * if it reports the same protocol string, "1".
 */
package com.blamejared.cobblemongo.network;

import com.blamejared.cobblemongo.Constants;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {

    private static final String PROTOCOL_VERSION = "1";
    /**
     * Changing PROTOCOL_VERSION makes clients and servers with different values refuse each other.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(Constants.MOD_ID, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        CHANNEL.registerMessage(0, MessageEggSync.class, MessageEggSync::encode, MessageEggSync::decode, MessageEggSync::handle);
    }
}
