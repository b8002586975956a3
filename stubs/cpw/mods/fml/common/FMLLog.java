// Stand-in for Forge 1.7.10: the mod loader's log.
package cpw.mods.fml.common;

public final class FMLLog {

    private FMLLog() {}

    public static void warning(String format, Object... data) {
        System.err.println("[WARN] " + String.format(format, data));
    }
}
