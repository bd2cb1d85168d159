package com.ralrinor.a016.utils;

import java.io.Serializable;

public class Constant implements Serializable {
    /**
     * Set from the "story" key of a push payload, and stays null when the payload lacks it.
     */
    public static String story;
}
