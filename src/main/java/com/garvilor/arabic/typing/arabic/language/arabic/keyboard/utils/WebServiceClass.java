package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils;

/**
 * The app's server: a table is fetched from BASE_URL + LAN_CONTROL + its name. The address is the
 * system property "webservice.base_url", by default the word server on this machine (see README).
 */
public class WebServiceClass {

    public static String BASE_URL = System.getProperty("webservice.base_url", "http://localhost:8080/");

    public static String LAN_CONTROL = "tables/";
}
