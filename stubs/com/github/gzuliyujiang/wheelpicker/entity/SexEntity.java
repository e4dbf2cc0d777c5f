/*
 * Small working replacement of the AndroidPicker (wheelpicker) library for this build: not the
 * library's code, only the members the app calls, written from its callers.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * One gender option; the name is the text shown and handed back.
 */
public class SexEntity {

    private final String name;

    public SexEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
