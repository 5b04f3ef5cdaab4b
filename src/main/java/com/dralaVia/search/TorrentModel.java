/*
 * Holds one search result as returned by the list request, plus local state (collect, del, view
 * and collect times) kept in the local torrent table. Instances are shared between the adapter and
 * the activity, so flags set during a database sync change the object the list holds.
 */
package com.dralaVia.search;

public class TorrentModel {

    private String title;
    /**
     * The magnet link is the key for every local lookup, view-time update, insert and collect
     * toggle, and it is the link that is opened and copied.
     */
    private String magnet;
    private String date;
    private int activedegree;
    private String lastactive;
    private String size;
    private String groupName;

    /**
     * Overwritten from the stored record in viewTorrent and flipped in updateTorrentCollect after
     * the database write; the bottom sheet picks its collect or cancel label from this.
     */
    private boolean collect = false;//是否收藏

    private boolean del = false;//是否删除

    /**
     * Set to the current time in seconds when a result is first viewed and inserted locally.
     */
    private long viewTime;//浏览时间戳

    private long collectTime;//收藏时间戳


    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public void setViewTime(long viewTime) {
        this.viewTime = viewTime;
    }

    public long getViewTime() {
        return viewTime;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public boolean isDel() {
        return del;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isCollect() {
        return collect;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMagnet() {
        return magnet;
    }

    public void setMagnet(String magnet) {
        this.magnet = magnet;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getActivedegree() {
        return activedegree;
    }

    public void setActivedegree(int activedegree) {
        this.activedegree = activedegree;
    }

    public String getLastactive() {
        return lastactive;
    }

    public void setLastactive(String lastactive) {
        this.lastactive = lastactive;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
