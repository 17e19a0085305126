package com.ixdelin.mobile.module.common.models;

import java.util.List;

/**
 * A custom member attribute the app asks for: its type (1 single choice, 2 multiple choice among
 * options, 3 text, 4 picture), and whether it is required and may be changed once set.
 */
public class CustomAttr {
    private String id;
    private String name;
    private int type;
    private List<String> options;
    private boolean required;
    private boolean modifiable;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public List<String> getOptions() {
        return options;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isModifiable() {
        return modifiable;
    }
}
