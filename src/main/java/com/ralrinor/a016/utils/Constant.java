package com.ralrinor.a016.utils;

import java.io.Serializable;

public class Constant implements Serializable {
    /**
     * Set from the "story" key of each push payload, and null when the latest payload lacks it.
     */
    public static String story;
}
