/*
 * Describes one entry of the module list. It holds a key, display title, icon resource, sort
 * order, the fragment and activity class names used to open it, and a content string. It is
 * Serializable so a list of modules can travel in a Bundle, which is how MoreFragment receives it.
 */
package com.ixdelin.mobile.appmaker.models;

import java.io.Serializable;

public class Module implements Serializable {

    /**
     * Fully qualified name that ModuleClickListener loads with Class.forName when the entry is
     * tapped.
     */
    private String activityClassFullName;
    private String module;
    /**
     * CustomModuleLoader fills this from a string resource, the same for every custom module.
     */
    private String fragmentClassFullName;
    private String tag;
    private String title;
    /**
     * Android resource id of the icon; MoreFragment compares it with known mipmaps to find the IM
     * and support entries.
     */
    private int drawableResID;
    /**
     * CustomModuleLoader takes this from the JSON "index" field.
     */
    private int order;
    /**
     * Passed as the "content" extra. CustomModuleLoader sets it to a URL or an empty string, and
     * it can stay null.
     */
    private String content;

    public Module() {
    }

    /**
     * Leaves content null; callers set it separately if needed.
     */
    public Module(String module, int order, String fragmentClassFullName, String activityClassFullName, String tag, String title, int drawableResID) {
        this.module = module;
        this.fragmentClassFullName = fragmentClassFullName;
        this.activityClassFullName = activityClassFullName;
        this.tag = tag;
        this.title = title;
        this.drawableResID = drawableResID;
        this.order = order;
    }

    public String getActivityClassFullName() {
        return activityClassFullName;
    }

    public String getContent() {
        return content;
    }

    public int getDrawableResID() {
        return drawableResID;
    }

    public String getFragmentClassFullName() {
        return fragmentClassFullName;
    }

    public String getModule() {
        return module;
    }

    public int getOrder() {
        return order;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setActivityClassFullName(String activityClassFullName) {
        this.activityClassFullName = activityClassFullName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDrawableResID(int drawableResID) {
        this.drawableResID = drawableResID;
    }

    public void setFragmentClassFullName(String fragmentClassFullName) {
        this.fragmentClassFullName = fragmentClassFullName;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "Module{" +
                "activityClassFullName='" + activityClassFullName + '\'' +
                ", module='" + module + '\'' +
                ", fragmentClassFullName='" + fragmentClassFullName + '\'' +
                ", tag='" + tag + '\'' +
                ", title='" + title + '\'' +
                ", drawableResID=" + drawableResID +
                ", order=" + order +
                ", content='" + content + '\'' +
                '}';
    }
}
