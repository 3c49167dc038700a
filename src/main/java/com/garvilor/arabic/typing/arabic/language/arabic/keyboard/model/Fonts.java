package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.model;

/**
 * One row of the fonts screen: the shown name, the file name under assets/font/ that is stored as
 * "font_path", and whether the font is locked for users who are not premium.
 */
public class Fonts {
    private final String f_name;
    private final String f_path;
    private final boolean premium;

    public Fonts(String f_name, String f_path, boolean premium) {
        this.f_name = f_name;
        this.f_path = f_path;
        this.premium = premium;
    }

    public String getF_name() {
        return f_name;
    }

    public String getF_path() {
        return f_path;
    }

    public boolean isPremium() {
        return premium;
    }
}
