/*
 * Data holder for one entry of the remote app list: id, name, icon and cover, priority, package
 * name, link, text and status. It has setters but no getters, so outside code writes these values
 * and reads none back through this class.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.util;

/**
 * One entry of the remote app list; AdManager.parseAppList fills it.
 */
public class AppInfo {
    private String id;
    private String name;
    private String icon;
    private String cover;
    /**
     * priority and status are ints that start at 0; every other field is a string that stays null
     * until set.
     */
    private int priority;
    private String packageName;
    private String url;
    private String info;
    private int status;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
