// Stand-in for Fabric Loader's environment type (host).
package net.fabricmc.api;

public enum EnvType {
    CLIENT
}
