package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils;

/** One tile of the home grid: its icon and its title. */
public class HomeIcon {
    private final int icon;
    private final String name;

    public HomeIcon(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
