// Stand-in for Fabric API's FabricClientCommandSource; not the real one.
package net.fabricmc.fabric.api.client.command.v2;

public class FabricClientCommandSource {
}
