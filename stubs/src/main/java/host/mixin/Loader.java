// Stand-in for Fabric Loader's class loader (host): runs as the JVM's system class loader, starts Mixin
// with the mixin configs that fabric.mod.json names, and passes every class that touches game types
// through the Mixin transformer.
package host.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Loader extends ClassLoader {
    private static final Pattern GAME = Pattern.compile("(net\\.minecraft|net\\.fabricmc\\.api|net\\.fabricmc\\.fabric|aldalia|host)\\..+");
    private IMixinTransformer transformer;

    public Loader(ClassLoader parent) {
        super(parent);
    }

    public static Map<?, ?> json(String resource) {
        try (InputStream in = Loader.class.getClassLoader().getResourceAsStream(resource)) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        } catch (IOException e) {
            throw new IllegalStateException(resource, e);
        }
    }

    private IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            // Reads configs only from this one fabric.mod.json; Fabric Loader gathers the mixin
            // configs of every loaded mod.
            for (Object config : (List<?>) json("fabric.mod.json").get("mixins")) Mixins.addConfiguration((String) config);
            Service.phases.accept(Phase.DEFAULT);
            transformer = Service.transformerFactory.createTransformer();
        }
        return transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!GAME.matcher(name).matches() || name.startsWith("host.mixin.")) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type != null) return type;
            try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) throw new ClassNotFoundException(name);
                // Only Mixin transforms the bytes here; Fabric Loader also applies access wideners
                // and strips members annotated for the other environment.
                byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}
