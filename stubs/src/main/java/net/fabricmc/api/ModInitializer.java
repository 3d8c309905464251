// Stand-in for Fabric Loader's main entrypoint (host).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
