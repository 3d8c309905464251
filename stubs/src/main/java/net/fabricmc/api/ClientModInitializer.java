// Stand-in for Fabric Loader's client entrypoint (host).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
