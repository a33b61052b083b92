// Stand-in for the Bukkit API: the colours that the plug-in gives leather armour, as RGB values.
package org.bukkit;

public final class Color {

    public static final Color RED = new Color(0xFF0000);
    public static final Color PURPLE = new Color(0x800080);
    public static final Color BLUE = new Color(0x0000FF);
    public static final Color ORANGE = new Color(0xFFA500);
    public static final Color WHITE = new Color(0xFFFFFF);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    @Override
    public String toString() {
        return String.format("#%06X", rgb);
    }
}
