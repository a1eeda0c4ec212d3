package com.PeldaTro.waterfall.photoframes;

/**
 * One list item: the drawable it shows and the value its click hands back.
 */
public class newMovie {
    private int id;
    private String name;
    private int image;
    private int value;

    public newMovie(int id, String name, int image, int value) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.value = value;
    }

    public int getImage() {
        return image;
    }

    public int getValue() {
        return value;
    }
}
