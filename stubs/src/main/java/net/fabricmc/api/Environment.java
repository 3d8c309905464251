// Stand-in for Fabric Loader's environment annotation (host).
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
